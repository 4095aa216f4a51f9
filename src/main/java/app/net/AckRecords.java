/*
 * Plain immutable holders. AckMsg pairs the local id of a message sent from this device with the
 * id the server gave it. AckEntry ties one such pair to the chat it belongs to, so acks still
 * awaited can be tracked per chat.
 */
package app.net;

/**
 * Records of the acknowledgements the IM server owes for messages this device sent.
 */
public class AckRecords {

    /** The server's ack of one sent message: the local message id and the server's id for it. */
    public static class AckMsg {
        /**
         * Both ids are final and set once in the constructor; nothing here checks them for null.
         */
        private final String ackMsgId;
        private final String sMsgId;

        public AckMsg(String ackMsgId, String sMsgId) {
            this.ackMsgId = ackMsgId;
            this.sMsgId = sMsgId;
        }

        public String getAckMsgId() {
            return ackMsgId;
        }

        public String getSMsgId() {
            return sMsgId;
        }
    }

    /** An ack still awaited, with the chat its message belongs to. */
    public static class AckEntry {
        /**
         * The fields are public and final, so entries are read directly and can never be
         * re-pointed.
         */
        public final String chatId;
        public final AckMsg ackMsg;

        public AckEntry(String chatId, AckMsg ackMsg) {
            this.chatId = chatId;
            this.ackMsg = ackMsg;
        }
    }
}
