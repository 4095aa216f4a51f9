package app.net;

import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/**
 * A chat screen as its presenter drives it (ChatPresenter; GroupChatView adds the group's part):
 * loaded and sent messages, send and withdraw results, the friend shown and the chat's timers.
 */
public interface ChatView extends BaseView {
    void showSendResult(String fp, boolean success);

    void showSendFinished(String fp);

    void showHistory(List<MsgBean> messages, int mode);

    void showMessages(List<MsgBean> messages, boolean isRefresh);

    void showMessage(MsgBean message);

    void refreshMessages();

    void showUploadStarted(int position);

    void showWithdrawResult(boolean success, int position);

    void showWithdrawSuccess(MsgBean message);

    void setRedPacketStatus(int position, int status);

    void showTransferStatus(int position, int status);

    void refreshRedPacketList();

    void showFriend(FriendBean friend);

    void showFriendInfo(FriendBean friend);

    void showNotFriend();

    void setOnlineStatus(boolean online);

    void showExpireTime(long expireTime, boolean isServer);
}
