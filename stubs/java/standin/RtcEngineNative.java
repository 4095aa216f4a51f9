/*
 * Stand-in for the RTC engine's native library (HME-Audio, HME-Video, rtc_sdk: not rebuilt) and its
 * media server, under the app's host here, Robolectric: robolectric.properties instruments
 * com.huawei.rtc.internal, so HRTCEngineImpl's native methods land in this shadow (the others
 * answer 0, success). It answers as an engine with no media would: a process-wide room list, as the
 * media server holds, tells each engine joining a room that it joined and who is already there, and
 * tells the others in the room of each join and leave, through HRTCEngineImpl.onNotify with the
 * notice codes and tags the engine decodes (3 joined, 4 left, 5 user joined, 6 user offline),
 * posted to the main looper as the library's callback thread would deliver them.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import com.huawei.rtc.internal.HRTCEngineImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.XmlUtils;

@Implements(value = HRTCEngineImpl.class, isInAndroidSdk = false)
public class RtcEngineNative {
    private static final Map<String, Map<String, RtcEngineNative>> rooms = new LinkedHashMap<>();

    @RealObject
    private HRTCEngineImpl engine;
    private String roomId;
    private String userId;
    private String userName;

    @Implementation
    protected int jniJoinRoom(String xmlParam) {
        roomId = XmlUtils.getTagValue(xmlParam, "<roomId>", "</roomId>", "");
        userId = XmlUtils.getTagValue(xmlParam, "<userId>", "</userId>", "");
        userName = XmlUtils.getTagValue(xmlParam, "<userName>", "</userName>", "");
        List<RtcEngineNative> others;
        synchronized (rooms) {
            Map<String, RtcEngineNative> room = rooms.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
            others = new ArrayList<>(room.values());
            room.put(userId, this);
        }
        notify(this, 3, "<roomId>" + roomId + "</roomId><userId>" + userId + "</userId>");
        for (RtcEngineNative other : others) {
            notify(this, 5, other.user());
            notify(other, 5, user());
        }
        return 0;
    }

    @Implementation
    protected int jniLeaveRoom() {
        if (roomId == null) {
            return 0;
        }
        List<RtcEngineNative> others;
        synchronized (rooms) {
            Map<String, RtcEngineNative> room = rooms.get(roomId);
            room.remove(userId);
            others = new ArrayList<>(room.values());
            if (room.isEmpty()) {
                rooms.remove(roomId);
            }
        }
        for (RtcEngineNative other : others) {
            notify(other, 6, user() + "<reason>0</reason>");
        }
        notify(this, 4, "<reason>0</reason>");
        roomId = null;
        return 0;
    }

    private String user() {
        return "<roomId>" + roomId + "</roomId><userId>" + userId + "</userId><userName>" + userName + "</userName>";
    }

    private static void notify(RtcEngineNative to, int msgType, String message) {
        new Handler(Looper.getMainLooper()).post(() -> to.engine.onNotify(msgType, message));
    }
}
