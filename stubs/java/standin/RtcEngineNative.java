/*
 * Stand-in for the RTC engine's native library (HME-Audio, HME-Video, rtc_sdk: not rebuilt) and its
 * media server, under the app's host here, Robolectric: robolectric.properties instruments
 * com.huawei.rtc.internal, so HRTCEngineImpl's native methods land in this shadow (the others
 * answer 0, success). It answers as an engine with no media would: a process-wide room list, as the
 * media server holds, tells each engine joining a room that it joined and who is already there, and
 * tells the others in the room of each join and leave, through HRTCEngineImpl.onNotify with the
 * notice codes and tags the engine decodes (3 joined, 4 left, 5 user joined, 6 user offline),
 * posted to the main looper as the library's callback thread would deliver them. In a room, the
 * engine's audio device (AudioDeviceAndroid) runs as the library drives its Java side: it gets the
 * engine's context, listens for route broadcasts, plays and records for the call, takes the
 * speaker model, and stops when the room is left.
 */
package standin;

import android.os.Handler;
import android.os.Looper;

import com.huawei.AudioDeviceAndroid;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.utils.HRTCEnums;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.RtcContext;
import app.net.XmlUtils;

@Implements(value = HRTCEngineImpl.class, isInAndroidSdk = false)
public class RtcEngineNative {
    private static final Map<String, Map<String, RtcEngineNative>> rooms = new LinkedHashMap<>();

    @RealObject
    private HRTCEngineImpl engine;
    private String roomId;
    private String userId;
    private String userName;
    private AudioDeviceAndroid audio;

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
        startAudio();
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
        audio("stopPlayback");
        audio("stopRecording");
        audio.unregisterReceiver();
        audio = null;
        return 0;
    }

    @Implementation
    protected int jniSetSpeakerModel(int speakerModel) {
        if (audio != null) {
            audio("setSpeakerphone", speakerModel == HRTCEnums.HRTCSpeakerModel.HRTC_SPEAKER_MODE_SPEAKER.ordinal());
        }
        return 0;
    }

    /** 16 kHz mono, as the call's audio runs; the library reaches the device's members as JNI does. */
    private void startAudio() {
        audio = new AudioDeviceAndroid();
        try {
            Field context = AudioDeviceAndroid.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(audio, RtcContext.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        audio.registerReceiver();
        audio("createAudioTrack", 16000);
        audio("startPlayback");
        audio("createAudioRecord", 7, 16000);
        audio("startRecording");
    }

    private void audio(String name, Object... args) {
        for (Method method : AudioDeviceAndroid.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(audio, args);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private String user() {
        return "<roomId>" + roomId + "</roomId><userId>" + userId + "</userId><userName>" + userName + "</userName>";
    }

    private static void notify(RtcEngineNative to, int msgType, String message) {
        new Handler(Looper.getMainLooper()).post(() -> to.engine.onNotify(msgType, message));
    }
}
