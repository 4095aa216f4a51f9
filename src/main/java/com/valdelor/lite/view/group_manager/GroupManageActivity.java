/*
 * Shows a group's management settings screen, choosing which rows are visible from the caller's
 * relation to the group and setting each switch from the GroupBean passed in the launching intent.
 * Switch taps send the group's currently stored value for that setting to the presenter. The
 * matching GroupManageView callback then sets the switch, writes the status back into the
 * GroupBean and passes it to GroupSettingSyncer with that setting's code. A two-column grid shows
 * at most two members, refreshed from the presenter's member load and from the admin selector's
 * result, and a GroupMangerEvent with message type 6 closes the screen.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupMangerHeadAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityGroupManageBinding;
import com.valdelor.lite.model.bus_event.GroupMangerEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.presenter.GroupManagePresenter;
import com.valdelor.lite.shell.ShellGAA;
import com.valdelor.lite.shell.ShellGroupForbinA;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.GroupManageView;
import app.net.GroupSettingSyncer;

/**
 * 群设置
 */
public class GroupManageActivity extends GroupRelatedBaseActivity<GroupManagePresenter, ActivityGroupManageBinding> implements GroupManageView {

    /**
     * Request code that onActivityResult uses to recognise the admin selector's result; it must
     * stay distinct from any other request code this activity starts with.
     */
    public int adminRequestCode = 1000;

    /**
     * Backing list shared with memberHeadAdapter; within this class it is assigned only in
     * initViews and afterwards cleared and refilled in place, so the adapter keeps seeing the same
     * instance.
     */
    public List<GroupMemberBean> members;
    /**
     * Group being edited, read from the intent's "data" extra; the callbacks write returned
     * statuses into it so later taps send the updated value.
     */
    public GroupBean group;
    public GroupMangerHeadAdapter memberHeadAdapter;


    @Override
    public int getCenterTitleRes() {
        return R.string.group_management;
    }

    @Override
    @NonNull
    public GroupManagePresenter createPresenter() {
        return new GroupManagePresenter();
    }

    @Override
    public void initListeners() {
        bindClick(binding.llManager, this::openAdminSelector);
        bindClick(binding.llTransferGroup, this::openGroupSelector);
        // The toggle handlers pass the group's stored value, not the switch's checked state, and
        // each switch is set again from the status its callback receives.
        bindClick(binding.sbNoTalk, this::toggleGroupChat);
        bindClick(binding.sbNoChatTogether, this::togglePrivateChat);
        bindClick(binding.sbGroupInviteOk, this::toggleNeedVerify);
        bindClick(binding.sbPublicPrivateGroup, this::changeGroupType);
        bindClick(binding.sbGroupNumberOpen, this::toggleMemberShow);
        bindClick(binding.llForbid, this::openForbiddenList);
    }

    @Override
    public void initViews() {
        super.initViews();
        // getExtras() must be non-null or this line throws, while a missing "member" list is
        // tolerated and replaced with an empty one further down.
        group = getIntent().getExtras().getParcelable("data");
        members = getIntent().getParcelableArrayListExtra("member");

        binding.textview2.setText(getFormattedString(R.string.group_manager));
        binding.textview3.setText(getFormattedString(R.string.transfer_group));
        binding.textview4.setText(getFormattedString(R.string.group_chat_invitation_confirmation));

        binding.textview5.setText(getFormattedString(R.string.muted));
        binding.textview6.setText(getFormattedString(R.string.forbid_banned));
        binding.textview7.setText(getFormattedString(R.string.no_private_chat));
        binding.vNoChatTogether.setText(getFormattedString(R.string.group_no_private_instructions));

        binding.textview8.setText(getFormattedString(R.string.allows_to_display_group_members));
        binding.vGroupNumber.setText(getFormattedString(R.string.when_close_see_groupmanager_administrator));

        binding.textview9.setText(getFormattedString(R.string.public_private_group));
        binding.llPubliceView.setText(getFormattedString(R.string.group_open_instructions));

        binding.textview10.setText(getFormattedString(R.string.group_confirmation));

        // With no group passed, all visibility and switch setup is skipped and the layout's
        // default visibility stays in effect.
        if (group != null) {
            // Ownership is decided by comparing the owner uid with the logged-in user's uid; only
            // the owner gets the transfer row, and the public/private row also depends on the app
            // config.
            if (group.getG_owner_user_uid().equals(LiteApplication.getInstance().getUserInfoBean().getUser_uid())) {// 群主
                binding.llTransferGroup.setVisibility(View.VISIBLE);
                binding.vTransferGroup.setVisibility(View.VISIBLE);

                binding.llNoTalk.setVisibility(View.VISIBLE);
                binding.vNoTalk.setVisibility(View.VISIBLE);
                binding.llNoChatTogether.setVisibility(View.VISIBLE);
                binding.vNoChatTogether.setVisibility(View.VISIBLE);
                binding.llForbid.setVisibility(View.VISIBLE);
                binding.vForbid.setVisibility(View.VISIBLE);
                if (BaseApplication.getInstance().getConfig().isGroupTypePublic()) {
                    binding.llPublicPrivateGroup.setVisibility(View.VISIBLE);
                    binding.llPubliceView.setVisibility(View.VISIBLE);
                } else {
                    binding.llPublicPrivateGroup.setVisibility(View.GONE);
                    binding.llPubliceView.setVisibility(View.GONE);
                }

                binding.llGroupNumber.setVisibility(View.VISIBLE);
                binding.vGroupNumber.setVisibility(View.VISIBLE);

                // Calling the callback here also writes the type back into group and calls
                // syncSetting with code 15, so opening the screen as owner triggers that sync
                // once.
                onGroupTypeChanged(group.getType());
            } else if (group.getRole().equals("1")) {// 群管理員
                binding.llNoTalk.setVisibility(View.VISIBLE);
                binding.vNoTalk.setVisibility(View.VISIBLE);
                binding.llNoChatTogether.setVisibility(View.VISIBLE);
                binding.vNoChatTogether.setVisibility(View.VISIBLE);
                binding.llTransferGroup.setVisibility(View.GONE);
                binding.vTransferGroup.setVisibility(View.GONE);
                binding.llPublicPrivateGroup.setVisibility(View.GONE);
                binding.llPubliceView.setVisibility(View.GONE);
                binding.llForbid.setVisibility(View.VISIBLE);
                binding.vForbid.setVisibility(View.VISIBLE);
                binding.llGroupNumber.setVisibility(View.VISIBLE);
                binding.vGroupNumber.setVisibility(View.VISIBLE);
            } else {
                binding.llTransferGroup.setVisibility(View.GONE);
                binding.vTransferGroup.setVisibility(View.GONE);

                binding.llNoTalk.setVisibility(View.GONE);
                binding.vNoTalk.setVisibility(View.GONE);
                binding.llNoChatTogether.setVisibility(View.GONE);
                binding.vNoChatTogether.setVisibility(View.GONE);
                binding.llPublicPrivateGroup.setVisibility(View.GONE);
                binding.llPubliceView.setVisibility(View.GONE);
                binding.llForbid.setVisibility(View.GONE);
                binding.vForbid.setVisibility(View.GONE);
                binding.llGroupNumber.setVisibility(View.GONE);
                binding.vGroupNumber.setVisibility(View.GONE);

            }

            // Only the exact string "1" checks the switch; because the literal is the receiver of
            // equals, a null value just leaves it unchecked.
            if ("1".equals(group.getIs_need_verify())) {
                binding.sbGroupInviteOk.setChecked(true);
            } else {
                binding.sbGroupInviteOk.setChecked(false);
            }

            refreshCheckStates();

            // Integer comparison: 1 checks the switch, any other value such as 0 unchecks it.
            if (group.getIsMemberShow() == 1) {
                binding.sbGroupNumberOpen.setChecked(true);
            } else {
                binding.sbGroupNumberOpen.setChecked(false);
            }

            // The members requested here arrive through onMembersLoaded, which trims them to two
            // entries.
            presenter.loadMembers(group);
        }

        // Guarantees a non-null list before it reaches the adapter, because onActivityResult and
        // onMembersLoaded clear it without checking.
        if (members == null) members = new ArrayList<>();
        // Two columns match the cap of two members applied in onActivityResult and
        // onMembersLoaded.
        binding.rvManagerList.setLayoutManager(new GridLayoutManager(this, 2));
        memberHeadAdapter = new GroupMangerHeadAdapter(members);
        binding.rvManagerList.setAdapter(memberHeadAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupManage(GroupMangerEvent event) {
        // Message type 6 is the only GroupMangerEvent type this screen reacts to; it runs on the
        // main thread because it finishes the activity.
        if (event.getMessageType() == 6) finish();
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(requestCode,resultCode);
        // Member heads are replaced only when the result is OK, the request code is
        // adminRequestCode and the group's role is "2"; in every other case the list is left as it
        // is.
        if (resultCode == RESULT_OK) {
            if (requestCode == adminRequestCode) {
                if (group.getRole().equals("2")) {
                    List<GroupMemberBean> memberTemps = data.getParcelableArrayListExtra("data");
                    // Clearing happens before the null check, so a result without a "data" list
                    // empties the grid rather than keeping the old heads.
                    members.clear();

                    if (memberTemps != null) {
                        if (memberTemps.size() > 0) {
                            // Example: five returned members give subList(0, 2), so the first two
                            // are shown; one member is added as is; zero leaves the grid empty.
                            if (memberTemps.size() > 2) {
                                members.addAll(memberTemps.subList(0, 2));
                            } else {
                                members.addAll(memberTemps);
                            }
                        }
                    }
                    memberHeadAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_manage;
    }

    @Override
    public void onMembersLoaded(List<GroupMemberBean> members) {
        // The parameter shadows the field, so this.members is the adapter's list and members is
        // the incoming one; refilling the same instance is what lets notifyDataSetChanged show the
        // new entries, e.g. three loaded members show the first two.
        this.members.clear();
        if (members != null) {
            if (members.size() > 0) {
                if (members.size() > 2) {
                    this.members.addAll(members.subList(0, 2));
                } else {
                    this.members.addAll(members);
                }
            }
        }
        memberHeadAdapter.notifyDataSetChanged();
    }


    /**
     * 打开群管理(群主)
     */
    private void openAdminSelector(Object o) throws Exception {
        // The group goes into a Bundle under "data", the key initViews reads, and the result
        // returns to onActivityResult through adminRequestCode.
        Intent intent = new Intent(GroupManageActivity.this, ShellGAA.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", group);
        intent.putExtras(bundle);
        startActivityForResult(intent, adminRequestCode);
    }

    /**
     * 打开群选
     */
    private void openGroupSelector(Object o) throws Exception {
        Intent intent = new Intent(GroupManageActivity.this, ShellGroupSelectorA.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", group);
        intent.putExtras(bundle);
        // Started without a result; the extra "type" with value 1 is passed to the selector as it
        // is.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 群聊开关
     */
    private void toggleGroupChat(Object o) throws Exception {
        // Sends the group id, the in-group nickname and the current group-chat value;
        // onGroupChatChanged is the callback that updates the switch and group for this setting.
        presenter.toggleMuteGroup(group.getG_id(), group.getNickname_ingroup(), group.getIs_group_chat());
    }

    /**
     * 私聊开关
     */
    private void togglePrivateChat(Object o) throws Exception {
        // Calls the presenter's modifyNickname with the current private-chat value;
        // onPrivateChatChanged is the callback that updates the switch and group for this setting.
        presenter.modifyNickname(group.getG_id(), group.getNickname_ingroup(), group.getIs_private_chat());
    }

    /**
     * 邀请确认开关
     */
    private void toggleNeedVerify(Object o) throws Exception {
        // Sends the current need-verify value; onNeedVerifyChanged is the callback that stores the
        // new one.
        presenter.toggleGroupStatus(group.getG_id(), group.getNickname_ingroup(), group.getIs_need_verify());
    }

    /**
     * 群类型切换
     */
    private void changeGroupType(Object o) throws Exception {
        // Sends the current type through the presenter's toggleAdmin; onGroupTypeChanged is the
        // callback that stores the new type.
        presenter.toggleAdmin(group.getG_id(), group.getNickname_ingroup(), group.getType());
    }

    /**
     * 开启关闭群成员显示
     */
    private void toggleMemberShow(Object o) throws Exception {
        // The int flag is sent as a string, e.g. 1 becomes "1", the same form onMemberShowChanged
        // parses back.
        presenter.toggleUserStatus(group.getG_id(), group.getIsMemberShow() + "");
    }

    /**
     * 禁言群员
     */
    private void openForbiddenList(Object o) throws Exception {
        Intent intent = new Intent(GroupManageActivity.this, ShellGroupForbinA.class);
        // Only the group id is passed to this screen, under the key "groupId".
        intent.putExtra("groupId", group.getG_id());
        startActivity(intent);
    }

    @Override
    public void onPrivateChatChanged(String status) {
        if ("1".equals(status)) {
            binding.sbNoChatTogether.setChecked(true);
        } else {
            binding.sbNoChatTogether.setChecked(false);
        }
        // Storing the status keeps the next togglePrivateChat call sending the new value;
        // syncSetting receives code 2 for this setting.
        group.setIs_private_chat(status);
        GroupSettingSyncer.syncSetting(2, status);
    }

    /**
     * 刷新开关状态
     */
    private void refreshCheckStates() {
        // Sets the two chat switches from group; it is called only from initViews, and later
        // changes arrive through onGroupChatChanged and onPrivateChatChanged.
        if ("1".equals(group.getIs_group_chat())) {
            binding.sbNoTalk.setChecked(true);
        } else {
            binding.sbNoTalk.setChecked(false);
        }

        if ("1".equals(group.getIs_private_chat())) {
            binding.sbNoChatTogether.setChecked(true);
        } else {
            binding.sbNoChatTogether.setChecked(false);
        }
    }

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    @Override
    public void onMemberShowChanged(String status) {
        if ("1".equals(status)) {
            binding.sbGroupNumberOpen.setChecked(true);
        } else {
            binding.sbGroupNumberOpen.setChecked(false);
        }
        // Integer.parseInt throws NumberFormatException for a null or non-numeric status, so the
        // status must be a numeric string such as "0" or "1"; syncSetting then receives code 16.
        group.setIsMemberShow(Integer.parseInt(status));
        GroupSettingSyncer.syncSetting(16, status);
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {

    }

    @Override
    public void onGroupTypeChanged(String type) {
        // Type "1", null or "" unchecks the switch; any other value, e.g. "2", checks it.
        if ("1".equals(type) || TextUtils.isEmpty(type)) {
            binding.sbPublicPrivateGroup.setChecked(false);
        } else {
            binding.sbPublicPrivateGroup.setChecked(true);
        }
        // The type is stored before syncing so later changeGroupType calls send it; syncSetting
        // receives code 15.
        group.setType(type);
        GroupSettingSyncer.syncSetting(15, type);
    }

    @Override
    public void onNeedVerifyChanged(String status) {
        if ("1".equals(status)) {
            binding.sbGroupInviteOk.setChecked(true);
        } else {
            binding.sbGroupInviteOk.setChecked(false);
        }
        // Stored so the next toggleNeedVerify call sends the new value; syncSetting receives code
        // 3.
        group.setIs_need_verify(status);
        GroupSettingSyncer.syncSetting(3, status);
    }

    @Override
    public void onGroupChatChanged(String status) {
        if ("1".equals(status)) {
            binding.sbNoTalk.setChecked(true);
        } else {
            binding.sbNoTalk.setChecked(false);
        }
        // Stored so the next toggleGroupChat call sends the new value; syncSetting receives code
        // 1.
        group.setIs_group_chat(status);
        GroupSettingSyncer.syncSetting(1, status);
    }

}
