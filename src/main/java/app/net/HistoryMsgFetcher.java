/*
 * Runs OfflineMsgFetcher.request for one chat and keeps the last non-empty page in the static
 * pending list, a single list shared by every caller.
 */
package app.net;

import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches a page of a chat's history from the server. What it fetched last waits in pending until
 * the caller hands it to OfflineMsgFetcher.saveMessages.
 */
public class HistoryMsgFetcher {
    public static final List<Message.IMChatMessage> pending = new ArrayList<>();

    /**
     * One page (from 1) of the chat's messages, newest first, under the chat id; an empty map when
     * the request failed. type "2" asks for the newest messages, "1" for those after sMsgIdTwo (the
     * newest on this device) up to sMsgIdOne.
     */
    public static Map<String, ArrayList<Message.IMChatMessage>> fetchHistory(String chatId, int pageSize, int page, String sMsgIdOne, String sMsgIdTwo, String type) {
        boolean newest = "2".equals(type);
        // For "2" both ids go as empty strings; otherwise sMsgIdTwo goes first and sMsgIdOne
        // second.
        Map<String, ArrayList<Message.IMChatMessage>> result = OfflineMsgFetcher.request(chatId, newest ? "" : sMsgIdTwo, newest ? "" : sMsgIdOne, page, pageSize);
        // An empty map (a failed request) leaves pending holding the previous page, while a
        // successful one replaces it whole.
        if (!result.isEmpty()) {
            pending.clear();
            pending.addAll(result.get(chatId));
        }
        return result;
    }
}
