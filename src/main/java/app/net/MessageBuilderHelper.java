/*
 * Sets a rebuilt server message's content bytes from a row's body, decoding them according to the
 * message type already on the builder.
 */
package app.net;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.module_base.model.bean.SystemMsgData;

/**
 * Fills a server message rebuilt from a fetched server message row with the row's content: a
 * notice's JSON text, or a payment notice's PaymentAssistantMessage (sent as base64 in the row).
 */
public class MessageBuilderHelper {

    public static void fillContent(Message.IMServerMessage.Builder builder, SystemMsgData.RowBean row) {
        String body = row.getMessageBody() == null ? "" : row.getMessageBody();
        // Reads the builder's type, so that type must be set before this call. A null body becomes
        // empty content, and a body that is not valid base64 makes Base64.decode throw
        // IllegalArgumentException.
        builder.setContent(builder.getSMsgType() == Message.IMServerMessage.ServerMsgType.PaymentAssistantMessage
                ? ByteString.copyFrom(Base64.decode(body, Base64.NO_WRAP)) : ByteString.copyFromUtf8(body));
    }
}
