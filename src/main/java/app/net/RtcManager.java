/*
 * A lazily created singleton that is also the engine's event handler. engine() builds the HRTC
 * engine on first use and passes this object to it, so every engine event lands in the overrides
 * below. Each event goes to the one registered RtcEventListener. Join, join failure and a peer
 * going offline also go to the RtcCallback. Screens call setListeners, then joinRoom and the video
 * setup methods, and leaveRoom when done; CallStateChecker.isInRoom follows the join and leave
 * events.
 */
package app.net;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;
import com.valdelor.lite.app.LiteApplication;

/**
 * The app's one RTC engine (HRTCEngineImpl) for the call screens: joins and leaves the call's
 * room, attaches the local and remote video, switches camera, microphone and speaker, and hands the
 * engine's events to the screen that registered for them.
 */
public class RtcManager extends IHRTCEngineEventHandler {
    private static final String TAG = "RtcManager";
    private static final String APP_ID = "valdelor";

    public interface RtcEventListener {
        void onConnectionStateChanged(HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason, String description);

        void onJoinRoom(boolean success, String userId, String roomId);

        void onError(int code, String msg);

        void onUserJoined(String roomId, String uid, String nickname);

        void onUserOffline(String roomId, String uid, int reason);

        void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, RtcRoomInfo roomInfo);
    }

    /**
     * Created on the first getInstance call and never replaced; getInstance is synchronized so two
     * threads get the same object.
     */
    private static RtcManager instance;
    private HRTCEngineImpl engine;
    private RtcCallback callback;
    private RtcEventListener listener;
    private SurfaceView localView;

    public static synchronized RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Native libraries load just before the first engine is built. The token is read once here,
     * and the engine is kept across leaveRoom for later calls.
     */
    private HRTCEngineImpl engine() {
        if (engine == null) {
            HRTCEngineImpl.loadNativeLibraries();
            engine = new HRTCEngineImpl(LiteApplication.getInstance(), APP_ID, StringUtils3.getToken(), this);
        }
        return engine;
    }

    /**
     * Replaces any earlier pair, so only the most recently registered screen receives events.
     */
    public void setListeners(RtcCallback callback, RtcEventListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    public void removeListener(RtcEventListener listener) {
        // Clears both only when this listener is still the registered one. A screen closing after
        // a newer one registered leaves the newer screen's listeners in place.
        if (this.listener == listener) {
            this.listener = null;
            this.callback = null;
        }
    }

    /**
     * Joins the call with chatId as userId, with video or audio only; the result comes to the
     * listeners. The screens hand their own uid as roomId: the room of a one-to-one call is named
     * by its two users, so that caller and callee meet in it.
     */
    public void joinRoom(String roomId, String userId, String chatId, boolean isVideo) {
        // The smaller id goes first, so both sides build one name: roomId "a" with chatId "b"
        // gives "a-b", and roomId "b" with chatId "a" also gives "a-b".
        roomId = roomId.compareTo(chatId) < 0 ? roomId + "-" + chatId : chatId + "-" + roomId;
        HRTCUserInfo userInfo = new HRTCUserInfo();
        userInfo.setUserId(userId);
        userInfo.setDisplayName(LiteApplication.getInstance().getUserInfoBean().getNickname());
        userInfo.setToken(StringUtils3.getToken());
        userInfo.setStartTime(System.currentTimeMillis());
        userInfo.setRole(HRTCUserInfo.HRTCRoleType.HRTC_ROLE_TYPE_JOINER);
        log("joinRoom " + roomId + " chat " + chatId + " video " + isVideo);
        int ret = engine().joinRoom(userInfo, roomId, isVideo ? HRTCEnums.HRTCMediaType.HRTC_MEDIA_TYPE_VIDEO : HRTCEnums.HRTCMediaType.HRTC_MEDIA_TYPE_AUDIO);
        // A non-zero return means the engine refused the join at once. It takes the same failure
        // path as an asynchronous failure, so listeners handle both alike.
        if (ret != 0) {
            onJoinRoomFailure(ret, "joinRoom " + ret);
        }
    }

    public void leaveRoom() {
        // Dropped so the next setupLocalVideo does not remove a stale view. The engine itself is
        // kept, and with no engine yet there is nothing to leave.
        localView = null;
        if (engine != null) {
            engine.leaveRoom();
        }
    }

    /** Shows the local camera in container: full screen, or small in a corner once the peer is shown. */
    public void setupLocalVideo(Context context, String uid, ViewGroup container, boolean fullScreen) {
        if (localView != null) {
            container.removeView(localView);
        }
        localView = new SurfaceView(context);
        // The small view is a third of the screen width at 3:4, so a screen 1080 px wide gives 360
        // by 480.
        int size = container.getResources().getDisplayMetrics().widthPixels / 3;
        container.addView(localView, fullScreen ? new ViewGroup.LayoutParams(-1, -1) : new ViewGroup.LayoutParams(size, size * 4 / 3));
        // Only the small preview asks to draw above the other video surface.
        localView.setZOrderMediaOverlay(!fullScreen);
        engine().setupLocalVideo(localView, HRTCEnums.HRTCVideoDisplayMode.HRTC_VIDEO_DISPLAY_MODE_HIDDEN);
        engine().startPreview();
    }

    public void setupRemoteVideo(Context context, String uid, ViewGroup container) {
        SurfaceView remoteView = new SurfaceView(context);
        // Index 0 puts the remote video beneath views already in the container, such as the local
        // preview. Each call adds another view, and none is removed here.
        container.addView(remoteView, 0, new ViewGroup.LayoutParams(-1, -1));
        engine().setupRemoteVideo(uid, remoteView, HRTCEnums.HRTCStreamType.HRTC_STREAM_TYPE_HD);
    }

    public void switchCamera() {
        engine().switchCamera();
    }

    public void setMuted(boolean muted) {
        engine().muteLocalAudio(muted);
    }

    /** Whether the other side is heard at all. */
    public void setSpeakerOn(boolean on) {
        // Off mutes every remote stream, not just one peer.
        engine().muteAllRemoteAudio(!on);
    }

    /** Plays through the loudspeaker, or the earpiece. */
    public void setLoudspeakerOn(boolean on) {
        engine().setSpeakerModel(on ? HRTCEnums.HRTCSpeakerModel.HRTC_SPEAKER_MODE_SPEAKER : HRTCEnums.HRTCSpeakerModel.HRTC_SPEAKER_MODE_EARPIECE);
    }

    public void setAudioOnly(boolean audioOnly) {
        engine().enableLocalVideo(!audioOnly);
    }

    //------------------------------------ engine events --------------------------------------------
    @Override
    public void onJoinRoomSuccess(String roomId, String userId) {
        // The flag is set before listeners run, so they already see the call as joined.
        CallStateChecker.isInRoom = true;
        if (listener != null) listener.onJoinRoom(true, userId, roomId);
        if (callback != null) callback.onJoinRoomResult(true, roomId, userId);
    }

    @Override
    public void onJoinRoomFailure(int errCode, String errMsg) {
        if (listener != null) listener.onError(errCode, errMsg);
        // A failed join gives the callback null room and user ids, and leaves isInRoom unchanged.
        if (callback != null) callback.onJoinRoomResult(false, null, null);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // General errors reach only the listener, never the RtcCallback.
        if (listener != null) listener.onError(errCode, errMsg);
    }

    @Override
    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, RtcRoomInfo roomInfo) {
        CallStateChecker.isInRoom = false;
        if (listener != null) listener.onLeaveRoom(reason, roomInfo);
    }

    @Override
    public void onUserJoined(String roomId, String userId, String userName) {
        if (listener != null) listener.onUserJoined(roomId, userId, userName);
    }

    @Override
    public void onUserOffline(String roomId, String userId, int reason) {
        if (listener != null) listener.onUserOffline(roomId, userId, reason);
        if (callback != null) callback.onPeerLeft(roomId, userId, reason);
    }

    @Override
    public void onConnectionStateChanged(HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason, String description) {
        if (listener != null) listener.onConnectionStateChanged(state, reason, description);
    }
}
