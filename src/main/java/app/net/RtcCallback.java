/*
 * Both methods have empty default bodies, so an implementer overrides only the events it wants.
 */
package app.net;

/**
 * The call screen as RTCPresenter's view: told the result of joining the room and when the other
 * side left it.
 */
public interface RtcCallback {
    default void onJoinRoomResult(boolean success, String roomId, String userId) {
    }

    default void onPeerLeft(String roomId, String uid, int reason) {
    }
}
