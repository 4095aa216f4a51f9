package app.net;

/**
 * The friend menu (report, delete).
 */
public interface FriendManagerView extends BaseView {
}
