/*
 * Callbacks a chat presenter drives on its screen. A position is an index into the messages shown,
 * and send results are matched by fingerprint. The default methods do nothing, so a screen
 * overrides only the calls it uses.
 */
package app.net;

import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/**
 * A chat screen as its presenter drives it (ChatPresenter; GroupChatView adds the group's part):
 * loaded and sent messages, send and withdraw results, the friend shown and the chat's timers.
 * The friend, transfer and burn-timer calls come only from ChatPresenter: a group chat ignores them.
 */
public interface ChatView extends BaseView {
    /**
     * fp is the MsgBean fingerprint the message was sent with, the same value used as the protobuf
     * msgId.
     */
    void showSendResult(String fp, boolean success);

    void sendTextOnUi(String text);

    void showHistory(List<MsgBean> messages, int mode);

    void showMessages(List<MsgBean> messages, boolean isRefresh);

    void showMessage(MsgBean message);

    void refreshMessages();

    void showUploadStarted(int position);

    void showWithdrawResult(boolean success, int position);

    void showWithdrawSuccess(MsgBean message);

    void setRedPacketStatus(int position, int status);

    default void showTransferStatus(int position, int status) {
    }

    default void onExpireRefresh() {
    }

    default void showFriend(FriendBean friend) {
    }

    default void showFriendInfo(FriendBean friend) {
    }

    default void showNotFriend() {
    }

    default void setOnlineStatus(boolean online) {
    }

    default void showExpireTime(long expireTime, boolean isServer) {
    }

    void setNotice(NoticeContentBean notice);

    void showTip(String tip);
}
