/*
 * Chat message list adapter. ChatViewHolderFactory picks a view type for each message and builds
 * the matching holder. Every holder gets one shared ChatItemListener, which mostly forwards to the
 * screen's MessageActionListener; the listener itself handles multi-select, opening a friend
 * profile and single-item refreshes. Binding also starts timers for expiring messages. If the chat
 * screen is on top, the burn timer is scheduled at once; otherwise the message is kept in
 * burnMessages until scheduleBurnRange covers its position. Along both paths, received one-to-one
 * messages with send status 2 or 3 are set to status 4 and recorded in MessageStatusStore.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.utils.chat_utils.BaseMsgViewHolder;
import com.valdelor.lite.view.chat.GroupChatActivity;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.BurnAfterReadManager;
import com.blankj.utilcode.util.ActivityUtils;
import app.net.ChatItemListener;
import app.net.ChatViewHolderFactory;
import app.net.MessageStatusStore;
import app.net.PlaybackListener;

public class ChatListContentAdapter extends RecyclerView.Adapter<BaseMsgViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied, so the owner edits this list and calls the notify methods.
     * Every position handed to a listener indexes into it.
     */
    private List<MsgBean> messages;
    private boolean isGroupChat;
    /**
     * Passed to every holder on bind, so setChatId affects only items bound after the call.
     */
    private String chatId = "";
    /**
     * Used only by the sender tap in group chats, where canOpenProfile combines it with isEnabled
     * and the group role.
     */
    private boolean isRestricted;
    /**
     * Only stored by setSnapchatExpireTime and returned by getSnapchatExpireTime.
     */
    private volatile long timeMark; 
    // Expiring messages seen while the chat screen was not in front; scheduled once they become visible
    private Map<String, MsgBean> burnMessages = new ArrayMap<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holders read it live through isMultiSelect, and it is pushed to each holder with
     * setSelectMode on bind. onLoadData turns it on as well.
     */
    private boolean multiSelect;
    private MessageActionListener messageActionListener;
    private boolean isEnabled;
    
    /** The chat screen's side of ChatItemListener: the calls the adapter hands on. */
    public interface MessageActionListener {
        void onMessageClick(MsgBean message, int position);

        void onItemRemoved(int position);

        void onItemUpdated(int position);

        void onBindContent(PlaybackListener listener, MsgBean bean, int position);

        void onItemAction(PlaybackListener listener, MsgBean bean, int position);

        void onItemLongAction(PlaybackListener listener, MsgBean bean, int position);

        void onAvatarClick(int position);

        GroupBean getGroupInfo();

        void onLoadData(int count);

        void onAtUser(Intent intent);

        void onCollectImage(MsgBean msgBean);

        void onMessageResend(MsgBean messageBean, int position);

        void onForward(MsgBean bean);

        void onMessageSent(boolean isSend, boolean isGroup, MsgBean messageBean);

        void onSelectChanged(int position, boolean isMine);

        void onRedPageClick(int position, boolean isMine);

        void onPreview(int position, boolean isMine);

        void onPlayState(int position, boolean isMine);

        int getUnreadPosition();

        void onMediaPreview(int position, boolean isMine);

        void onReadState(int position, boolean isChecked);

        void onItemResend(int position);

        String getChatId();
    }

    /**
     * One instance is shared by all holders. When no MessageActionListener is set, each forwarding
     * callback does nothing or returns null, "" or 0, so holders can fire events before
     * setMessageActionListener is called.
     */
    private ChatItemListener itemListener = new ChatItemListener() {
        @Override
        public void onMessageClick(MsgBean message, int position) {
            if (messageActionListener != null) {
                messageActionListener.onMessageClick(message, position);
            }
        }

        @Override
        public void onItemRemoved(int removedPosition) {
            if (messageActionListener != null) {
                messageActionListener.onItemRemoved(removedPosition);
            }
        }

        @Override
        public void onItemUpdated(int removedPosition) {
            if (messageActionListener != null) {
                messageActionListener.onItemUpdated(removedPosition);
            }
        }

        @Override
        public void onBindContent(PlaybackListener playRecord, MsgBean bean, int position) {
            if (messageActionListener != null) {
                messageActionListener.onBindContent(playRecord, bean, position);
            }
        }

        @Override
        public void onItemAction(PlaybackListener playRecord, MsgBean bean, int position) {
            if (messageActionListener != null) {
                messageActionListener.onItemAction(playRecord, bean, position);
            }
        }

        @Override
        public void onItemLongAction(PlaybackListener playRecord, MsgBean bean, int position) {
            if (messageActionListener != null) {
                messageActionListener.onItemLongAction(playRecord, bean, position);
            }
        }

        @Override
        public GroupBean getGroupInfo() {
            if (messageActionListener != null) {
                return messageActionListener.getGroupInfo();
            }
            return null;
        }

        @Override
        public void onLoadData(int count) {
            // Turns multi-select on before the screen is told. Visible holders get the new mode
            // through setSelectMode only when they are bound again, for example after
            // onItemChanged.
            multiSelect = true;
            if (messageActionListener != null) {
                messageActionListener.onLoadData(count);
            }
        }

        @Override
        public void onCollectImage(MsgBean message) {
            if (messageActionListener != null) {
                messageActionListener.onCollectImage(message);
            }
        }

        @Override
        public void onItemResend(int resendPosition) {
            if (messageActionListener != null) {
                messageActionListener.onItemResend(resendPosition);
            }
        }

        @Override
        public void onForward(MsgBean bean) {
            if (messageActionListener != null) {
                messageActionListener.onForward(bean);
            }
        }

        @Override
        public void onAvatarClick(int position) {
            if (messageActionListener != null) {
                messageActionListener.onAvatarClick(position);
            }
        }

        @Override
        public String getChatId() {
            if (messageActionListener != null) {
                return messageActionListener.getChatId();
            }
            return "";
        }

        @Override
        public void onMessageResend(MsgBean messageBean, int position) {
            if (messageActionListener != null) {
                messageActionListener.onMessageResend(messageBean, position);
            }
        }

        @Override
        public void onMessageSent(boolean success, boolean atAllError, MsgBean messageBean) {
            if (messageActionListener != null) {
                messageActionListener.onMessageSent(success, atAllError, messageBean);
            }
        }

        @Override
        public boolean isMultiSelect() {
            // Read at call time, so it reflects setMultiSelect and onLoadData at once.
            return multiSelect;
        }

        @Override
        public void onSelectChanged(int unselectedNum, boolean isChecked) {
            if (messageActionListener != null) {
                messageActionListener.onSelectChanged(unselectedNum, isChecked);
            }
        }

        @Override
        public void onRedPageClick(int checkedNum, boolean isAllChecked) {
            if (messageActionListener != null) {
                messageActionListener.onRedPageClick(checkedNum, isAllChecked);
            }
        }

        @Override
        public void onPreview(int position, boolean isUploading) {
            if (messageActionListener != null) {
                messageActionListener.onPreview(position, isUploading);
            }
        }

        @Override
        public void onPlayState(int position, boolean isPlaying) {
            if (messageActionListener != null) {
                messageActionListener.onPlayState(position, isPlaying);
            }
        }

        @Override
        public int getUnreadPosition() {
            if (messageActionListener != null) {
                return messageActionListener.getUnreadPosition();
            }
            return 0;
        }

        @Override
        public void onMediaPreview(int unreadCount, boolean isVisible) {
            if (messageActionListener != null) {
                messageActionListener.onMediaPreview(unreadCount, isVisible);
            }
        }

        @Override
        public void onReadState(int readCount, boolean isAllRead) {
            if (messageActionListener != null) {
                messageActionListener.onReadState(readCount, isAllRead);
            }
        }

        @Override
        public void openFriendDetail(String guid) {
            // Opens the profile with only the uid, without the group extras that the sender tap in
            // onBindViewHolder adds.
            Intent intent = new Intent(context, ShellFriendDetailA.class);
            intent.putExtra("uid", guid);
            context.startActivity(intent);
        }

        @Override
        public void onItemChanged(int position) {
            // A holder can ask for its own rebind, which runs onBindViewHolder again and so also
            // scheduleBurn for that position.
            notifyItemChanged(position);
        }
    };
    
    public ChatListContentAdapter(List<MsgBean> message, Context context, boolean isGroupChat, String chatId) {
        this.context = context;
        this.messages = message;
        this.isGroupChat = isGroupChat;
        this.chatId = chatId;
    }
    
    public void setMessageActionListener(MessageActionListener listener) {
        this.messageActionListener = listener;
    }
    
    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        MsgBean message = messages.get(position);
        // The view type depends only on the message type, and onCreateViewHolder gets the same
        // code back from the factory.
        return ChatViewHolderFactory.getItemViewType(message.getMsgType());
    }

    @NonNull
    @Override
    public BaseMsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseMsgViewHolder holder = ChatViewHolderFactory.createViewHolder(context, parent, viewType, isGroupChat);
        // Holders share one listener, so callbacks identify items by position, not by holder.
        holder.setItemListener(itemListener);
        return holder;
    }
    
    public long getSnapchatExpireTime() {
        return timeMark;
    }

    /**
     * Walks the inclusive range from start to end; if either bound is -1, nothing happens. Each
     * message that scheduleBurn kept in burnMessages gets its burn timer started here and is
     * removed from the map, so it is scheduled once. For example, for the range 3..5 on a list of
     * 4 items, only positions 3 and 4 are visited past the bounds check… position 3 only, since 4
     * and 5 are past the end.
     */
    public void scheduleBurnRange(int start, int end) {
        if (start != -1 && end != -1) {
            if (burnMessages == null) {
                return;
            }
            
            for(; start <= end; start++) {
                // Positions past the end of the list are skipped, so a stale end index after items
                // were removed does not throw.
                if (messages.size() > start) {
                    MsgBean messageBean = messages.get(start);
                    if (burnMessages.containsKey(messageBean.getFp())) {
                        BurnAfterReadManager.getInstance().scheduleBurn(
                            messageBean.getsMsgId(),
                            messageBean.getExpireTime(),
                            LiteApplication.getInstance().getCurrentChatId()
                        );
                        burnMessages.remove(messageBean.getFp());
                    }
                    // Same status marking as in scheduleBurn, but here there is no check that the
                    // chat screen is on top.
                    if (!isGroupChat && !messageBean.isMeSend 
                        && (messageBean.getSendStatus() == 2 
                        || messageBean.getSendStatus() == 3)
                        && !MessageStatusStore.getInstance().isSent(messageBean.getFp())) {
                        if (messageActionListener != null) {
                            // Status changes only when the screen listener is set, because
                            // markPending needs the chat id that the listener supplies.
                            messageBean.setSendStatus(4);
                            MessageStatusStore.getInstance().markPending(messageBean.getFp(), messageActionListener.getChatId());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Runs on every bind. It decides whether to start a message's burn timer now or keep it in
     * burnMessages until scheduleBurnRange is called.
     */
    private void scheduleBurn(int position, MsgBean messageBean) {
        try {
            // The chat counts as visible only when the app is in the foreground and the top
            // activity is a ShellChatA.
            boolean isFrontApp = LiteApplication.getInstance().isAppFront();
            boolean isInChat = false;
            if (isFrontApp) {
                if (ActivityUtils.getTopActivity() instanceof ShellChatA) {
                    isInChat = true;
                }
            }
            
            if (isInChat) {
                // Messages with no positive expiry or no server id are neither scheduled nor kept.
                if (messageBean.getExpireTime() > 0 && !TextUtils.isEmpty(messageBean.getsMsgId())) {
                    BurnAfterReadManager.getInstance().scheduleBurn(
                        messageBean.getsMsgId(),
                        messageBean.getExpireTime(),
                        LiteApplication.getInstance().getCurrentChatId()
                    );
                }
            } else {
                if (messageBean.getExpireTime() > 0 && !TextUtils.isEmpty(messageBean.getsMsgId())) {
                    // Keyed by fp, so binding the same message again while the chat is hidden
                    // replaces its entry instead of adding a second one.
                    burnMessages.put(messageBean.getFp(), messageBean);
                }
            }
            
            // A received message in a one-to-one chat, with status 2 or 3, is set to status 4 and
            // recorded as pending for this chat, unless MessageStatusStore already reports its fp
            // as sent. Group messages and the user's own messages are not touched.
            if (isInChat && !isGroupChat && !messageBean.isMeSend 
                && (messageBean.getSendStatus() == 2 
                || messageBean.getSendStatus() == 3)
                && !MessageStatusStore.getInstance().isSent(messageBean.getFp())) {
                if (messageActionListener != null) {
                    messageBean.setSendStatus(4);
                    MessageStatusStore.getInstance().markPending(messageBean.getFp(), messageActionListener.getChatId());
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so one bad message cannot break the bind.
            e.printStackTrace();
        }
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setRestricted(boolean isRestricted) {
        this.isRestricted = isRestricted;
    }

    public void setSnapchatExpireTime(long timeMark) {
        this.timeMark = timeMark;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMsgViewHolder holder, int position) {
        // The listeners below are created again on each bind and replace the recycled holder's old
        // ones.
        holder.bind(messages.get(position), position, isGroupChat, chatId);
        holder.bindView(holder.itemView, messages.get(position), isGroupChat);
        holder.setOnContentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // The position is NO_POSITION while the holder is being removed, and a tap then is
                // ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // In groups, canOpenProfile decides whether the tap opens the profile; in
                // one-to-one chats the profile always opens.
                if (isGroupChat && messageActionListener != null) {
                    GroupBean groupInfo = messageActionListener.getGroupInfo();
                    // The position is read from the holder at click time, so shifted items
                    // still resolve to this holder's message.
                    if (!canOpenProfile(groupInfo, messages.get(currentPosition).getFromUid(), isRestricted, isEnabled)) {
                        return;
                    }
                }
                Intent intent = new Intent(context, ShellFriendDetailA.class);
                intent.putExtra("uid", messages.get(currentPosition).getFromUid());
                intent.putExtra("from_group", isGroupChat);
                // Group extras are added only when the host is a ShellGroupChatA. It is read as a
                // GroupChatActivity for the group id, the admin id and both roles.
                if (context instanceof ShellGroupChatA) {
                    GroupChatActivity groupChatActivity = (ShellGroupChatA) context;
                    intent.putExtra("group_id", groupChatActivity.getGroupId());
                    intent.putExtra("guid", groupChatActivity.getAdminUserId());
                    intent.putExtra("role", groupChatActivity.getRoleOfUser(messages.get(currentPosition).getFromUid()));
                    intent.putExtra("meRole", groupChatActivity.getMyRole());
                }
                context.startActivity(intent);
            }
        });
        holder.setOnContentLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is not consumed in multi-select, in one-to-one chats or on the
                // user's own messages.
                if (itemListener != null && itemListener.isMultiSelect()) {
                    return false;
                }
                if (!isGroupChat) {
                    return false;
                }
                if (messages.get(holder.getAdapterPosition()).isMeSend) {
                    return false;
                }
                if (messageActionListener != null) {
                    // getAdapterPosition is used here, as in the click handler above. It is -1
                    // while the holder is detached, and get(-1) would throw.
                    MsgBean msgBean = messages.get(holder.getAdapterPosition());
                    Intent intent = new Intent();
                    // The sender goes to the screen as a one-element "data" list of
                    // GroupMemberBean for an @-mention. Returning true consumes the long press.
                    ArrayList<GroupMemberBean> stringList = new ArrayList<>();
                    GroupMemberBean bean = new GroupMemberBean();
                    bean.setRealNickName(msgBean.getFromRealName());
                    bean.setNickname(msgBean.getFromNickName());
                    bean.setUser_uid(msgBean.getFromUid());
                    stringList.add(bean);
                    intent.putExtra("data", stringList);
                    messageActionListener.onAtUser(intent);
                    return true;
                }
                return false;
            }
        });
        // Set on every bind, so a recycled holder takes the current multi-select flag.
        holder.setSelectMode(multiSelect);
        // Runs after the views are bound, once per bind. Each rebind of the same message calls
        // scheduleBurn again.
        scheduleBurn(position, messages.get(position));
    }
    
    /**
     * Parses the group's member list as a JSON array of objects and looks for one whose "userId"
     * equals guid. For [{"userId":"a"},{"userId":"b"}] and guid "b", the loop returns true at
     * index 1. JSON errors and other exceptions are printed and give false.
     */
    public static boolean isUserInGroup(GroupBean groupBean, String guid) {
        try {
            String memberList = groupBean.getGroupMemberList();
            JSONArray jsonArray = new JSONArray(memberList);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String memberGuid = jsonObject.optString("userId");
                if (guid.equals(memberGuid)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Whether the group record is the member uid's own (as GroupStore keeps one per user) and
     * makes them an admin (role "1").
     */
    public static boolean isManager(GroupBean groupBean, String uid) {
        return uid.equals(groupBean.getMy_id()) && "1".equals(groupBean.getRole());
    }
    
    /**
     * Needs isEnabled. When isRestricted is also set, there must be a group whose role is "2" or
     * "1"; a null group gives false. When isRestricted is not set, the result is true. For
     * example, enabled, restricted and role "3" gives false.
     */
    public static boolean canOpenProfile(GroupBean bean, String toJid, boolean isRestricted, boolean isEnabled) {
        if (isEnabled) {
            if (isRestricted) {
                if (bean != null) {
                    String originalRole = bean.getRole();
                    return originalRole.equals("2") || originalRole.equals("1");
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
