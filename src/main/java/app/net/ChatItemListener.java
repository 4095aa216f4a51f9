/*
 * A wide callback interface between a chat row and its owner. Row events arrive keyed by list
 * position or by the message itself, often with the PlaybackListener of the row. Getters such as
 * getGroupInfo, getChatId, getUnreadPosition and isMultiSelect let a row read the state of the
 * chat it belongs to.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

/**
 * What a chat row asks of its list: ChatListContentAdapter answers the select mode and the profile
 * and refresh requests itself, and hands the rest on to the chat screen under the same names
 * (ChatListContentAdapter.MessageActionListener).
 */
public interface ChatItemListener {
    void onMessageClick(MsgBean message, int position);

    void onItemRemoved(int position);

    void onItemUpdated(int position);

    void onBindContent(PlaybackListener listener, MsgBean bean, int position);

    void onItemAction(PlaybackListener listener, MsgBean bean, int position);

    void onItemLongAction(PlaybackListener listener, MsgBean bean, int position);

    void onAvatarClick(int position);

    GroupBean getGroupInfo();

    void onLoadData(int position);

    void onCollectImage(MsgBean message);

    void onMessageResend(MsgBean message, int position);

    void onForward(MsgBean message);

    void onMessageSent(boolean isSend, boolean isGroup, MsgBean message);

    boolean isMultiSelect();

    void onSelectChanged(int position, boolean isMine);

    void onRedPageClick(int position, boolean isMine);

    void onPreview(int position, boolean isMine);

    void onPlayState(int position, boolean isMine);

    int getUnreadPosition();

    void onMediaPreview(int position, boolean isMine);

    void onReadState(int position, boolean isChecked);

    void onItemResend(int position);

    String getChatId();

    void openFriendDetail(String uid);

    void onItemChanged(int position);
}
