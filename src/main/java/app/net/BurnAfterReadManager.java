/*
 * Schedules the deletion of a read message by its server id. The first call for an id records its
 * deadline and posts a delayed task on the main thread. That task deletes the row, forgets the id
 * and posts the event.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import com.valdelor.lite.model.bus_event.DeleteExpireTimeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Burn after reading: a read message with an expire time (seconds) is deleted from its chat's
 * store once that time has passed since it was first seen, and the open chat is told
 * (DeleteExpireTimeEvent). A message already counting down is not counted again.
 */
public class BurnAfterReadManager {
    private static final BurnAfterReadManager INSTANCE = new BurnAfterReadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> burning = new ConcurrentHashMap<>();

    public static BurnAfterReadManager getInstance() {
        return INSTANCE;
    }

    public void scheduleBurn(String sMsgId, long expireTime, String chatId) {
        // A repeat call for an id that is still waiting is ignored, even with a different expire
        // time. Once its row is deleted, the id can be scheduled again.
        if (burning.containsKey(sMsgId)) {
            return;
        }
        burning.put(sMsgId, TimeHelper.getCurrentTimeMillis() + expireTime * 1000);
        // The delay is in milliseconds, from seconds: an expireTime of 30 waits 30000 ms. The
        // timer lives only in this Handler, so a pending burn does not survive the process ending.
        handler.postDelayed(() -> {
            // The row is matched by chat id and s_msg_id (the server id), not by the local fp.
            ChatDatabaseHelper.getInstance().getWritableDatabase()
                    .delete("msg", "chat_id = ? AND s_msg_id = ?", new String[]{chatId, sMsgId});
            burning.remove(sMsgId);
            EventBus.getDefault().post(new DeleteExpireTimeEvent(sMsgId));
        }, expireTime * 1000);
    }
}
