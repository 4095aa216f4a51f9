/*
 * Runs a single group conversation screen on top of the shared chat base, with a presenter doing
 * the network and storage work. The group id and jump-to-position data come from the launching
 * intent and are parsed again on each new intent. After that the cached group record is put on the
 * presenter and the base screen is set up. Bus events and presenter callbacks change that shared
 * group record and drive three things: the lock bar (whole-group lock, group mute, per-user
 * forbid), the title with its member count, and the badge and popup for join requests. Outgoing
 * messages are built here with the user's in-group nickname and passed to matching presenter send
 * methods.
 */
package com.valdelor.lite.view.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityChatBinding;
import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.model.bus_event.ExtendGroupManageEvent;
import com.valdelor.lite.model.bus_event.GroupMangerEvent;
import com.valdelor.lite.model.bus_event.GroupSingleForbidEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.model.bus_event.NoticeUpdateEvent;
import com.valdelor.lite.model.bus_event.RefreshGroupChatEvent;
import com.valdelor.lite.presenter.GroupChatPresenter;
import com.valdelor.lite.shell.ShellGroupInfoA;
import com.valdelor.lite.shell.ShellIntoGroupNewsA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.ApplyJoinGroupSpContent;
import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.ShockMsgContent;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.ActivityHelper;
import app.net.ChatItemProvider;
import app.net.ChatUtils;
import app.net.ConfirmDialog4;
import app.net.DensityUtil;
import app.net.DialogFactory;
import app.net.ForwardHelper;
import app.net.GroupChatView;
import app.net.GroupSettingHelper;
import app.net.GroupStore;
import app.net.GsonHolder;
import app.net.AvatarManager;
import app.net.NoticeDialog;
import app.net.OptionsPopup;
import app.net.StringUtils3;
import app.net.TextFormatter;
import app.net.TimeUtils;
import app.net.ToastUtils;

public class GroupChatActivity extends BaseChatActivity<GroupChatPresenter, ActivityChatBinding> implements GroupChatView {

    /**
     * 群信息
     **/
    private static final int groupInfoRequestCode = 1001;
    /**
     * Static, so every instance of this screen shares one map; setMemberRoles replaces its whole
     * contents each time the presenter reports member data.
     */
    public static Map<String, String> imageInfoMap = new HashMap<>();

    /**
     * Badge on the title bar that shows the pending join-request count; it is found lazily the
     * first time showApplyPopup(int, content) runs.
     */
    private TextView tv_num;

    /**
     * Set only by setForbidTime, true while this user's own forbid time has more than one second
     * left; isMessageLocked returns it.
     */
    private boolean isSingleForbidden;

    /**
     * True when the screen was opened from an @-mention; while set, position jumping is turned
     * off.
     */
    private boolean isAtMe;

    /**
     * True when the intent asks to open at a given message; hasUnreadMessage returns it.
     */
    private boolean comeInPosition;

    /**
     * These two values are read from the intent only when comeInPosition is set; otherwise values
     * from an earlier intent are kept (null and 0 on first launch).
     */
    private String firstMsgPosition;
    private long msgTime;

    /**
     * Lazily created join-request popup, reused while it is showing so its text can be updated in
     * place.
     */
    private PopupWindow mPopupWindowApply;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns true only when the screen is finishing because no group id was supplied, so callers
     * must stop right away. A null intent returns false and leaves chatId unchanged. Example:
     * isAtMe=true with comeInPosition=true clears the at-me flag, and comeInPosition ends up
     * false, so fp and msgTime are not read.
     */
    private boolean parseIntent(@Nullable Intent intent) {
        if (intent != null) {
            chatId = intent.getStringExtra("g_id");
            isAtMe = intent.getBooleanExtra("isAtMe", false);

            comeInPosition = intent.getBooleanExtra("comeInPosition", false);
            if (isAtMe){
                ChatUtils.getInstance().setAtMe(chatId, false);
                comeInPosition = false;
            }

            if (comeInPosition) {
                firstMsgPosition = intent.getStringExtra("fp");
                msgTime = intent.getLongExtra("msgTime", 0);
            }

            // This check runs after the at-me flag is cleared, so an empty id still calls setAtMe
            // before the screen finishes.
            if (TextUtils.isEmpty(chatId)) {
                ToastUtils.showToast(getFormattedString(R.string.Failed_to_get_data));
                finish();
                return true;
            }
        }
        return false;
    }

    private void sendTextMessage(String msg) {
        MsgBean msgBean = buildTextMessage(msg);
        sendMessage(msgBean);
    }

    /**
     * Marks the stored apply content as read and saves it before opening the join-request screen,
     * so later calls to showApplyPopup(int, content) skip the popup because they test isReaded.
     * Dismisses the popup last, which needs mPopupWindowApply to be non-null.
     */
    private void onApplyNewsClick(View view) {
        ApplyJoinGroupSpContent contentById = GroupSettingHelper.getApplyContent(chatId);
        if (contentById != null) {
            contentById.isReaded = true;
            GroupSettingHelper.saveApplyContent(contentById, chatId);
        }
        Intent intent = new Intent(this, ShellIntoGroupNewsA.class);
        intent.putExtra("gid", chatId);
        startActivity(intent);
        mPopupWindowApply.dismiss();
    }

    /**
     * Sends message 1000 to the base handler only when none is already queued, so many refresh
     * requests in a row cause one refresh. Nothing happens when the handler is null.
     */
    private void refreshChat() {
        if (handler != null && !handler.hasMessages(1000)) {
            handler.sendEmptyMessage(1000);
        }
    }

    /**
     * When the popup is already showing, only its text is changed and no second window is made.
     * The count is capped for display: count 5 gives "5", count 150 gives "99+". A new popup is
     * sized from the dp_92 and dp_28 dimensions and is focusable. It hangs below the anchor, moved
     * up by 10 dp.
     */
    private void showApplyPopup(ImageView iv_message, int count) {
        String text = "99+";
        if (mPopupWindowApply != null && mPopupWindowApply.isShowing()) {
            View contentView = mPopupWindowApply.getContentView();
            TextView textView = contentView.findViewById(R.id.tv_hint_content);
            String countStr = count <= 99 ? "" + count : text;
            textView.setText(String.format(getFormattedString(R.string.come_in_group_apply_with), countStr));
            return;
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_apply_join_group, null, false);
        mPopupWindowApply = new PopupWindow(contentView, (int) getResources().getDimension(R.dimen.dp_92),
                (int) getResources().getDimension(R.dimen.dp_28));
        TextView textView = contentView.findViewById(R.id.tv_hint_content);
        String countStr = count <= 99 ? "" + count : text;
        textView.setText(String.format(getFormattedString(R.string.come_in_group_apply_with), countStr));
        contentView.setOnClickListener(this::onApplyNewsClick);
        mPopupWindowApply.setFocusable(true);
        mPopupWindowApply.showAsDropDown(iv_message, 0, DensityUtil.dpToPx(-10.0F));
    }

    @Override
    @NonNull
    public GroupChatPresenter createPresenter() {
        return new GroupChatPresenter();
    }

    /**
     * isGroup is set before intent parsing so the base class treats this as a group chat. The
     * cached group is looked up by group id and current user id and put on the presenter before
     * super.initViews, so it is already there when the base setup runs.
     */
    @Override
    public void initViews() {
        isGroup = true;
        ActivityHelper.register(this);
        if (parseIntent(getIntent())) return;

        GroupBean chatInfo = GroupStore.getGroup(chatId,
                LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        presenter.groupBean = chatInfo;
        super.initViews();
        // titleView is assigned after the base setup, and every later title update writes through
        // it.
        titleView = centerTitle;
        // Records this group as the open chat, then queues a refresh and marks the chat read.
        BaseApplication.getInstance().setCurrentChatObject(chatId);
        refreshChat();
        BaseChatActivity.markChatRead(chatId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;

    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the group-info screen's result is handled here. The chat refreshes only for roles
        // "1" or "2" and only when result data came back.
        if (resultCode == Activity.RESULT_OK && requestCode == groupInfoRequestCode) {
            // 群信息，手动更新UI
            if (presenter.getGroupInfo().getRole().equals("1") || presenter.getGroupInfo().getRole().equals("2")) {
                if (data != null) {
                    refreshChat();
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent replaces the stored one so later getIntent calls see the current group.
        // Parsing happens before the base handler so chatId is already switched.
        setIntent(intent);
        if (parseIntent(getIntent())) {
            return;
        }
        BaseApplication.getInstance().setCurrentChatObject(chatId);
        refreshChat();
        // The forbid time is asked for again after the base handler runs, because the new group
        // can have a different per-user forbid state.
        super.onNewIntent(intent);
        BaseChatActivity.markChatRead(chatId);
        presenter.requestForbidTime(chatId, LiteApplication.getInstance().getUserInfoBean().getUser_uid());
    }

    @Override
    public void onMediaPicked(List<LocalMedia> images) {
        // Only members with role "0" get their send time recorded; this same check runs before
        // every outgoing send in this class.
        if (getGroupInfo().getRole().equals("0")) {
            TimeUtils.recordSendTime();
        }
        presenter.sendMediaList(images, chatId, true);
    }

    @Override
    public void onFilesSelected(String filePath, List<FileBean> files) {
        if (getGroupInfo().getRole().equals("0")) {
            TimeUtils.recordSendTime();
        }
        presenter.sendFiles(this, chatId, filePath, files, true);
    }

    @Override
    public void sendTextMessage(String content, String atContent) {
        if (getGroupInfo().getRole().equals("0")) {
            TimeUtils.recordSendTime();
        }
        // Text and @ content are passed to the presenter's sendRecordedVoice with the group flag
        // set to true.
        presenter.sendRecordedVoice(content, atContent, true);
    }

    @Override
    public void onRedPageClicked(int position, String url, int containerId, boolean b) {
        // The message at the clicked position is passed with the packet, so position must be a
        // valid index in messageList.
        presenter.openRedPacket(this, containerId, url, position, chatId,
                messageList.get(position), b, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(ExtendGroupManageEvent event) {
        if (event == null) return;
        // Type 11 rebuilds the title from the new name plus the current member count, for example
        // "Team(12)". Type 13 goes to the lock handling, and all other types go to the shared
        // handler.
        if (event.getMessageType() == 11) {
            setTitleText(event.getGroupNameChangeBody().getGName() + "(" + presenter.getGroupInfo().getG_member_count() + ")");
        } else if (event.getMessageType() == 13) {
            // 全群禁言.
            onGroupStatusMessage(event.getGroupLockBody());
        } else {
            ExtendGroupManageEvent.handlerGroupManageEvent(this, event);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GroupVerificationEvent(GroupVerificationChangeEvent msg) {
        if (msg == null) return;
        refreshChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeUpdate(NoticeUpdateEvent msg) {
        if (msg == null) return;
        refreshChat();
        initNoticeBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupSingleForbidEvent(GroupSingleForbidEvent event) {
        String myUid = StringUtils3.getCurrentUserUid();
        // Reacts only when the event targets the current user in this group. The current system
        // time is passed as the reference time that setForbidTime uses to correct for clock
        // offset.
        if (event.getToUid().equals(myUid) && event.getGid().equals(chatId)) {
            setForbidTime(event.getExpireTime(), System.currentTimeMillis());
        }
    }

    @Override
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public String getGroupId() {
        GroupBean g_info = presenter.getGroupInfo();
        if (g_info != null) {
            return g_info.getG_id();
        }
        return "";
    }

    @Override
    public void setPrivate(boolean obtain) {
        chatAdapter.setRestricted(obtain);
    }

    @Override
    public Map<String, String> getHeadImageInfo() {
        // Builds a two-entry map with the keys headImagePath and headImageNameInfo; the avatar URL
        // comes from the group id and the group's avatar file name.
        Map<String, String> map = new HashMap<>();
        map.put("headImagePath", AvatarManager.getInstance().getAvatarUrl(getGroupId(), getGroupInfo().getG_avatar_file_name()));
        map.put("headImageNameInfo", getGroupInfo().getG_name());
        return map;
    }

    @Override
    public void showTip(String reason) {
        // The dialog cannot be dismissed by touch outside or by back. Confirm closes it and asks
        // the presenter to close this screen. Cancel does nothing.
        final ConfirmDialog4 confirmDialog = new ConfirmDialog4(this, DialogFactory.create(this, reason));
        confirmDialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {

            @Override
            public void onConfirm(View v) {
                confirmDialog.dismiss();
                presenter.closeActivity(GroupChatActivity.this);
            }

            @Override
            public void onCancel(View v) {

            }


        });
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();


    }

    @Override
    public void setLoaded(boolean obtain) {
        chatAdapter.setEnabled(obtain);
    }

    @Override
    public void setMemberRoles(Map<String, String> map) {
        // Clearing before putAll means roles removed from the group do not linger in the shared
        // map; the adapter redraws only once it exists.
        imageInfoMap.clear();
        imageInfoMap.putAll(map);
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateRightIcon(ImageView rightIcon, TextView tv_num) {
        // Does nothing until group info exists and the presenter reports it loaded. Otherwise it
        // closes the emoji panel and opens the group info screen with the group as a parcelable.
        // That screen's result comes back through onActivityResult under groupInfoRequestCode.
        if (presenter.getGroupInfo() == null || !presenter.isLoaded()) {
            return;
        }
        if (bottomBar != null) {
            bottomBar.closeEmojiPanel();
        }
        Intent intent = new Intent(this, ShellGroupInfoA.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", presenter.getGroupInfo());
        intent.putExtras(bundle);
        startActivityForResult(intent, groupInfoRequestCode);
    }

    @Override
    public void onGroupMemberUpdated(String s) {
        super.onGroupMemberUpdated(s);
        // The in-group nickname is stored on the presenter's group record, so later messages built
        // here use it as the sender name.
        presenter.getGroupInfo().setNickname_ingroup(s);
    }

    public void onMsgTopChanged(String s) {
        presenter.getGroupInfo().setMsg_top(s);
    }

    public void onNoPromptChanged(String s) {
        presenter.getGroupInfo().setMsg_no_prom(s);

    }

    public void onGroupInfoLoaded(GroupBean g_info) {

    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
        super.onGroupVerificationChanged(event);
        // Maps the event's boolean onto the string flag the group record stores: "1" when
        // verification is required, "0" when it is not.
        if (event.isVerification()) {
            presenter.getGroupInfo().setIs_need_verify("1");
        } else {
            presenter.getGroupInfo().setIs_need_verify("0");
        }
    }

    @Override
    public void setGroupMuted(boolean g_chat) {
        // 群组禁言
        isMuted = g_chat;
        // A duration of -1 tells the lock bar there is no countdown. Lifting the mute asks for
        // this user's own forbid time again, so a per-user forbid can show once the group-wide
        // mute is gone.
        binding.lockBar.setLockState(g_chat, getFormattedString(R.string.muted), -1L);
        if (!g_chat) {
            presenter.requestForbidTime(chatId, LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        }
    }

    @Override
    public void setGroupLocked(boolean isLock) {
        // 全群禁言
        isLocked = isLock;
        binding.lockBar.setLockState(isLock, getFormattedString(R.string.The_group_is_locked), -1L);
        // Locking hides the join-request popup and badge, shows the lock icon, and disables the
        // group-info button and notice bar. Unlocking reverses this, reloads the join-request
        // state through the presenter, and refreshes the chat.
        if (isLock) {
            if (mPopupWindowApply != null && mPopupWindowApply.isShowing()) {
                mPopupWindowApply.dismiss();
            }
            if (tv_num != null) {
                tv_num.setVisibility(View.GONE);
            }
            lockIcon.setVisibility(View.VISIBLE);
            rightIcon.setEnabled(false);
            if (noticeBar != null) {
                noticeBar.setEnabled(false);
            }
        } else {
            if (noticeBar != null) {
                noticeBar.setEnabled(true);
            }
            presenter.loadApplyState(presenter.getGroupInfo());
            rightIcon.setEnabled(true);
            lockIcon.setVisibility(View.GONE);
            refreshChat();
        }
    }

    @Override
    public void onGroupStatusMessage(Message.GroupStatusMessage statusMessage) {
        // 全群禁言
        GroupBean g_info = presenter.getGroupInfo();
        if (g_info != null) {
            // The record's status is the inverse of the message's: status 1 (locked) stores "0",
            // and any other status stores "1". The lock flag is set even when no group record
            // exists.
            presenter.getGroupInfo().setG_status(statusMessage.getStatus() == 1 ? "0" : "1");
        }
        isLocked = statusMessage.getStatus() == 1;
        setGroupLocked(isLocked);
    }

    public void onAvatarChanged(String avatarFileName, boolean avatarTemp) {
    }

    @Override
    public void deleteSelectedMessages(String chatId) {
        // The passed id is ignored; deletion always targets this activity's chatId.
        super.deleteSelectedMessages(this.chatId);
    }

    @Override
    public String getNickName() {
        // Returns the group name, not a user nickname, and an empty string until group info is
        // available.
        if (presenter.getGroupInfo() == null) {
            return "";
        }
        return presenter.getGroupInfo().getG_name();
    }

    @Override
    public String getChatName() {
        // Returns the current user's in-group nickname from the group record, or an empty string
        // when there is no record.
        if (presenter.getGroupInfo() == null) {
            return "";
        }
        return presenter.getGroupInfo().getNickname_ingroup();
    }

    @Override
    public void setRedPacketStatus(int position, int status) {
        updateRedPageStatus(position, status);
    }

    @Override
    public String getChatTag() {
        return chatId;
    }

    @Override
    public String getChatId() {
        return this.chatId;
    }

    @Override
    public void onSelectChanged(int pos, boolean longclick) {
        super.onSelectChanged(pos, longclick);
    }

    @Override
    public void onItemUpdated(int pos) {
        /* 撤回 */
        presenter.routeSend(pos, messageList.get(pos), chatId, true, "1");
        super.onItemUpdated(pos);
    }

    @Override
    public void showWithdrawResult(boolean success, int pos) {
        // On success it calls the base onAvatarClick for that position, skipping this class's own
        // override; on failure it only shows a toast.
        if (success) {
            super.onAvatarClick(pos);
        } else {
            ToastUtils.showToast(getFormattedString(R.string.revocation_failed));
        }
    }

    @Override
    public void sendTextOnUi(String strContent) {

        // Posts the build and the send to the UI thread, so this method may be called from any
        // thread.
        runOnUiThread(() -> {
            MsgBean msgBean = buildTextMessage(strContent);
            sendMessage(msgBean);
        });
    }

    @Override
    public void setForbidTime(long mLongClock, long currentTime) {

        // -2 is a fixed case that shows the forbidden-right text with no countdown calculation.
        if (mLongClock == -2) {
            binding.lockBar.setLockState(true, getResources().getString(R.string.the_forbidden_right), mLongClock);
            return;
        }
        // The offset is server time minus the reference time, and remaining time is the expiry
        // value minus that offset. Example: server 10000, reference 4000 gives offset 6000; expiry
        // 9000 leaves 3000, above 1000, so the user is forbidden with 3000 left. Expiry 6500
        // leaves 500, so the bar clears.
        long network = TimeUtils.getServerTime();
        long localOSTime = network - currentTime;

        long lastTime = mLongClock - localOSTime;
        if (lastTime > 1000) {
            isSingleForbidden = true;
            String clock = TimeUtils.formatDuration(lastTime);
            // An empty formatted duration shows an empty label; otherwise the duration is wrapped
            // in a fixed prefix and suffix.
            binding.lockBar.setLockState(true, TextUtils.isEmpty(clock) ? "" :
                            StringUtils3.concat("约", clock, "后解禁"), lastTime);
        } else {
            isSingleForbidden = false;
            binding.lockBar.setLockState(false, "", -1L);
        }

        // All three states share one lock bar, so a group mute and then a group lock are applied
        // again after the per-user result and override it. setGroupMuted(true) does not ask for
        // the forbid time again, so this does not loop.
        if (mLongClock <= 0 && isMuted) {
            setGroupMuted(isMuted);
        }

        if (isLocked) {
            setGroupLocked(isLocked);
        }
    }

    @Override
    public void loadMessages(boolean isRefresh) {
        // A manual load asks the presenter to pull offline messages for this group, passing
        // through whether it is a refresh.
        presenter.pullOfflineMessages(true, isRefresh, chatId);
    }

    @Override
    public void resetSelection(boolean clearMultipleSelect, long clockTime) {
        presenter.loadMessages(clearMultipleSelect, clockTime, chatId);
    }

    @Override
    public void onChatRefresh() {
        super.onChatRefresh();
    }

    @Override
    public MsgBean createPlaceholderMessage() {
        return presenter.createNewNoticeMsg();
    }

    @Override
    public void showNoticeDialog(NoticeContentBean noticeContentBean) {
        // The notice is marked read for the current user before the dialog opens.
        presenter.readNotice(StringUtils3.getCurrentUserUid(), noticeContentBean.getNoticeId());
        NoticeDialog dialog = new NoticeDialog(this, noticeContentBean.getCreatUsername(),
                noticeContentBean.getTime(), noticeContentBean.getContent(), noticeContentBean.getCreatId(), "");
        dialog.show();
    }

    @Override
    public Announcement toAnnouncement(NoticeContentBean contentBean) {
        return presenter.buildAnnouncement(contentBean, chatId, getNickName());
    }

    @Override
    public GroupBean getGroupBean() {
        return presenter.getGroupInfo();

    }

    public String getMyRole() {
        if (presenter.getGroupInfo() != null) {
            return presenter.getGroupInfo().getRole();
        }
        // Falls back to role "0" until group info is available.
        return "0";
    }

    /**
     * Parses the group's member list as a JSON array and returns the role of the first entry whose
     * userId matches, or "0" when the role is missing. Example: [{"userId":"a","role":"2"}] with
     * "a" gives "2". No match, no group, or a JSONException also gives "0".
     */
    public String getRoleOfUser(String userId) {
        GroupBean groupInfo = presenter.getGroupInfo();
        if (groupInfo != null) {
            String list = groupInfo.getGroupMemberList();
            try {
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String userid = item.optString("userId", "");
                    if (userid.equals(userId)) {
                        return item.optString("role", "0");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "0";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshGroupChatEvent event) {
        if (event == null) return;
        refreshChat();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kingChangeEvent(KingChangeEvent event) {
        // A change of the group's owner role refreshes the chat and closes the emoji panel.
        if (event == null) return;
        refreshChat();
        if (bottomBar != null) {
            bottomBar.closeEmojiPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupManage(GroupMangerEvent event) {
        // Each case writes the event value onto the shared group record; cases 1, 2, 7 and 12 also
        // update the UI.
        switch (event.getMessageType()) {
            case 1:
                presenter.getGroupInfo().setIs_group_chat(event.getValue());
                // Role "2" in a group whose status is "1" is never shown as muted. Everyone else
                // is muted exactly when the value is "1".
                if (presenter.getGroupInfo().getRole().equals("2")) {
                    if (presenter.getGroupInfo().getG_status().equals("1")) {
                        setGroupMuted(false);
                    } else {
                        setGroupMuted(event.getValue().equals("1"));
                    }
                } else {
                    setGroupMuted(event.getValue().equals("1"));
                }

                break;
            case 2:
                presenter.getGroupInfo().setIs_private_chat(event.getValue());
                // setPrivate is always called with true here, whatever value the event carries.
                setPrivate(true);
                break;
            case 3:
                presenter.getGroupInfo().setIs_need_verify(event.getValue());
                break;
            case 4:
                presenter.getGroupInfo().setMsg_top(event.getValue());
                break;
            case 5:
                presenter.getGroupInfo().setMsg_no_prom(event.getValue());
                break;
            case 6:
                presenter.changeOwner(event.getValue(), event.getAdminName(), this);
                break;
            case 7:
                presenter.getGroupInfo().setG_name(event.getValue());
                if (titleView != null) {
                    setTitleText(event.getValue() + "(" + presenter.getGroupInfo().getG_member_count() + ")");
                }
                break;
            case 8:
                presenter.getGroupInfo().setNickname_ingroup(event.getValue());
                break;
            case 12:
                // Case 12 carries the new member count, for example name "Team" and value "15"
                // give "Team(15)". It writes titleView directly, so it must already be set.
                titleView.setText(presenter.getGroupInfo().getG_name() + "(" + event.getValue() + ")");
                break;
            case 15:
                presenter.getGroupInfo().setType(event.getValue());
                break;
            case 16:
                // Integer.parseInt throws NumberFormatException when the value is not an integer.
                presenter.getGroupInfo().setIsMemberShow(Integer.parseInt(event.getValue()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSpecialMsg(MsgBusEvent event) {
        super.onSpecialMsg(event);
        // After the base handling, only roles "1" and "2" refresh on a special message; any
        // exception from the refresh is caught and logged.
        if (event != null && (presenter.getGroupInfo().getRole().equals("1")
                || presenter.getGroupInfo().getRole().equals("2"))) {
            try {
                refreshChat();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGroupNameChanged(String name) {
        presenter.getGroupInfo().setG_name(name);
        if (titleView != null) {
            setTitleText(StringUtils3.newBuilder(name, "(").append(presenter.getGroupInfo().getG_member_count())
                    .append(")").toString());
        }
    }

    @Override
    public void onAvatarClick(int pos) {
        // Offers the withdraw menu. Only option 0 acts, routing the message at pos with action
        // "2"; every choice dismisses the popup first.
        showWithdrawDialog(new OptionsPopup.OnOptionClickListener() {

            @Override
            public void onOptionClick(OptionsPopup op, View view, int position) {
                op.dismiss();
                if (position == 0) {
                    presenter.routeSend(pos, messageList.get(pos), chatId, true, "2");
                }
            }


        });
    }

    @Override
    public boolean hasAtMeHint() {
        return isAtMe;
    }

    @Override
    public boolean hasUnreadMessage() {
        return this.comeInPosition;
    }

    @Override
    public boolean onChatVisibilityChanged() {
        // Returns whether the presenter is loading offline messages, not a visibility flag.
        return presenter.isOfflineLoading();
    }

    @Override
    public boolean isMessageLocked() {
        return isSingleForbidden;
    }

    @Override
    public boolean isChatVisible() {
        return presenter.isHistoryLoading();
    }

    @Override
    public void onResendMessage(MsgBean mezzage, int pos) {
        // Resends the message at pos to this group and includes whatever extra data
        // ForwardHelper.getExtra builds for it.
        presenter.sendMsg(GroupChatActivity.this, chatId, mezzage, pos, true, true, ForwardHelper.getExtra(mezzage));
    }

    @Override
    public void appendLocalMessage(MsgBean msg, String content) {
        // The base class appends the message locally before the presenter sends it, so it shows
        // even while the send is still pending.
        super.appendLocalMessage(msg, content);
        if (getGroupInfo().getRole().equals("0")) {
            TimeUtils.recordSendTime();
        }
        presenter.sendGenericMsg(this, msg, content, true, true);
    }

    @Override
    public void appendIncomingMessage(MsgBean msg, String targetId) {
        super.appendIncomingMessage(msg, targetId);
        presenter.sendStickerMsg(this, targetId, msg, true, true);
    }

    @Override
    public void loadMessagesAround(String lastPosition, String fId, long pos, int type) {
        presenter.loadLocalMessages(lastPosition, fId, pos, type);
    }

    @Override
    public void recordLastMsg(String chat_id, long timeInMillis) {
        // Saves with this screen's chatId plus the passed id and time; both ids go to the
        // presenter's static store.
        GroupChatPresenter.saveLastReadTime(chatId, chat_id, timeInMillis);
    }

    @Override
    public ChatItemProvider createKeyboardHelper() {
        return new ChatItemProvider(this, contentRoot);
    }

    @Override
    public MsgBean buildEmojiMessage(MyLikeEmojiBean myLikeEmojiBean, String fromIconUrl) {
        // Builds a sticker message: the file name is lowercased once and used for both the
        // protobuf payload and the message. The payload is a serialized StickersMessage with size,
        // dimensions and the type as a string, and the message type is set to 13.
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(120);
        msgBean.setMessage_mode(2);
        String fileName = myLikeEmojiBean.getFileName().toLowerCase();
        byte[] data = Message.StickersMessage.newBuilder().setHeight(myLikeEmojiBean.getHeight())
                .setWith(myLikeEmojiBean.getWidth()).setName(fileName)
                .setSize(myLikeEmojiBean.getSize()).setExt(myLikeEmojiBean.getType() + "")
                .build().toByteArray();
        msgBean.setContent(data);
        msgBean.setFileName(fileName);
        msgBean.setMessageType(13);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        // The in-group nickname is used as the sender name when it is set; otherwise the account
        // nickname is used. All three builders here follow this rule.
        if (presenter.getGroupInfo() != null && !TextUtils.isEmpty(presenter.getGroupInfo().getNickname_ingroup())) {
            msgBean.setFromNickName(presenter.getGroupInfo().getNickname_ingroup());
        } else {
            msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        }

        return msgBean;
    }

    @Override
    public MsgBean buildShockMessage(String content, String roomInviteCode) {
        LogUtils.d(content);
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(17);
        msgBean.setMessage_mode(2);
        TextFormatter textFormatter = TextFormatter.getInstance();
        // Any pending @ info is dropped without being read, so it cannot attach to the next text
        // message.
        textFormatter.clearAtInfo();

        // The same text fills both the bubble and top fields; the payload is stored as JSON under
        // message type 1018.
        ShockMsgContent shockMsgContent = new ShockMsgContent();
        shockMsgContent.setBubble_message(content);
        shockMsgContent.setTop_message(content);
        shockMsgContent.setGroup_name(presenter.getGroupInfo().getG_name());
        shockMsgContent.setOwner_name(LiteApplication.getInstance().getUserInfoBean().getNickname());
        // The group_id field carries the room invite code, not chatId.
        shockMsgContent.setGroup_id(roomInviteCode);

        msgBean.setContent(GsonHolder.getGson().toJson(shockMsgContent));
        msgBean.setMessageType(1018);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        if (presenter.getGroupInfo() != null && !TextUtils.isEmpty(presenter.getGroupInfo().getNickname_ingroup())) {
            msgBean.setFromNickName(presenter.getGroupInfo().getNickname_ingroup());
        } else {
            msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        }

        return msgBean;
    }

    @Override
    public void sendMediaMessage(String fileType, String fileName,
                                 String filePath, int width, int hight, long vedioTime) {
        // Passes all media details straight to the presenter's emojiAdd.
        presenter.emojiAdd(fileType, fileName, filePath, width, hight, vedioTime);
    }

    @Override
    public long getLastReadTime() {
        // These two getters return the jump target from the intent, which only parseIntent sets.
        return msgTime;
    }

    @Override
    public String getLastReadFp() {
        return firstMsgPosition;
    }

    @Override
    public void superFinish() {
        super.superFinish();
    }

    @Override
    public void saveSelectedMedia() {
        super.saveSelectedMedia();
    }

    @Override
    public void onDelayedRefresh() {
        super.onDelayedRefresh();
        // After the base delayed refresh, the group record is reloaded from the presenter.
        presenter.loadGroup(chatId, this);
    }

    @Override
    public void sendMessage(MsgBean msgBean) {
        // The base class handles the message first; then the role-"0" send time is recorded and
        // the presenter sends it to this group.
        super.sendMessage(msgBean);
        if (getGroupInfo().getRole().equals("0")) {
            TimeUtils.recordSendTime();
        }
        presenter.sendTextMsg(this, chatId, msgBean, true, true);
    }

    @Override
    public void onGroupOnline() {
        super.onGroupOnline();
        refreshChat();
    }

    @Override
    public void onMessageClick(MsgBean msgBean, int pos) {
        super.onMessageClick(msgBean, pos);
    }

    @Override
    public MsgBean buildTextMessage(String strContent) {

        LogUtils.d(strContent);
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(10);
        msgBean.setMessage_mode(2);
        TextFormatter textFormatter = TextFormatter.getInstance();
        // The @ info is read and then cleared, so each mention set goes with exactly one message.
        // An empty mention set is still stored in the JSON.
        String atContent = textFormatter.getAtInfo();
        textFormatter.clearAtInfo();

        TextMsgContent textMsgContent = new TextMsgContent();
        textMsgContent.setContent(strContent);
        textMsgContent.setAtInfo(atContent);
        msgBean.setContent(GsonHolder.getGson().toJson(textMsgContent));

        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        if (presenter.getGroupInfo() != null && !TextUtils.isEmpty(presenter.getGroupInfo().getNickname_ingroup())) {
            msgBean.setFromNickName(presenter.getGroupInfo().getNickname_ingroup());
        } else {
            msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        }
        return msgBean;
    }

    /**
     * Returns the userId of the first member whose role is "2", or an empty string if that entry
     * has no userId. It returns "0" when there is no such member, no group record, or a
     * JSONException.
     */
    public String getAdminUserId() {
        GroupBean g_info = presenter.getGroupInfo();
        if (g_info != null) {
            String list = g_info.getGroupMemberList();
            try {
                JSONArray jsonArray = new JSONArray(list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String role = item.optString("role", "0");
                    if ("2".equals(role)) {
                        return item.optString("userId", "");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "0";
    }

    @Override
    public void onFileUploadChanged(MsgBean msg, boolean success) {
        super.onFileUploadChanged(msg, success);
        // Each upload callback lets the base class update the message, then hands the result to
        // the matching presenter send method for this group.
        presenter.sendFileMsg(GroupChatActivity.this, chatId, msg, success, true);
    }

    @Override
    public void onImageUploadChanged(MsgBean msg, boolean success) {
        super.onImageUploadChanged(msg, success);
        presenter.sendImageMsg(GroupChatActivity.this, chatId, msg, success, true);
    }

    @Override
    public void onVideoUploadChanged(MsgBean msg, boolean success) {
        super.onVideoUploadChanged(msg, success);
        presenter.sendVideoMsg(GroupChatActivity.this, chatId, msg, success, true);
    }

    @Override
    public void onAudioUploadChanged(MsgBean msg, boolean success) {
        super.onAudioUploadChanged(msg, success);
        presenter.sendVoiceMsg(GroupChatActivity.this, chatId, msg, success, true);
    }

    @Override
    public void showApplyPopup(int applyNewsCount, ApplyJoinGroupSpContent content) {
        // The badge view is looked up only once and then reused by setGroupLocked and later calls.
        if (tv_num == null) {
            tv_num = findViewById(R.id.tv_num);
        }

        // Zero or a negative count hides the badge; 1 to 99 shows the number and above 99 shows
        // "99+". The raw count is stored on the group record as a string.
        if (applyNewsCount <= 0) {
            tv_num.setVisibility(View.GONE);
        } else {
            if (applyNewsCount > 99) {
                tv_num.setText("99+");
            } else {
                tv_num.setText(applyNewsCount + "");
            }
            tv_num.setVisibility(View.VISIBLE);
        }
        if (presenter.getGroupInfo() != null) {
            presenter.getGroupInfo().setJoinGroupRequestNum(applyNewsCount + "");
        }

        // The popup appears only when apply content exists and is still unread; onApplyNewsClick
        // marks it read.
        if (content != null) {
            if (!content.isReaded) {
                showApplyPopup(rightIcon, applyNewsCount);
            }
        }

    }

}
