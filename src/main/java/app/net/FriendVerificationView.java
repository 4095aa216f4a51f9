package app.net;

/**
 * The friend-request screen (greeting and send).
 */
public interface FriendVerificationView extends BaseView {
}
