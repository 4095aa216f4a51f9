/*
 * Runs a one-to-one chat screen on top of BaseChatActivity, with most work handed to a
 * ChatPresenter. The target user's id comes from the launch intent and is re-read on each new
 * intent. The friend record is then loaded, the chat avatar tag is set and the chat is marked
 * read. Outgoing text, emoji, file, image, video and audio messages all go through the presenter,
 * but while the notFriend flag is set each one is marked failed (-1) and passed with sent=false.
 * EventBus handlers on the main thread update that flag, the online indicator and the
 * burn-after-reading time. That time is kept in snapchatExpireTime, pushed to the adapter and
 * stamped on uploaded media.
 */
package com.valdelor.lite.view.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatListContentAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityChatBinding;
import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import com.valdelor.lite.model.bus_event.NullFriendMessageEvent;
import com.valdelor.lite.model.bus_event.OnlineEvent;
import com.valdelor.lite.model.bus_event.SnapchatEvent;
import com.valdelor.lite.presenter.ChatPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ExpireTimeFormatter;
import app.net.TimeHelper;
import app.net.ActivityHelper;
import app.net.AvatarManager;
import app.net.NicknameFormatter;
import app.net.AvatarDefaults;
import app.net.ForwardHelper;
import app.net.ChatView;
import app.net.OptionsPopup;
import app.net.AppLogger2;
import app.net.CallStateChecker;
import app.net.ChatItemProvider;
import app.net.GsonHolder;
import app.net.ToastUtils;
import app.net.MessageTransferEvent;
import com.valdelor.lite.shell.ShellBurnAfterReadingTimeA;
import com.valdelor.lite.shell.ShellChatSettingA;

/**
 * @desciption: 聊天
 */
public class ChatActivity extends BaseChatActivity<ChatPresenter, ActivityChatBinding> implements ChatView {
    /**
     * Assigned only in initViews after handleIntent succeeds; showFriend writes to it, so a title
     * update must not run before initViews.
     */
    private TextView titleView;
    /**
     * Together with msgTime, set only when the intent carries comeInPosition=true; otherwise the
     * values from an earlier intent stay in place and are still returned by getLastReadFp and
     * getLastReadTime.
     */
    private String startPosition;
    private long msgTime;

    private boolean comeInPosition;
    /**
     * Set by showNotFriend and DeleteFriendEvent, cleared only by a FriendApplyBusEvent of type 2;
     * while true, every send path marks the message -1 and passes sent=false, and the settings
     * screen is blocked.
     */
    private boolean notFriend;
    private boolean isFirstLoad = true;

    /**
     * Static accessor that hands the activity's presenter to code holding only an activity
     * reference.
     */
    public static BasePresenter getPresenter(ChatActivity activity) {
        return activity.presenter;
    }

    private String friendName;
    private String avatarFile;
    /**
     * Passed to handleTransferClick so that the matching result is handled by the alarm branch of
     * onActivityResult.
     */
    private int alarmRequestCode = 2000;
    /**
     * -1 means burn-after-reading is off and the bar is hidden; written by showExpireTime,
     * compared against the value returned from the time picker, and sent to that picker as its
     * starting value.
     */
    private volatile long snapchatExpireTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void sendTextMessage(String text, String groupId) {
        // Text and group id go to the presenter's sendRecordedVoice with a false flag, not through
        // buildTextMessage.
        presenter.sendRecordedVoice(text, groupId, false);
    }

    @Override
    public void initViews() {
        // Name and avatar-file extras are read once here and reused by every later loadFriendInfo
        // call, including those in onNewIntent, which does not re-read them.
        friendName = getIntent().getStringExtra("name");
        avatarFile = getIntent().getStringExtra("file");
        isFirstLoad = false;
        ActivityHelper.register(this);
        // When the user_uid extra is empty the activity has already called finish(), so the rest
        // of setup, super.initViews included, is skipped.
        if (handleIntent(getIntent())) return;
        titleView = binding.getRoot().findViewById(R.id.tv_center_title);
        FriendBean friendBean = presenter.loadFriendInfo(chatId, friendName, avatarFile);
        String tag;
        // Tag choice: a loaded friend with an avatar file name uses that name; a loaded friend
        // without one gets the default avatar for its user_uid; no friend record at all gets the
        // default avatar for chatId.
        if (friendBean != null) {
            tag = friendBean.getUserAvatarFileName() == null ?
                    AvatarDefaults.getInstance().getDefaultAvatar(friendBean.getUser_uid()) : friendBean.getUserAvatarFileName();
            setChatTag(tag);
        } else {
            setChatTag(AvatarDefaults.getInstance().getDefaultAvatar(chatId));
        }
        // Base view setup runs only after chatId and the chat tag have been set.
        super.initViews();
        BaseApplication.getInstance().setCurrentChatObject(chatId);
        markChatRead(chatId);
        // Show the online status bar for a known friend when online status display is enabled.
        if (friendBean != null && onlineStatusBar != null) {
            if (LiteApplication.getInstance().getConfig().isShowUserOnline()) {
                onlineStatusBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @NonNull
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Returns true only when a non-null intent lacks user_uid, after showing a toast and
     * finishing; a null intent returns false and leaves chatId unchanged.
     */
    private boolean handleIntent(Intent intent) {
        if (intent != null) {
            chatId = intent.getStringExtra("user_uid");
            AppLogger2.logDebug("当前chatId:" + chatId);
            comeInPosition = intent.getBooleanExtra("comeInPosition", false);
            if (comeInPosition) {
                startPosition = intent.getStringExtra("fp");
                // msgTime falls back to 0 when the extra is absent.
                msgTime = intent.getLongExtra("msgTime", 0);
            }
            if (TextUtils.isEmpty(chatId)) {
                ToastUtils.showToast(getFormattedString(R.string.data_error));
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFriend() {
        return !notFriend;
    }

    @Override
    public void loadMessages(boolean isFirst) {
        presenter.pullOfflineMessages(false, isFirst, chatId);
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showToast(getFormattedString(R.string.network_anomaly));
    }

    @Override
    public String getLastReadFp() {
        return startPosition;
    }

    @Override
    public boolean hasUnreadMessage() {
        // Reports whether the screen was opened at a given position, which is what gates use of
        // getLastReadFp and getLastReadTime.
        return comeInPosition;
    }

    @Override
    public long getLastReadTime() {
        return msgTime;
    }

    @Override
    public boolean isChatVisible() {
        // Mirrors the presenter's history-loading state rather than any view visibility.
        return presenter.isHistoryLoading();
    }

    @Override
    public void setOnlineStatus(boolean online) {
        // With online display disabled in config, the logo and status text are left untouched;
        // otherwise the logo's enabled state follows the online flag.
        if (!LiteApplication.getInstance().getConfig().isShowUserOnline()) return;
        logoIcon.setEnabled(online);
        if (online) {
            statusText.setText(getFormattedString(R.string.online));
        } else {
            statusText.setText(getFormattedString(R.string.offline));
        }
    }

    @Override
    public void showTransferStatus(int index, int range) {
        updateTransferStatus(index, range);
    }

    @Override
    public void showTip(String tm) {
    }

    @Override
    public void onResendMessage(MsgBean msgBean, int position) {
        // The flag from ForwardHelper.getExtra is passed as the last argument of sendMsg, along
        // with the message's list position and the fixed true and false flags.
        boolean packageName = ForwardHelper.getExtra(msgBean);
        presenter.sendMsg(this, chatId, msgBean, position, true, false, packageName);
    }

    @Override
    public void onExpireRefresh() {
        // This local shadows the field, but getChatId returns that same field.
        String chatId = getChatId();
        presenter.fetchExpireTime(chatId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferMessage(MessageTransferEvent event) {
        // The presenter looks up the event's message inside this activity's messageList.
        presenter.locateMessageIndex(event, messageList);
    }

    @Override
    public void setRedPacketStatus(int adapterPosition, int status) {
        updateRedPageStatus(adapterPosition, status);
    }

    private void sendTextMessage(String content) {
        MsgBean msgBean = buildTextMessage(content);
        sendMessage(msgBean);
    }


    @Override
    public void sendMessage(MsgBean msgBean) {
        super.sendMessage(msgBean);
        // The base class handles the message first; a non-friend chat then marks it failed (-1)
        // and tells the presenter it was not sent.
        boolean sent = true;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        presenter.sendTextMsg(this, chatId, msgBean, sent, false);
    }

    @Override
    public void appendLocalMessage(MsgBean msgBean, String packageName) {
        super.appendLocalMessage(msgBean, packageName);
        boolean sent = true;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        // Same rule as sendMessage, for messages built outside this class that carry a package
        // name.
        presenter.sendGenericMsg(this, msgBean, packageName, sent, false);
    }

    @Override
    public void showWithdrawResult(boolean result, int position) {
        if (result) {
            // On success this calls the base class's onAvatarClick, not the override below that
            // opens the withdraw dialog.
            super.onAvatarClick(position);
        } else {
            ToastUtils.showToast(getFormattedString(R.string.revocation_failed));
        }
    }

    @Override
    public void onFilesSelected(String path, List<FileBean> fileList) {
        presenter.sendFiles(this, chatId, path, fileList, false);
    }

    @Override
    public void onAvatarClick(int pos) {
        // Option 0 routes the clicked message through routeSend with mode "2"; any other option
        // only closes the popup.
        showWithdrawDialog(new OptionsPopup.OnOptionClickListener() {
            @Override
            public void onOptionClick(OptionsPopup optionsPopup, View v, int position) {
                optionsPopup.dismiss();
                if (position == 0) {
                    presenter.routeSend(pos, messageList.get(pos), chatId, false, "2");
                }
            }
        });
    }

    @Override
    public void showNotFriend() {
        // Makes the notice one-shot: once notFriend is set, later calls add nothing.
        if (notFriend) return;
        notFriend = true;
        // Builds a local notice message of type 2001 with the friend_alarm text, stamped with the
        // current time.
        final MsgBean message = new MsgBean(50);
        message.setMessageType(2001);
        message.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        message.setContent(getFormattedString(R.string.friend_alarm));
        // 将自己伪装成别人发送的一条消息
        message.setFromUid(chatId);
        // With an empty list the insert waits 1200 ms, otherwise it happens at once; either way
        // the notice goes at the end and the list scrolls to it.
        if (messageList.size() == 0) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageList.add(message);
                    chatAdapter.notifyItemInserted(messageList.size() - 1);
                    recyclerView.scrollToPosition(messageList.size() - 1);
                }
            }, 1200);
        } else {
            messageList.add(message);
            chatAdapter.notifyItemInserted(messageList.size() - 1);
            recyclerView.scrollToPosition(messageList.size() - 1);
        }
    }

    @Override
    public void sendMediaMessage(String fileName, String fileId, String imagePath, int imageWidth, int imageHeight, long duration) {
        // Media details are handed to the presenter's emojiAdd unchanged.
        presenter.emojiAdd(fileName, fileId, imagePath, imageWidth, imageHeight, duration);
    }

    @Override
    public void onItemUpdated(int position) {
        // Routes the updated message with mode "1" before the base class processes the update.
        presenter.routeSend(position, messageList.get(position), chatId, false, "1");
        super.onItemUpdated(position);
    }

    @Override
    public void onItemRemoved(int position) {
        super.onItemRemoved(position);
    }

    @Override
    public void onReadState(int index, boolean hasNext) {
        super.onReadState(index, hasNext);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first because handleIntent reads getIntent(); without it the old extras
        // and old chatId would be used.
        setIntent(intent);
        if (handleIntent(getIntent())) return;
        BaseApplication.getInstance().setCurrentChatObject(chatId);
        FriendBean friendBean = presenter.loadFriendInfo(chatId, friendName, avatarFile);
        String tag;
        if (friendBean != null) {
            tag = friendBean.getUserAvatarFileName() == null ? AvatarDefaults.getInstance()
                    .getDefaultAvatar(friendBean.getUser_uid()) :
                    friendBean.getUserAvatarFileName();
            setChatTag(tag);
        } else {
            setChatTag(AvatarDefaults.getInstance().getDefaultAvatar(chatId));
        }
        // The base handler runs after chatId and the chat tag have been refreshed for the new
        // intent.
        super.onNewIntent(intent);
        markChatRead(chatId);
        // With burn-after-reading enabled, the expiry time is fetched again for the new chat.
        if (LiteApplication.getInstance().config.isSnapchat()) {
            // 获取阅后即焚的时间
            presenter.fetchExpireTime(chatId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (LiteApplication.getInstance().config.isSnapchat()) {
            // Refetches the expiry on every resume, so changes made in the settings or time-picker
            // screens are picked up.
            presenter.fetchExpireTime(chatId);
        }
        ChatListContentAdapter adapter = this.chatAdapter;
        if (adapter != null) {
            LinearLayoutManager manager = this.layoutManager;
            if (manager != null) {
                // Schedules burning only for rows now on screen, from the first to the last
                // visible position; skipped when the adapter or layout manager is not yet created.
                adapter.scheduleBurnRange(manager.findFirstVisibleItemPosition(), this.layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the time picker opened by openBurnAfterReading; the presenter is called only
        // when the returned time differs, so picking 30 while 30 is current does nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            int type = intent.getIntExtra("type", 0);
            long time = intent.getLongExtra("time", 0);
            if (snapchatExpireTime != time) {
                // 设置阅后即焚
                presenter.updateRedPacketStatus(type, time, chatId);
            }
        }
        if (requestCode == alarmRequestCode && resultCode == RESULT_OK) {
            // status and pos both default to 1 when the extras are missing.
            int status = intent.getIntExtra("status", 1);
            int pos = intent.getIntExtra("pos", 1);
            String alarmText = intent.getStringExtra("alarm");
            if (!TextUtils.isEmpty(alarmText)) {
                // A non-empty alarm text is sent as an ordinary text message after 500 ms;
                // otherwise only the transfer row at pos gets the returned status.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MsgBean msgBean = buildTextMessage(alarmText);
                        sendMessage(msgBean);
                    }
                }, 500);
            } else {
                updateTransferStatus(pos, status);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSnapchatEvent(SnapchatEvent event) {
        String myuid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // Example: with myuid A and the open chat B, events with uid A and fid B, or uid B and fid
        // A, are shown; an event between A and C is ignored.
        String currentChatId = BaseApplication.getInstance().getCurrentChatId();
        // Only a change between this user and the open chat's friend applies here. Server events
        // always pass isServer=true.
        if ((myuid.equals(event.getUid()) && currentChatId.equals(event.getFid()))
                || (myuid.equals(event.getFid()) && currentChatId.equals(event.getUid()))) {
            showExpireTime(event.getExpireTime(), true);
        }
    }

    /**
     * 显示隐藏阅后即焚布局
     */
    @Override
    public void showExpireTime(long expireTime, boolean isServer) {
        // Stored before any check, so the adapter gets the new time even for a non-friend chat;
        // the isServer flag is not read here.
        snapchatExpireTime = expireTime;
        if (presenter.getCurrentFriend() != null && !notFriend) {
            presenter.getCurrentFriend().setSnapchatExpireTime(expireTime);
            // The friend record is updated and saved only when a friend is loaded and the chat is
            // not marked non-friend.
            NicknameFormatter.saveFriend(presenter.getCurrentFriend(), BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        }
        LinearLayout llSnapchat = binding.getRoot().findViewById(R.id.ll_snapchat);
        // -1 hides the bar; any other value shows the formatter's label for that time and makes
        // the bar open the time picker.
        if (expireTime == -1) {
            llSnapchat.setVisibility(View.GONE);
        } else {
            llSnapchat.setVisibility(View.VISIBLE);
            TextView tvContent = binding.getRoot().findViewById(R.id.tv_snapchat_time);
            tvContent.setText(ExpireTimeFormatter.getInstance().optionForTime(expireTime).text);
            llSnapchat.setOnClickListener(v -> openBurnAfterReading(v));
        }
        // 更新适配器中的焚烧时间
        chatAdapter.setSnapchatExpireTime(this.snapchatExpireTime);
    }

    private void openBurnAfterReading(View view) {
        Intent intent = new Intent(this, ShellBurnAfterReadingTimeA.class);
        // The current time goes to the picker under "time"; its result returns with request code
        // 101.
        intent.putExtra("time", snapchatExpireTime);
        startActivityForResult(intent, 101);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NullFriendMessage(NullFriendMessageEvent event) {
        if (event != null) {
            String id = event.fUid;
            // Marks only the first message whose server id matches as failed, then refreshes that
            // row.
            if (!TextUtils.isEmpty(event.sMsgId)) {
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).getsMsgId().equals(event.sMsgId)) {
                        messageList.get(i).setSendStatus(-1);
                        chatAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            // A non-friend notice is shown only when the event's uid matches the open chat.
            if (!TextUtils.isEmpty(id) && id.equals(chatId)) {
                showNotFriend();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFriendApplyEvent(FriendApplyBusEvent friendApplyBusEvent) {
        if (friendApplyBusEvent != null) {
            // Type 2 clears the non-friend state and reloads the friend with the same avatar-tag
            // rule as initViews; other types are ignored, and any notice already shown stays in
            // the list.
            if (friendApplyBusEvent.getType() == 2) {
                notFriend = false;
                String tag;
                FriendBean bean = presenter.loadFriendInfo(chatId, friendName, avatarFile);
                if (bean != null) {
                    tag = bean.getUserAvatarFileName() == null ? AvatarDefaults.getInstance()
                            .getDefaultAvatar(bean.getUser_uid()) :
                            bean.getUserAvatarFileName();
                    setChatTag(tag);
                } else {
                    setChatTag(AvatarDefaults.getInstance().getDefaultAvatar(chatId));
                }
            }
        }
    }

    @Override
    public void onGroupNoticeUpdated(String socketNotice) {
        super.onGroupNoticeUpdated(socketNotice);
        // Group notice, name and member callbacks write into the current friend's msg_no_promt,
        // msg_top and remarks fields; they assume a friend has been loaded.
        presenter.getCurrentFriend().setMsg_no_promt(socketNotice);
    }

    @Override
    public void onGroupNameUpdated(String name) {
        super.onGroupNameUpdated(name);
        presenter.getCurrentFriend().setMsg_top(name);
    }

    @Override
    public void onGroupMemberUpdated(String sNickName) {
        super.onGroupMemberUpdated(sNickName);
        presenter.getCurrentFriend().setRemarks(sNickName);
        // Refreshes the title so the new remark shows up in the display name.
        showFriend(presenter.getCurrentFriend());
    }

    @Override
    public void showFriend(FriendBean friendBean) {
        titleView.setText(NicknameFormatter.getDisplayName(friendBean));
    }

    @Override
    public void showFriendInfo(FriendBean friendBean) {
        showFriend(friendBean);
    }

    @Override
    public void sendTextOnUi(String text) {
        // Posts to the main thread, so callers may run on any thread.
        runOnUiThread(() -> {
            MsgBean msgBean = buildTextMessage(text);
            sendMessage(msgBean);
        });
    }

    /**
     * Builds message type 10, mode 1, with an empty at-info JSON object, sent from the logged-in
     * user.
     */
    @Override
    public MsgBean buildTextMessage(String text) {
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(10);
        msgBean.setMessage_mode(1);
        TextMsgContent msgContent = new TextMsgContent();
        msgContent.setAtInfo("{}");
        msgContent.setContent(text);
        // The text body is stored as a JSON string, while emoji messages carry protobuf bytes.
        msgBean.setContent(GsonHolder.getGson().toJson(msgContent));
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        return msgBean;
    }

    @Override
    public ChatItemProvider createKeyboardHelper() {
        return new ChatItemProvider(this, contentRoot);
    }

    @Override
    public String getTransferFileName() {
        // Returns an empty string while no friend is loaded.
        if (presenter.getCurrentFriend() == null) return "";
        return presenter.getCurrentFriend().getUserAvatarFileName();
    }

    @Override
    public String getNickName() {
        if (presenter.getCurrentFriend() == null) return "";
        return presenter.getCurrentFriend().getNickname();
    }

    @Override
    public String getChatName() {
        return null;
    }

    @Override
    public String getChatId() {
        return chatId;
    }

    @Override
    public Map<String, String> getHeadImageInfo() {
        HashMap<String, String> data = new HashMap<>();
        // Both entries read the current friend, so it must be loaded before this is called.
        data.put("headImagePath", AvatarManager.getInstance().getAvatarUrl(chatId, presenter.getCurrentFriend().getUserAvatarFileName()));
        data.put("headImageNameInfo", NicknameFormatter.getDisplayName(presenter.getCurrentFriend()));
        return data;
    }

    @Override
    public Announcement toAnnouncement(NoticeContentBean noticeContentBean) {
        return presenter.buildAnnouncement(noticeContentBean, chatId, getNickName());
    }

    @Override
    public MsgBean buildEmojiMessage(MyLikeEmojiBean myLikeEmojiBean, String uid) {
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(120);
        msgBean.setMessage_mode(1);
        // The lowercased name is used both in the sticker payload and as the message file name;
        // e.g. Smile.GIF becomes smile.gif.
        String fileName = myLikeEmojiBean.getFileName().toLowerCase();
        Message.StickersMessage stickersMessage = Message.StickersMessage.newBuilder()
                .setHeight(myLikeEmojiBean.getHeight())
                .setWith(myLikeEmojiBean.getWidth())
                .setName(fileName)
                .setSize(myLikeEmojiBean.getSize())
                .setExt(myLikeEmojiBean.getType() + "")
                .build();
        msgBean.setContent(stickersMessage.toByteArray());
        msgBean.setFileName(fileName);
        // Created with base type 120, then given message type 13.
        msgBean.setMessageType(13);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        return msgBean;
    }

    @Override
    public MsgBean buildShockMessage(String myuid, String meNickname) {
        return null;
    }

    @Override
    public boolean onChatVisibilityChanged() {
        return presenter.isOfflineLoading();
    }

    @Override
    public void onFileUploadChanged(MsgBean msgBean, boolean mark) {
        super.onFileUploadChanged(msgBean, mark);
        // Uploaded files take their expiry from the adapter's current burn time; sent follows the
        // upload mark unless the chat is non-friend.
        msgBean.setExpireTime(chatAdapter.getSnapchatExpireTime());
        boolean sent = mark;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        presenter.sendFileMsg(this, chatId, msgBean, sent, false);
    }

    @Override
    public void onMessageSent(boolean status, boolean isGroup, MsgBean msgBean) {
        // The only effect is a toast shown while a call is active.
        if (CallStateChecker.isInCall(this)) {
            ToastUtils.showToast("正在通话中");
        }
    }

    @Override
    public void onRedPageClicked(int pos, String money, int redStatus, boolean isMeSend) {
        // The friend's display name goes along with the clicked message so the presenter can use
        // it.
        presenter.handleRedPacketClick(this, money, redStatus, pos, chatId, messageList.get(pos), isMeSend, NicknameFormatter.getDisplayName(presenter.getCurrentFriend()));
    }

    @Override
    public void onMediaPicked(List<LocalMedia> localMedias) {
        presenter.sendMediaList(localMedias, chatId, false);
    }

    @Override
    public void showSendResult(String messageId, boolean isGroup) {
        super.showSendResult(messageId, isGroup);
    }

    @Override
    public void updateRightIcon(ImageView rightIcon, TextView groupNum) {
        // Non-friends get a toast instead; otherwise the settings screen receives the current
        // friend serialized under "friend".
        if (notFriend) {
            ToastUtils.showToast(getFormattedString(R.string.please_add));
            return;
        }
        Intent intent = new Intent(this, ShellChatSettingA.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("friend", presenter.getCurrentFriend());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void recordLastMsg(String identifier, long readTime) {
    }

    @Override
    public void loadMessagesAround(String chatIdentifier, String messageId, long readTime, int limit) {
        presenter.loadLocalMessages(chatIdentifier, messageId, readTime, limit);
    }

    @Override
    public void saveSelectedMedia() {
        super.saveSelectedMedia();
    }

    @Override
    public void deleteSelectedMessages(String chatUid) {
        // Deletes using this chat's chatId field rather than the chatUid argument.
        super.deleteSelectedMessages(chatId);
    }

    @Override
    public void resetSelection(boolean flag, long likeNum) {
        // Reloads messages for this chat using the flag and count given.
        presenter.loadMessages(flag, likeNum, chatId);
    }

    @Override
    public void onFriendOnline() {
        // 重新加载好友信息
        super.onFriendOnline();
        // Reloads friend info only when the presenter exists; the returned record is not used
        // here.
        if (presenter != null) {
            presenter.loadFriendInfo(chatId, friendName, avatarFile);
        }
    }

    @Override
    public void onImageUploadChanged(MsgBean msgBean, boolean mark) {
        super.onImageUploadChanged(msgBean, mark);
        // Same rule as for files, sent through sendImageMsg.
        msgBean.setExpireTime(chatAdapter.getSnapchatExpireTime());
        boolean sent = mark;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        presenter.sendImageMsg(this, chatId, msgBean, sent, false);
    }

    @Override
    public void onVideoUploadChanged(MsgBean msgBean, boolean mark) {
        super.onVideoUploadChanged(msgBean, mark);
        // Same rule, sent through sendVideoMsg.
        msgBean.setExpireTime(chatAdapter.getSnapchatExpireTime());
        boolean sent = mark;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        presenter.sendVideoMsg(this, chatId, msgBean, sent, false);
    }

    @Override
    public void onAudioUploadChanged(MsgBean msgBean, boolean mark) {
        super.onAudioUploadChanged(msgBean, mark);
        // Same rule, sent through sendVoiceMsg.
        msgBean.setExpireTime(chatAdapter.getSnapchatExpireTime());
        boolean sent = mark;
        if (notFriend) {
            msgBean.setSendStatus(-1);
            sent = false;
        }
        presenter.sendVoiceMsg(this, chatId, msgBean, sent, false);
    }

    @Override
    public void onTransferOrder(int adapterPosition, String orderNo, boolean isTransfer) {
        // Passes alarmRequestCode so the transfer screen's result is handled by onActivityResult.
        presenter.handleTransferClick(this, orderNo, adapterPosition, messageList.get(adapterPosition), isTransfer, alarmRequestCode, chatId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlinestatus(OnlineEvent onlineEvent) {
        // Goes through setOnlineStatus, so the online-display config setting still applies.
        setOnlineStatus(onlineEvent.isOnLine());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteFriendEvent event) {
        // Unlike showNotFriend there is no one-shot guard, so every event appends a notice, and
        // the insert is never delayed.
        notFriend = true;
        // Reuses the event's message object, replacing its content with the friend_alarm text
        // before it is inserted.
        final MsgBean message = event.getMsgBean();
        message.setContent(getFormattedString(R.string.friend_alarm));
        // 将自己伪装成别人发送的一条消息
        message.setFromUid(event.getMsgBean().getFromUid());
        int size = messageList.size();
        messageList.add(message);
        // The old size is the new row's index, so the notice is inserted at the end of the list.
        chatAdapter.notifyItemInserted(size);
        recyclerView.scrollToPosition(messageList.size() - 1);
    }

}
