/*
 * Runs the group-information screen. initViews reads a GroupBean from the launching intent's
 * "data" extra, fills the labels and switches from it, and asks the presenter to load members.
 * initListeners then wires each row to a dialog, a child screen or a presenter call. Presenter
 * results return through the GroupInfoView callbacks, which update the views, write the change
 * into the shared groupBean and, for top, do-not-disturb, name and nickname, pass it to
 * GroupSettingSyncer. EventBus subscriptions and results from child screens keep groupBean, the
 * member list, the avatar and the join-request count current, and finish hands that count back to
 * the caller.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupInfoMemberAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityGroupInfoBinding;
import com.valdelor.lite.model.bean.TwoWayDeleteBean;
import com.valdelor.lite.model.bus_event.ClearAllMsgEvent;
import com.valdelor.lite.model.bus_event.GroupMangerEvent;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.model.bus_event.NoticeEvent;
import com.valdelor.lite.presenter.GroupInfoPresenter;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellCreateGroupA;
import com.valdelor.lite.shell.ShellGroupManageA;
import com.valdelor.lite.shell.ShellGroupNoticeA;
import com.valdelor.lite.shell.ShellGroupQrCodeA;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.lite.shell.ShellIntoGroupNewsA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.view.conversation.CreateGroupActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AvatarDefaults;
import app.net.ActionSheetDialog;
import com.blankj.utilcode.util.ActivityUtils;
import org.greenrobot.eventbus.EventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import app.net.ToastUtils;
import app.net.GroupSettingSyncer;
import app.net.ClickHandler;
import app.net.ConfirmDialog;
import app.net.ConfirmDialog2;
import app.net.ConfirmDialog4;
import app.net.DialogFactory;
import app.net.InputDialog;
import app.net.EmojiNavigator;
import app.net.FileUploader;
import app.net.GroupInfoView;
import app.net.GroupStore;
import app.net.ImageLoader;
import app.net.MessageStore;
import app.net.NoPromptSwitchListener;
import app.net.StringUtils2;
import app.net.StringUtils3;
import app.net.TopSwitchListener;
import app.net.UploadCallback;

public class GroupInfoActivity extends GroupRelatedBaseActivity<GroupInfoPresenter, ActivityGroupInfoBinding> implements GroupInfoView {


    /**
     * The same list instance is given to memberAdapter in initViews, so it is changed in place and
     * never replaced; otherwise the adapter would keep showing a stale list.
     */
    public List<GroupMemberBean> memberList;
    public GroupInfoMemberAdapter memberAdapter;

    /**
     * Request codes for the member selector (1000) and the invite screen (1001); onActivityResult
     * compares against them to decide when to reload members.
     */
    private static int requestCodeSelectMember = 1000;
    private static int requestCodeCreateGroup = 1001;
    public GroupBean groupBean;
    /**
     * Set only by showMemberCount and passed to the selector as the "count" extra; it stays 0
     * until the presenter first reports a count.
     */
    private int memberCount;
    /**
     * Request code for the join-request screen, whose result carries the updated pending count
     * under "applyNum".
     */
    private static final int REQUEST_APPLY_NUM = 1002;

    /**
     * Clears and refills the list the adapter already holds, then redraws it. An empty members
     * list leaves the grid empty.
     */
    @Override
    public void showGroupMembers(List<GroupMemberBean> members) {
        this.memberList.clear();
        this.memberList.addAll(members);
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the flag as the string "1" or "0", the same form that onActivityResult tests when
     * deciding whether an invite reloads the members.
     */
    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
        super.onGroupVerificationChanged(event);
        if(event.isVerification()){
            groupBean.setIs_need_verify("1");
        }else {
            groupBean.setIs_need_verify("0");
        }
    }

    /**
     * Skips the update when groupBean or binding is null, so a rename pushed before the views are
     * set up is dropped.
     */
    @Override
    public void onGroupNameChanged(Message.NameGroupMessage message) {
        super.onGroupNameChanged(message);
        if(groupBean !=null && binding !=null) {
            groupBean.setG_name(message.getGName());
            binding.groupNameText.setText(message.getGName());
        }
    }

    @Override
    public void onKingChanged(KingChangeEvent kingChangeEvent) {

    }

    @Override
    public @NonNull
    GroupInfoPresenter createPresenter() {
        return new GroupInfoPresenter();
    }

    @Override
    public void showMemberCount(String groupCount) {
        // The raw count fills the formatted label. For "12", memberCount becomes 12. A non-numeric
        // string makes parseInt throw before the label is set or the event is posted.
        String count = getFormattedString(R.string._0_people,groupCount);
        memberCount = Integer.parseInt(groupCount);
        binding.groupNumText.setText(count);
        // Broadcasts the count as a GroupMangerEvent of type 12. This activity's own groupManage
        // has no case for 12, so it ignores the event.
        GroupMangerEvent groupMangerEvent = new GroupMangerEvent();
        groupMangerEvent.setValue(groupCount);
        groupMangerEvent.setMessageType(12);
        EventBus.getDefault().post(groupMangerEvent);
    }

    @Override
    public void onGroupExited() {
        // Finishes every activity above ShellMainA, leaving the main screen on top after a leave
        // or dismiss completes.
        ActivityUtils.finishToActivity(ShellMainA.class, false);
    }


    /**
     * Role "1" or "2" shows the management row, the name-edit icon and the avatar-edit hint, and
     * refreshes the join-request row. Only role "2" gets the dismiss label, and it gets the
     * two-way delete row only when the app config flag is the string "true". Every other role
     * hides all of these rows and shows the exit label.
     */
    public void refreshOwnerUi() {
        if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1")) {
            updateApplyNum(groupBean.getJoinGroupRequestNum());
            binding.managerLayout.setVisibility(View.VISIBLE);
            binding.editNameIcon.setVisibility(View.VISIBLE);
            binding.editGroupImageHint.setVisibility(View.VISIBLE);
            if (groupBean.getRole().equals("2")) {
                if (BaseApplication.getInstance().getConfig().getMessageBilateralDel().equals("true")){
                    binding.clearTwoAllLayout.setVisibility(View.VISIBLE);
                    binding.clearTwoLine.setVisibility(View.VISIBLE);
                }else {
                    binding.clearTwoAllLayout.setVisibility(View.GONE);
                    binding.clearTwoLine.setVisibility(View.GONE);
                }
                binding.exitText.setText(getFormattedString(R.string.dismiss_group_chat));
            } else {
                binding.exitText.setText(getFormattedString(R.string.exit_group_chat));
                binding.clearTwoAllLayout.setVisibility(View.GONE);
                binding.clearTwoLine.setVisibility(View.GONE);
            }
        } else {
            binding.clearTwoAllLayout.setVisibility(View.GONE);
            binding.clearTwoLine.setVisibility(View.GONE);
            binding.editGroupImageHint.setVisibility(View.GONE);
            binding.intoGroupNewsLayout.setVisibility(View.GONE);
            binding.managerLayout.setVisibility(View.GONE);
            binding.editNameIcon.setVisibility(View.GONE);
            binding.exitText.setText(getFormattedString(R.string.exit_group_chat));
        }
    }

    @Override
    public void onClearHistorySuccess() {
        // Posts ClearAllMsgEvent with the group id so that subscribers elsewhere can drop their
        // copies of this group's messages.
        EventBus.getDefault().post(new ClearAllMsgEvent(groupBean.getG_id()));
        ToastUtils.showToast(getFormattedString(R.string.cleared));
    }


    @Override
    public void onGroupNameModified(String gName) {
        binding.groupNameText.setText(gName);
        groupBean.setG_name(gName);
        GroupSettingSyncer.syncSetting(7, gName);
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_chat_information;
    }


    @Override
    public void onGroupNicknameModified(String nickname) {
        binding.myNameText.setText(nickname);
        // An empty nickname shows the account nickname instead, while groupBean still stores the
        // empty string, which is then synced under code 8.
        if (TextUtils.isEmpty(nickname)){
            binding.myNameText.setText(BaseApplication.getInstance().getUserInfoBean().getNickname());
        }else {
            binding.myNameText.setText(nickname);
        }
        groupBean.setNickname_ingroup(nickname);
        GroupSettingSyncer.syncSetting(8, nickname);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_info;
    }


    public void handleClickA(Object o) {
        presenter.toggleTopChat(groupBean);
    }


    public void handleClickB(Object o) {
        presenter.toggleNoPrompt(groupBean);
    }


    public void handleExitGroup(Object o) {
        EmojiNavigator.navigate(this);
    }

    /**
     * The ownership check picks the path: an owner goes through queryGroupOwner and anyone else
     * through queryAndRemoveGroup with the group id. The dialog is dismissed before either request
     * starts.
     */
    private void confirmDismissOrExit(ConfirmDialog2 confirmDialog2, boolean isOwner, String importNum) {
        confirmDialog2.dismiss();
        //是否是群主
        if (isOwner) {
            presenter.queryGroupOwner(groupBean);
        } else {
            presenter.queryAndRemoveGroup(groupBean.getG_id(), groupBean);
        }
    }

    @Override
    public void finish() {
        // Returns the current join-request count under "applyNum" so the caller can refresh its
        // badge. A missing groupBean returns no result.
        if (groupBean != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("applyNum", groupBean.getJoinGroupRequestNum());
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }


    /**
     * Applies group settings changed on other screens to groupBean, keyed by message type: 1 is
     * the whole-group mute, 2 private chat, 3 verification, 15 the group type and 16 member
     * visibility. Type 6 closes this screen, and any other type, such as the 12 posted by
     * showMemberCount, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupManage(GroupMangerEvent groupMangerEvent) {
        switch (groupMangerEvent.getMessageType()) {
            case 2:  //私聊禁言
                groupBean.setIs_private_chat(groupMangerEvent.getValue());
                break;
            case 3:  //群验证
                groupBean.setIs_need_verify(groupMangerEvent.getValue());
                break;
            case 1:  //全群禁言
                groupBean.setIs_group_chat(groupMangerEvent.getValue());
                break;
            case 6: //0未退群 1群主解散
                finish();
                break;
            case 15://群分组公开私有

                groupBean.setType(groupMangerEvent.getValue());
                break;
            case 16://群成员公开私有控制开关
                // Type 16 carries a numeric string; a non-numeric value makes parseInt throw on
                // the main thread.
                groupBean.setIsMemberShow(Integer.parseInt(groupMangerEvent.getValue()));
                break;
        }
    }

    @Override
    public void onNoPromptChanged(String noPrompt) {
        LogUtils.d(noPrompt);
        if (noPrompt.equals("1")) {
            binding.messageFreeSwitch.setChecked(true);
        } else {
            binding.messageFreeSwitch.setChecked(false);
        }
        groupBean.setMsg_no_prom(noPrompt);
        GroupSettingSyncer.syncSetting(5, noPrompt);
    }

    @Override
    public void showEmptyError() {
        ToastUtils.showToast(getFormattedString(R.string.empty_error));
    }

    @Override
    public void onTwoWayDeleteSuccess(TwoWayDeleteBean twoWayDeleteBean) {
        // Removes the deleted messages from the local store before posting ClearAllMsgEvent, so
        // screens reacting to the event read the already-trimmed store.
        String groupId = groupBean.getG_id();
        //双向删除，删除数据库
        MessageStore.applyTwoWayDelete(groupId, twoWayDeleteBean);
        EventBus.getDefault().post(new ClearAllMsgEvent(groupId));
        ToastUtils.showToast(getFormattedString(R.string.successful_two_way_deletion));
    }

    private void showModifyNameDialog(String oldName) {
        InputDialog editInputDialog = new InputDialog(this, getFormattedString(R.string.modify_group_name), oldName, 16);
        editInputDialog.setOnConfirmListener(newName -> {
            modifyGroupName(newName);
        });
        editInputDialog.show();
    }

    private void modifyGroupName(String newName) {
        // A blank name shows a toast and sends no rename request, so the group keeps its old name.
        if (StringUtils2.isBlank(newName)) {
            ToastUtils.showToast(getFormattedString(R.string.group_name));
            return;
        }
        presenter.renameGroup(newName, groupBean.getG_id(), groupBean.getNickname_ingroup());
    }

    /**
     * Ownership here comes from comparing the current user's uid with the group's owner uid, not
     * from the role string used by refreshOwnerUi.
     */
    private boolean isOwner() {
        if (groupBean != null) {
            return StringUtils3.getCurrentUserUid().equals(groupBean.getG_owner_user_uid());
        } else {
            return false;
        }
    }

    /**
     * The row's visibility depends on groupBean's stored count, while the badge shows the num
     * argument. For a stored value of "3", the row shows with the text num. A non-numeric value is
     * caught, leaves applyNum at 0 and hides the row.
     */
    private void  updateApplyNum(String num){
        int applyNum =0;
        try {
            applyNum= Integer.parseInt(groupBean.getJoinGroupRequestNum());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(applyNum==0){
            binding.intoGroupNewsLayout.setVisibility(View.GONE);
        }else {
            binding.intoGroupNewsLayout.setVisibility(View.VISIBLE);
            binding.inviteNumText.setText(num);
        }

    }

    @Override
    public void initListeners() {
        // The pencil icon always opens the rename dialog, while the name text does so only while
        // that icon is visible, which refreshOwnerUi allows only for roles "1" and "2".
        bindClick(binding.editNameIcon, o -> showModifyNameDialog(groupBean.getG_name()));
        bindClick(binding.groupNameText, o -> onVisibleNameClick(o));
        bindClick(binding.newsLayout, o -> onNoticeClick(o));
        bindClick(binding.announcementLayout, o -> onNoticeEditClick(o));
        // isOwner is evaluated on each click, so the dialog wording tracks the current owner uid
        // in groupBean.
        bindClick(binding.dissolveLayout, o -> showDissolveOrExitDialog(isOwner()));
        bindClick(binding.managerLayout, o -> onManageClick(o));
        bindClick(binding.qrCodeLayout, o -> onQrCodeClick(o));
        bindClick(binding.nicknameLayout, o -> {
            if (groupBean != null) showNicknameDialog(groupBean.getNickname_ingroup());
        });
        bindClick(binding.clearAllMsgLayout, o -> showConfirmDialog());
        // The count label, the member label and the arrow all open the same selector in mode 3.
        bindClick(binding.groupNumText, o -> openGroupSelector());
        bindClick(binding.allGroupText, o -> openGroupSelector());
        bindClick(binding.allGroupArrow, o -> onMemberSelectorClick(o));
        bindClick(binding.inviteLayout, o -> onNewsClick(o));
        bindClick(binding.topSwitch, new TopSwitchListener(this));
        bindClick(binding.messageFreeSwitch, new NoPromptSwitchListener(this));
        bindClick(binding.editGroupImageHint, new ClickHandler(this));
        bindClick(binding.groupImage, o -> onOwnerExitClick(o));
        bindClick(binding.checkMsgLayout, o -> onSearchClick(o));

        bindClick(binding.clearTwoAllLayout, o -> onClearAllClick(o));
        // The adapter reports the tapped position, and the item's type string picks the action:
        // "2" opens the member selector in mode 2 with request code 1000, and "1" opens the invite
        // flow with request code 1001. Any other type does nothing.
        memberAdapter.setListener(new GroupInfoMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (memberList.get(position).getType().equals("2")) {
                    Intent intent = new Intent(GroupInfoActivity.this, ShellGroupSelectorA.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", groupBean);
                    intent.putExtra("type", 2);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, getRequestCodeSelectMember());
                }

                if (memberList.get(position).getType().equals("1")) {
                    Intent intent = new Intent(GroupInfoActivity.this, ShellCreateGroupA.class);
                    intent.putExtra("type", CreateGroupActivity.TYPE_GROUP_INVITE);
                    intent.putExtra("data", groupBean);
                    startActivityForResult(intent, getRequestCodeCreateGroup());
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // getExtras is assumed non-null, so launching without extras throws here. A bundle without
        // "data" leaves groupBean null and takes the data-exception branch below.
        Bundle data = getIntent().getExtras();
        groupBean = data.getParcelable("data");

        binding.textView1.setText(getFormattedString(R.string.on_come_in_please));
        binding.allGroupText.setText(getFormattedString(R.string.group_member));
        binding.groupNumText.setText(getFormattedString(R.string._0_people));
        binding.textView3.setText(getFormattedString(R.string.sharing_group));
        binding.textView4.setText(getFormattedString(R.string.group_announcement));
        binding.bulletinText.setText(getFormattedString(R.string.group_announcement));
        binding.textView5.setText(getFormattedString(R.string.group_management));
        binding.textView6.setText(getFormattedString(R.string.chat_record));
        binding.textView7.setText(getFormattedString(R.string.chat_sticky));
        binding.textView8.setText(getFormattedString(R.string.message_do_not_disturb));
        binding.textView9.setText(getFormattedString(R.string.my_group_nickname));
        binding.textView10.setText(getFormattedString(R.string.message_two_way_deletion));
        binding.textView11.setText(getFormattedString(R.string.clear_chat_history));
        binding.exitText.setText(getFormattedString(R.string.dismiss_group_chat));
        binding.encryptionText.setText(getFormattedString(R.string.group_chat_is_encrypted));

        if (groupBean != null) {
            // The avatar is keyed by group id, with a default avatar from AvatarDefaults for that
            // id as the placeholder.
            ImageLoader.loadUserAvatar(this, binding.groupImage, AvatarDefaults.getInstance().getDefaultAvatar(groupBean.getG_id()), groupBean.getG_id());

            refreshOwnerUi();

            // Both switches treat only "1" as on, so a null flag would throw from equals.
            if (groupBean.getMsg_top().equals("1")) {
                binding.topSwitch.setChecked(true);
            } else {
                binding.topSwitch.setChecked(false);
            }
            if (groupBean.getMsg_no_prom().equals("1")) {
                binding.messageFreeSwitch.setChecked(true);
            } else {
                binding.messageFreeSwitch.setChecked(false);
            }
            binding.myNameText.setText(groupBean.getNickname_ingroup());
            binding.groupNameText.setText(groupBean.getG_name());


            presenter.loadMembers(groupBean);

            showNotice(groupBean.getG_notice());
        } else {
            ToastUtils.showToast(getFormattedString(R.string.data_exception));
            finish();
        }
        memberList = new ArrayList<>();

        memberAdapter = new GroupInfoMemberAdapter(memberList);
        binding.contentRecyclerView.setAdapter(memberAdapter);

    }

    private void showNicknameDialog(String oldNickname) {
        // The dialog is prefilled with the account nickname when no in-group nickname is set, so
        // confirming unchanged text saves that account nickname explicitly.
        String nickname = TextUtils.isEmpty(oldNickname) ? LiteApplication.getInstance().getUserInfoBean().getNickname() : oldNickname;
        InputDialog editInputDialog = new InputDialog(this, getFormattedString(R.string.my_nickname_in_this_group), nickname, 16);
        editInputDialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String newNickname) {

                // Blank input is sent as the empty string, which onGroupNicknameModified then
                // shows as the account nickname.
                if (StringUtils2.isBlank(newNickname)) {
                    newNickname = "";
                }
                presenter.changeGroupNickname(newNickname, groupBean.getG_id());
            }
        });
        editInputDialog.show();
    }

    private void showNotice(String gNotice) {
        // Guards against calls that arrive before the binding exists, for example a NoticeEvent
        // delivered early.
        if (binding==null ||binding.announcementText==null){
            return;
        }
        if (!TextUtils.isEmpty(gNotice)) {
            binding.announcementText.setVisibility(View.VISIBLE);
            binding.announcementText.setText(gNotice);
        } else {
            binding.announcementText.setVisibility(View.GONE);
        }
    }

    /**
     * The owner sees the dismiss wording and everyone else sees the exit wording. The isOwner
     * value captured here is the one used when the dialog is confirmed.
     */
    private void showDissolveOrExitDialog(boolean isOwner) {
        ConfirmDialog2 confirmDialog2;

        if (isOwner) {
            confirmDialog2 = new ConfirmDialog2(this, getFormattedString(R.string.dissolve_group_hint), getFormattedString(R.string.dismiss_group_chat), "");
        } else {
            confirmDialog2 = new ConfirmDialog2(this, getFormattedString(R.string.exit_group_hint), getFormattedString(R.string.exit_group_chat), "");
        }

        confirmDialog2.setOnConfirmListener(key -> confirmDismissOrExit(confirmDialog2, isOwner, key));
        confirmDialog2.show();
    }

    private void showConfirmDialog() {
        // Confirming clears the chat history through presenter.leaveGroup with the group id, and
        // onClearHistorySuccess reports the result. Both buttons dismiss the dialog first.
        ConfirmDialog4.DialogParams dialogConfig = DialogFactory.createClearHistoryConfig(this);
        ConfirmDialog4 infoDialog = new ConfirmDialog4(this, dialogConfig);
        infoDialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
            @Override
            public void onCancel(View v) {
                infoDialog.dismiss();
            }

            @Override
            public void onConfirm(View v) {
                infoDialog.dismiss();
                presenter.leaveGroup(groupBean.getG_id());
            }
        });
        infoDialog.show();
    }

    private void onClickB(Object o) {
        presenter.toggleNoPrompt(this.groupBean);
    }

    private void onClickA(Object o) {
        presenter.toggleTopChat(this.groupBean);
    }

    private void onNicknameClick(Object o) {
        if (groupBean != null) showNicknameDialog(groupBean.getNickname_ingroup());
    }

    private void onConfirmClick(Object o) {
        showConfirmDialog();
    }

    /**
     * Passes groupBean directly as the "data" extra, while the management and notice screens
     * receive it wrapped in a Bundle.
     */
    private void onQrCodeClick(Object o) {
        Intent intent = new Intent(this, ShellGroupQrCodeA.class);
        intent.putExtra("data", this.groupBean);
        startActivity(intent);
    }

    private void onManageClick(Object o) {
        Intent intent = new Intent(this, ShellGroupManageA.class);
        Bundle data = new Bundle();
        data.putParcelable("data", this.groupBean);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void onDissolveOrExitClick(Object o) {
        showDissolveOrExitDialog(isOwner());
    }

    private void onNoticeEditClick(Object o) {
        Intent intent = new Intent(this, ShellGroupNoticeA.class);
        Bundle data = new Bundle();
        data.putParcelable("data", this.groupBean);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void onNoticeClick(Object o) {
        Intent intent = new Intent(this, ShellGroupNoticeA.class);
        Bundle data = new Bundle();
        data.putParcelable("data", this.groupBean);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void onClearAllClick(Object o) {
        // Confirming asks the presenter for a two-way delete, passing the current uid, the value 1
        // and the group id. The result arrives through onTwoWayDeleteSuccess.
        ConfirmDialog.ConfirmDialogBuilder dialogConfig = DialogFactory.createConfirmBuilder(this, getFormattedString(R.string.message_two_way_deletion), getFormattedString(R.string.clear_all_msg_dialog_group_content), getFormattedString(R.string.determine));
        ActionSheetDialog sheet = new ActionSheetDialog(this, dialogConfig);
        sheet.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                sheet.dismiss();
            }

            @Override
            public void onConfirm() {
                sheet.dismiss();
                presenter.requestTwoWayDelete(StringUtils3.getCurrentUserUid(), 1, groupBean.getG_id());
            }
        });
        sheet.show();
    }

    private void onExitGroupClick(Object o) {
        EmojiNavigator.navigate(this);
    }

    private void onSearchClick(Object o) {
        Intent intent = new Intent(this, ShellChatSearchA.class);
        // The search screen receives the group id together with isGroup=true, so it searches this
        // group's messages rather than a private chat's.
        intent.putExtra("id", this.groupBean.getG_id());
        intent.putExtra("isGroup", true);
        startActivity(intent);
    }

    private void onOwnerExitClick(Object o) {
        // Tapping the avatar opens EmojiNavigator only for roles "1" and "2"; for other members
        // the tap does nothing.
        if (this.groupBean.getRole().equals("2") || this.groupBean.getRole().equals("1")) {
            EmojiNavigator.navigate(this);
        }
    }

    private void onMemberSelectorClick(Object o) {
        openGroupSelector();
    }

    private void onSelectorClick(Object o) {
        openGroupSelector();
    }

    private void openGroupSelector() {
        Intent intent = new Intent(this, ShellGroupSelectorA.class);
        Bundle data = new Bundle();
        data.putParcelable("data", groupBean);
        // Mode 3 is started without a result, so picks made there never trigger a reload here; the
        // member-tap path uses mode 2 with request code 1000 for that.
        intent.putExtra("type", 3);
        intent.putExtra("count", memberCount);
        intent.putExtras(data);
        startActivity(intent);
    }

    private void onVisibleNameClick(Object o) {
        //可见性
        if (this.binding.editNameIcon.getVisibility() == View.VISIBLE) {
            showModifyNameDialog(this.groupBean.getG_name());
        }
    }

    private void onNameClick(Object o) {
        showModifyNameDialog(this.groupBean.getG_name());
    }

    /**
     * Started for a result so that onActivityResult can read the new pending count back from this
     * screen.
     */
    private void onNewsClick(Object o) {
        Intent intent = new Intent(this, ShellIntoGroupNewsA.class);
        intent.putExtra("gid", this.groupBean.getG_id());
        startActivityForResult(intent, REQUEST_APPLY_NUM);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(requestCode, resultCode);
        // Cancelled or failed results are ignored, so every branch below runs only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeSelectMember) {
                presenter.loadMembers(groupBean);
            }

            if (requestCode == requestCodeCreateGroup) {
                // After an invite, members are reloaded for roles "1" and "2", or when
                // verification is "0". For an ordinary member in a group that needs verification,
                // nothing reloads, because the invitees have not joined yet.
                if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1") || groupBean.getIs_need_verify().equals("0")) {
                    presenter.loadMembers(groupBean);
                }
            }

            // Only the first picked item is uploaded as the new group avatar, and an empty
            // selection throws.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The loading indicator is hidden in onResult on both outcomes.
                showLoading(getFormattedString(R.string.Uploading_data));
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                //开始上传

                LocalMedia media = selectList.get(0);
                //开始上传头像
                FileUploader.upload(this, StringUtils3.getCurrentUserUid(), groupBean.getG_id(), LiteApplication.getInstance().getUserInfoBean().getToken(), new File(media.getPath()), 3, new UploadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(long progress, long max) {

                    }

                    @Override
                    public void onResult(boolean success, String msg) {
                        hideLoading();
                        if (success) {
                            ToastUtils.showToast(getFormattedString(R.string.Uploaded_successfully));
                            File file = new File(media.getPath());
                            ImageLoader.loadImage(GroupInfoActivity.this, file, ((ActivityGroupInfoBinding) getBinding(GroupInfoActivity.this)).groupImage);
                            GroupStore.updateAvatar(groupBean.getG_id(), msg);
                        } else {
                            ToastUtils.showToast(getFormattedString(R.string.upload_failed));
                        }
                    }
                });
            }
            if (requestCode == REQUEST_APPLY_NUM){
                // The count arrives as an int and is stored in groupBean as a string. The badge is
                // then updated, so a count of 0 hides the join-request row.
                if (data!=null){
                    int applyNum = data.getIntExtra("applyNum",0);
                    groupBean.setJoinGroupRequestNum(applyNum+"");
                    updateApplyNum(applyNum+"");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotice(NoticeEvent event) {
        if (event != null) {
            showNotice(event.getNotice());
        }
    }
    @Override
    public void onGroupAvatarUpdated(String s) {
        super.onGroupAvatarUpdated(s);
        groupBean.setNickname_ingroup(s);
        binding.myNameText.setText(s);
    }

    @Override
    public void onGroupNoticeUpdated(String s) {
        super.onGroupNoticeUpdated(s);
    }

    @Override
    public void onGroupMemberUpdated(String s) {
        super.onGroupMemberUpdated(s);
    }

    @Override
    public void onTopChanged(String top) {
        if (top.equals("1")) {
            binding.topSwitch.setChecked(true);
        } else {
            binding.topSwitch.setChecked(false);
        }
        groupBean.setMsg_top(top);
        GroupSettingSyncer.syncSetting(4, top);
    }

    /**
     * Static accessors let other classes read the request codes without an instance.
     */
    public static int getRequestCodeSelectMember() {
        return requestCodeSelectMember;
    }

    public static int getRequestCodeCreateGroup() {
        return requestCodeCreateGroup;
    }
    /**
     * These static accessors all return the same presenter, or the binding, of the given activity
     * instance, so code outside the class can reach those fields. The upload callback above uses
     * getBinding to reach groupImage.
     */
    public static BasePresenter getGroupPresenter(GroupInfoActivity groupInfoActivity){
        return groupInfoActivity.presenter;
    }
    public static ViewDataBinding getBinding(GroupInfoActivity groupInfoActivity){
        return groupInfoActivity.binding;
    }
    public static BasePresenter getNicknamePresenter(GroupInfoActivity groupInfoActivity){
        return groupInfoActivity.presenter;
    }
    public static BasePresenter getClearMsgPresenter(GroupInfoActivity groupInfoActivity){
        return groupInfoActivity.presenter;
    }
}
