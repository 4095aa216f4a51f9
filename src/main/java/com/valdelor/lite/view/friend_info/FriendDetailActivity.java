/*
 * Shows another user's profile and turns its main button into add, accept or send-message
 * depending on what the loaded profile says about the relation. initViews reads the intent extras,
 * asks the presenter to load the user by uid and/or by wallet, requests the group mute expiry, and
 * decides from the viewer's role which group-only rows appear. The presenter's callbacks
 * (showUserInfo, setBanTime, refreshBanState, onDescriptionChanged, showSendMessageButton) fill
 * the layout and set relationState, which the button handlers pass back to the presenter. EventBus
 * events of matching types reload the profile.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityFriendDetailBinding;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import com.valdelor.lite.model.bus_event.OnlineEvent;
import com.valdelor.lite.model.bus_event.SynchronizationGroupEvent;
import com.valdelor.lite.presenter.FriendDetailPresenter;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellFriendManagerA;
import com.valdelor.lite.shell.ShellSelectBannedA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.AppLogger2;
import app.net.FriendDetailView;
import app.net.ImageLoader;
import app.net.StringUtils3;
import app.net.TimeUtils;
import app.net.ToastUtils;

public class FriendDetailActivity extends FriendRelatedBaseActivity<FriendDetailPresenter, ActivityFriendDetailBinding> implements FriendDetailView {

    /**
     * All of these except joinGroupUserId are copied from intent extras in initViews;
     * joinGroupUserId is filled only when showUserInfo builds a joined-by text.
     */
    private String uid, groupId, role, message, friendAddType, joinGroupUserId, guid, wallet, meRole;
    private boolean fromGroup;
    /**
     * banTime is the mute value last applied through setBanTime, where -1 means not muted;
     * pendingBanTime keeps the value picked in onActivityResult until refreshBanState copies it
     * over.
     */
    private long banTime, pendingBanTime;
    /**
     * Stays at the field default 0 until showUserInfo or showSendMessageButton sets it; with 0,
     * onAddFriendClick skips the friendAddType derivation and passes 0 to the presenter.
     */
    private int relationState;//关系状态 1：未添加,2:已添加,3:待通过验证

    /**
     * Restyles the inherited back button with a dark shape and white icon, and binds the title-bar
     * menu icon plus both bottom buttons; initViews runs this right after super.initViews.
     */
    private void initClickListeners() {
        backView.setBackgroundResource(R.drawable.shape_20_0_000000);
        backIcon.setImageResource(R.drawable.back_white);

        bindClick(rightIconView, this::openFriendManager);
        bindClick(binding.addFriendButton, this::onAddFriendClick);
        bindClick(binding.sendMessageButton, this::onSendMessageClick);
    }

    @Override
    public int getRightIconRes() {
        return R.drawable.right_menu_icon;
    }

    @Override
    public int getRightIconVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void showLoadFailed() {
        // The add button stays hidden until a later successful load reaches showUserInfo, which
        // makes it visible again.
        ToastUtils.showToast(getFormattedString(R.string.the_program_network_is_getting_worse));
        binding.addFriendButton.setVisibility(View.GONE);
    }

    @Override
    public void showSendMessageButton() {
        // Setting state 2 means the next main-button press goes to the presenter as a send-message
        // action instead of an add.
        relationState = 2;
        binding.addFriendButton.setText(getFormattedString(R.string.Send_a_message));
        rightIconView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_detail;
    }

    @Override
    public void initListeners() {
        // The ban and joined-by rows are only made visible in group context by initViews; taps on
        // groupIntoText do nothing until joinGroupUserId is set.
        bindClick(binding.banLayout, this::onBanClick);
        bindClick(binding.groupIntoText, this::openGroupMemberDetail);
        bindClick(binding.descriptionLabel, o -> presenter.openRemarkEditor(this));
    }

    @Override
    public void initViews() {
        // The base class registers this activity on the EventBus here, so the @Subscribe methods
        // below only receive events after this call.
        super.initViews();
        initClickListeners();
        uid = getIntent().getStringExtra("uid");
        fromGroup = getIntent().getBooleanExtra("from_group", false);
        role = getIntent().getStringExtra("role");
        meRole = getIntent().getStringExtra("meRole");
        guid = getIntent().getStringExtra("guid");
        groupId = getIntent().getStringExtra("group_id");
        wallet = getIntent().getStringExtra("wallet");
        message = getIntent().getStringExtra("message");
        friendAddType = getIntent().getStringExtra("friendAddType");
        // Both uid and wallet may be present, in which case two loads are issued, the wallet one
        // flagged true; each result goes through the same showUserInfo callback.
        if (!TextUtils.isEmpty(uid)) {
            //获取用户信息
            presenter.loadUserInfo(false, uid, groupId);
        }
        if (!TextUtils.isEmpty(wallet)) {
            //获取用户信息
            presenter.loadUserInfo(true, wallet, groupId);
        }
        // Both rows start hidden and only change when opened from a group. Viewer role "2" gets
        // the ban row for anyone but themselves, role "1" only for members whose role is "0", and
        // every role except "0" sees the joined-by row. Example: meRole "1", role "1" gives ban
        // hidden and joined-by shown.
        int showBan = View.GONE;
        int showGroupInto = View.GONE;
        if (fromGroup) {
            if (meRole.equals("2")) {
                if (!uid.equals(BaseApplication.getInstance().getUserInfoBean().getUser_uid())) {
                    showBan = View.VISIBLE;
                }
            }
            if (meRole.equals("1")) {
                if (role.equals("0")) {
                    showBan = View.VISIBLE;
                }
            }
            if (meRole.equals("0")) {
                showGroupInto = View.GONE;
            } else {
                showGroupInto = View.VISIBLE;
            }
        }
        binding.banLayout.setVisibility(showBan);
        binding.banDivider.setVisibility(showBan);
        binding.groupIntoLayout.setVisibility(showGroupInto);
        binding.groupIntoDivider.setVisibility(showGroupInto);
        // Issued regardless of fromGroup; until setBanTime is called, banTime keeps its default 0.
        presenter.loadForbidExpireTime(groupId, uid);
        // Provisional label; showUserInfo replaces it once the relation is known.
        binding.addFriendButton.setText(getFormattedString(R.string.add_friend));

        binding.descriptionLabel.setText(getFormattedString(R.string.set_note_description));
        binding.banLabel.setText(getFormattedString(R.string.set_banned));
        binding.lastActiveTimeLabel.setText(getFormattedString(R.string.last_active_time));
        binding.signatureLabel.setText(getFormattedString(R.string.signature));
        binding.teamMemberLabel.setText(getFormattedString(R.string.team_member));
        binding.groupIntoTypeLabel.setText(getFormattedString(R.string.group_into_type));
    }

    private void onBanClick(Object obj) throws Exception {
        openSelectBanned();
    }


    /**
     * Opens the profile of the member recorded as bringing this user into the group. Only "uid" is
     * passed, so the new screen starts with from_group false and no group rows.
     */
    private void openGroupMemberDetail(Object obj) throws Exception {
        if (TextUtils.isEmpty(joinGroupUserId)) {
            return;
        }
        Intent intent = new Intent(this, ShellFriendDetailA.class);
        intent.putExtra("uid", joinGroupUserId);
        startActivity(intent);
    }

    /**
     * Does nothing before a profile has loaded; the "user" key matches what
     * FriendManagerActivity.initViews reads back with getSerializable.
     */
    private void openFriendManager(Object obj) throws Exception {
        if (presenter.getUserInfo() == null) {
            return;
        }
        try {
            Intent intent = new Intent(this, ShellFriendManagerA.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", presenter.getUserInfo());
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAddFriendClick(Object obj) throws Exception {
        if (presenter.getUserInfo() == null) {
            return;
        }

        // Only for a not-yet-added user is friendAddType derived from how the screen was opened:
        // "0" for a uid, "1" for a wallet, and wallet wins when both are set. In other states the
        // intent's friendAddType is passed through unchanged.
        if (relationState == 1) {
            if (!TextUtils.isEmpty(uid)) {
                friendAddType = "0";
            }
            if (!TextUtils.isEmpty(wallet)) {
                friendAddType = "1";
            }
        }
        presenter.onActionClick(relationState, friendAddType, presenter.getUserInfo().getUser_uid(), this);
    }

    private void onSendMessageClick(Object obj) throws Exception {
        if (presenter.getUserInfo() == null) {
            return;
        }
        // Hard-codes state 2, so this secondary button always asks for the send-message action
        // whatever relationState holds.
        presenter.onActionClick(2, friendAddType, presenter.getUserInfo().getUser_uid(), this);
    }

    private void openSelectBanned() {
        // The current banTime is handed to the picker, and request code 101 is what
        // onActivityResult matches to read its answer.
        Intent intent = new Intent(this, ShellSelectBannedA.class);
        intent.putExtra("time", banTime);
        intent.putExtra("uid", uid);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onRemarkChanged(String alias) {
        setRemark(alias);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed pick always updates pendingBanTime, but setForbidStatus is only requested
        // when the picked time differs from the current banTime; e.g. current -1 and picked -1
        // sends nothing. Any other result, including a cancelled 101, is left to the presenter.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            int day = data.getIntExtra("type", 0);
            // This local shadows the field, which is why the comparison below uses this.banTime.
            long banTime = data.getLongExtra("time", 0l);
            pendingBanTime = banTime;
            if (this.banTime != banTime) {
                presenter.setForbidStatus(groupId, uid, day, banTime);
            }

        } else {
            presenter.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onDescriptionChanged(String content) {
        // Non-empty text switches the label to the description title (with two trailing spaces)
        // and shows the text; empty text restores the prompt label and hides the text view.
        if (!TextUtils.isEmpty(content)) {
            binding.descriptionLabel.setText(getFormattedString(R.string.description) + "  ");
            binding.descriptionText.setText(content);
            binding.descriptionText.setVisibility(View.VISIBLE);
        } else {
            binding.descriptionLabel.setText(getFormattedString(R.string.set_note_description));
            binding.descriptionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshBanState() {
        // The displayed mute state changes only here or in setBanTime, not when the picker
        // returns.
        setBanTime(pendingBanTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlinestatus(OnlineEvent onlineEvent) {
        setOnlineStatus(onlineEvent.isOnLine());
    }

    @Override
    public void setBanTime(long banTime) {
        this.banTime = banTime;
        // Only -1 blanks the status; every other value, 0 included, shows the muted label.
        binding.banStatusText.setText(banTime == -1 ? "" : "禁言中");
    }

    @Override
    public void showUserInfo(UserInfoBean checkFriend) {
        binding.addFriendButton.setVisibility(View.VISIBLE);
        // An empty last-online string becomes 0, which shows an empty field instead of a formatted
        // time.
        long last_time = !TextUtils.isEmpty(checkFriend.getLastLineTime()) ? Long.parseLong(checkFriend.getLastLineTime()) : 0;
        if (last_time != 0) {
            binding.lastActiveTimeText.setText(TimeUtils.formatTime(last_time));
        } else {
            binding.lastActiveTimeText.setText("");
        }
        setOnlineStatus(checkFriend.getOnline());
        // Request mode needs a non-empty message extra and a user who is not yet a friend. On
        // one's own profile only the main button is hidden; otherwise it becomes the accept button
        // and send-message is hidden. In both cases the menu icon is hidden and relationState
        // becomes 3.
        if (!TextUtils.isEmpty(message) && !checkFriend.isFriend()) {//验证信息
            if (checkFriend.getUser_uid().equals(LiteApplication.getInstance().getUserInfoBean().getUser_uid())) {
                binding.addFriendButton.setVisibility(View.GONE);
            } else {
                binding.addFriendButton.setText(getFormattedString(R.string.Through_the_verification));
                binding.sendMessageButton.setVisibility(View.GONE);
                binding.sendMessageDivider.setVisibility(View.GONE);
            }
            rightIconView.setVisibility(View.GONE);
            binding.verificationMessageText.setVisibility(View.VISIBLE);
            binding.verificationMessageText.setText(checkFriend.getNickname() + ":" + message);
            relationState = 3;
        } else {//不是验证消息
            // From here the relation decides the buttons: own profile hides everything and leaves
            // relationState as it was, a friend gives 2, anyone else gives 1.
            binding.verificationMessageText.setVisibility(View.GONE);
            //判断按钮状态
            //是否是自己
            if (checkFriend.getUser_uid().equals(LiteApplication.getInstance().getUserInfoBean().getUser_uid())) {
                rightIconView.setVisibility(View.GONE);
                binding.addFriendButton.setVisibility(View.GONE);
                binding.sendMessageButton.setVisibility(View.GONE);
                binding.sendMessageDivider.setVisibility(View.GONE);
            } else if (checkFriend.isFriend()) {//是好友,显示发送按钮
                rightIconView.setVisibility(View.VISIBLE);
                binding.addFriendButton.setText(getFormattedString(R.string.Send_a_message));
                binding.sendMessageButton.setVisibility(View.VISIBLE);
                binding.sendMessageDivider.setVisibility(View.VISIBLE);
                //关系状态
                relationState = 2;
            } else { //未添加
                rightIconView.setVisibility(View.GONE);
                binding.addFriendButton.setText(getFormattedString(R.string.add_friends));
                binding.sendMessageButton.setVisibility(View.GONE);
                binding.sendMessageDivider.setVisibility(View.GONE);
                //关系状态
                relationState = 1;
            }
        }

        // The team row needs both a parent id equal to StringUtils3.getParentId() and a non-empty
        // team name; every other case hides it.
        if (StringUtils3.getParentId().equals(checkFriend.getParent_id())) {
            if (!TextUtils.isEmpty(checkFriend.getTeam_name())) {
                binding.teamLayout.setVisibility(View.VISIBLE);
                binding.teamDivider.setVisibility(View.VISIBLE);
                binding.teamNameText.setText(checkFriend.getTeam_name());
            } else {
                binding.teamLayout.setVisibility(View.GONE);
                binding.teamDivider.setVisibility(View.GONE);
            }
        } else {
            binding.teamLayout.setVisibility(View.GONE);
            binding.teamDivider.setVisibility(View.GONE);
        }
        // An empty desc2 leaves the description row as it already was rather than resetting it.
        if (!TextUtils.isEmpty(checkFriend.getDesc2())) {
            binding.descriptionLabel.setText(getFormattedString(R.string.description) + "  ");
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(checkFriend.getDesc2());
        }
        //加载用户头像
        AvatarDefaults.getInstance()
                .cacheUserInfo(checkFriend);

        // The user is cached in AvatarDefaults first, then the URL is built from uid and avatar
        // file name and handed to ImageLoader.
        String path = AvatarManager.getInstance().getAvatarUrl(checkFriend.getUser_uid(), checkFriend.getUserAvatarFileName());

        ImageLoader.loadImage(this, path, binding.avatarImage);
        AppLogger2.logDebug("加载的头像地址:" + path);
        //性别 0-->女, 1-->男, 2-->未知
        switch (Integer.parseInt(checkFriend.getUser_sex())) {
            case 0:
                binding.sexIcon.setBackgroundResource(R.drawable.female_icon);
                break;
            case 1:
                binding.sexIcon.setBackgroundResource(R.drawable.male_icon);
                break;
            // Unknown sex hides the icon; values outside 0–2 leave it untouched.
            case 2:
                binding.sexIcon.setVisibility(View.GONE);
                break;
            default:
                break;

        }
        binding.signatureText.setText(checkFriend.getWhatsUp());
        setRemark(checkFriend.getRemarks());
        // A missing user name shows as "-" after the ID label.
        String userId = TextUtils.isEmpty(checkFriend.getUserName()) ? "-" : checkFriend.getUserName();
        binding.idText.setText(getFormattedString(R.string.id) + ": " + userId);
        // Type 0 shows the unknown label. Otherwise a viewer with role "2" always gets the
        // group_into wording, others get group_into for type 3 and scan_into for type 4; any other
        // type leaves ss null, so neither the text nor joinGroupUserId changes.
        if (this.fromGroup) {
            if (checkFriend.getJoinGroupType() == 0) {
                binding.groupIntoText.setText(getFormattedString(R.string.the_unknown));
            } else {
                SpannableString ss = null;
                if (meRole.equals("2")) {
                    ss = new SpannableString(String.format(getFormattedString(R.string.group_into), checkFriend.getJoinGroupUserNick()));
                    // The coloured range is derived from the nickname length alone: for nickname
                    // "Ann" group_into colours characters 0–3, so it matches the nickname only
                    // when the formatted string starts with it.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_248CFF)), 0, checkFriend.getJoinGroupUserNick().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (checkFriend.getJoinGroupType() == 3) {
                    ss = new SpannableString(String.format(getFormattedString(R.string.group_into), checkFriend.getJoinGroupUserNick()));
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_248CFF)), 0, checkFriend.getJoinGroupUserNick().length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (checkFriend.getJoinGroupType() == 4) {
                    ss = new SpannableString(String.format(getFormattedString(R.string.scan_into), checkFriend.getJoinGroupUserNick()));
                    // Here the range is shifted by 3: nickname "Ann" colours characters 3–6,
                    // matching only when three characters precede the nickname in scan_into.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_248CFF)), 3, checkFriend.getJoinGroupUserNick().length() + 3,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (ss != null) {
                    // Set only together with a built text, which is what lets
                    // openGroupMemberDetail act.
                    joinGroupUserId = checkFriend.getJoinGroupUserId();
                    binding.groupIntoText.setText(ss);
                }
            }
        }
    }

    /**
     * With a remark, the remark becomes the main name and the nickname moves to the secondary
     * line; without one the nickname is the main name. It reads presenter.getUserInfo(), so it is
     * meant for use once a profile has loaded, as from showUserInfo and onRemarkChanged.
     */
    public void setRemark(String remark) {
        if (!TextUtils.isEmpty(remark)) {
            binding.nicknameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(remark);
            binding.nicknameText.setText(getFormattedString(R.string.nickname) + ":" + presenter.getUserInfo().getNickname());
        } else {
            binding.nameText.setText(presenter.getUserInfo().getNickname());
            binding.nicknameText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnlineStatus(boolean onLine) {
        // When the app config turns online display off, the indicator, its row and divider are
        // hidden and the onLine value is ignored.
        if (!LiteApplication.getInstance().getConfig().isShowUserOnline()) {
            binding.onlineIndicator.setVisibility(View.GONE);
            binding.onlineStatusLayout.setVisibility(View.GONE);
            binding.onlineStatusDivider.setVisibility(View.GONE);
            return;
        }
        binding.onlineIndicator.setEnabled(onLine);
    }

    @NonNull
    @Override
    public FriendDetailPresenter createPresenter() {
        return new FriendDetailPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddFriendEvent(FriendApplyBusEvent friendApplyBusEvent) {
        // Only type 2 matters; it reloads the profile with the same uid/wallet rules as initViews
        // so the buttons reflect the new relation.
        if (friendApplyBusEvent.getType() == 2) {
            if (!TextUtils.isEmpty(uid)) {
                //获取用户信息
                presenter.loadUserInfo(false, uid, groupId);
            }
            if (!TextUtils.isEmpty(wallet)) {
                //获取用户信息
                presenter.loadUserInfo(true, wallet, groupId);
            }
        }
    }

    /**
     * Replaces the base dispatcher: there is no current-chat-id check and no name or notice
     * handling, and type 3 reloads by uid only, without the wallet path.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationGroupEvent(SynchronizationGroupEvent synchronizationGroupEvent) {
        if (synchronizationGroupEvent.getType() == 3) {
            //获取用户信息
            presenter.loadUserInfo(false, uid, groupId);
        }
    }

    @Override
    public void onFriendDeleted(DeleteFriendEvent deleteFriendEvent) {
        presenter.removeFriendInfo();
    }
}
