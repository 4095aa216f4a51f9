/*
 * Pulls pages of a chat's missed messages from the server and stores them. request builds the
 * query and blocks the calling thread for the reply. fetchMessages passes each non-empty page to
 * OfflineMsgSaver. A fetcher built around a task fetches that task's first page; the static
 * methods fetch any page.
 */
package app.net;

import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.protoc.message.Message;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the messages a chat missed from the server and stores them: the page of a chat's
 * offline task (call), or any page between two server message ids.
 */
public class OfflineMsgFetcher {
    /**
     * The task whose chat id and start and end ids call uses; it may be null.
     */
    private final OfflineMsgTaskInfoBean task;
    private final int pageSize;

    public OfflineMsgFetcher(OfflineMsgTaskInfoBean task, int pageSize) {
        this.task = task;
        this.pageSize = pageSize;
    }

    /** The task's first page after its sMsgId, up to its end id; an empty map without a task. */
    public Map<String, ArrayList<Message.IMChatMessage>> call() {
        if (task == null) {
            return new HashMap<>();
        }
        // Always asks for page 1 of the task's range.
        return fetchMessages(task.getUid_gid(), task.getSMsgId(), task.getEndmsgId(), 1, pageSize);
    }

    /** A page of the chat's messages after sMsgId up to endMsgId ("" for none), stored. */
    public static Map<String, ArrayList<Message.IMChatMessage>> fetchMessages(String chatId, String sMsgId, String endMsgId, int page, int pageSize) {
        Map<String, ArrayList<Message.IMChatMessage>> result = request(chatId, sMsgId, endMsgId, page, pageSize);
        // A failed request gives an empty map, so nothing is saved. A successful page is stored
        // under chatId and is saved even when it has no messages.
        if (!result.isEmpty()) {
            saveMessages(result.get(chatId));
        }
        return result;
    }

    /** A page of the chat's newest messages after sMsgId, stored. */
    public static Map<String, ArrayList<Message.IMChatMessage>> fetchLatest(String chatId, String sMsgId, int pageSize, int page) {
        return fetchMessages(chatId, sMsgId, "", page, pageSize);
    }

    public static void saveMessages(List<Message.IMChatMessage> messages) {
        for (Message.IMChatMessage message : messages) {
            // Each message goes through OfflineMsgSaver, which skips messages the chat already
            // holds and advances the chat's newest server id.
            OfflineMsgSaver.saveOfflineMsg(message);
        }
    }

    /**
     * One page of the chat's server messages, newest first, under the chat id; an empty map when
     * the request fails.
     */
    static Map<String, ArrayList<Message.IMChatMessage>> request(String chatId, String startMsgId, String endMsgId, int page, int pageSize) {
        Map<String, ArrayList<Message.IMChatMessage>> result = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        // The current user is always sent along with the chat id and the range.
        params.put("userUid", StringUtils3.getCurrentUserUid());
        params.put("chatId", chatId);
        params.put("startMsgId", startMsgId);
        params.put("endMsgId", endMsgId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        try {
            // blockingFirst waits on the calling thread until the first response arrives.
            NewBaseData<List<String>> data = NewBaseData.handlerResponse(ApiClient.getInstance().getHistoryMsg(params, true).blockingFirst(),
                    new TypeToken<List<String>>() {
                    });
            // Any code other than 10000, or a reply with no data, leaves the map empty.
            if (data == null || data.getCode() != 10000 || data.getData() == null) {
                return result;
            }
            ArrayList<Message.IMChatMessage> messages = new ArrayList<>();
            for (String encoded : data.getData()) {
                // Each entry is Base64 text of a serialized IMChatMessage. If one entry fails to
                // decode, the exception skips the put below, so the whole page comes back empty.
                messages.add(Message.IMChatMessage.parseFrom(Base64.decode(encoded, Base64.NO_WRAP)));
            }
            result.put(chatId, messages);
        } catch (Exception e) {
            // Errors are only logged; the caller sees an empty map.
            AppLogger2.logError("拉取消息失败:" + chatId + " " + e);
        }
        return result;
    }
}
