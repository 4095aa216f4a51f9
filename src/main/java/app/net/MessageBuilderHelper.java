package app.net;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.module_base.model.bean.SystemMsgData;

/**
 * Fills a server message rebuilt from a fetched system message row with the row's content.
 */
public class MessageBuilderHelper {

    public static void fillContent(Message.IMServerMessage.Builder builder, SystemMsgData.RowBean row) {
        builder.setContent(ByteString.copyFromUtf8(row.getMessageBody() == null ? "" : row.getMessageBody()));
    }
}
