/*
 * Lists the user's group chats; depending on the "type" intent extra, either tapping a group opens
 * its chat, or the screen becomes a multi-select picker for forwarding messages. onResume asks the
 * presenter to load groups, which come back through showGroups into groupList. In multi-select
 * mode, selection is kept in two places that the code keeps in step: each GroupBean's select flag
 * and the selectedGroups list, which a horizontal strip displays. Selection is capped at 100
 * groups, and groups failing isGroupBlocked cannot be picked. Confirm opens a forward dialog,
 * hands the chosen groups to the presenter, and onForwardResult closes the screen with a result on
 * success.
 */
package com.valdelor.lite.view.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatListContentAdapter;
import com.valdelor.lite.adapter.GroupAdapter;
import com.valdelor.lite.adapter.GroupSelectAdapter;
import com.valdelor.lite.databinding.ActivityGroupBinding;
import com.valdelor.lite.presenter.GroupPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.AvatarManager;
import app.net.TimeHelper;
import app.net.ForwardDialogHelper;
import app.net.ForwardHelper;
import app.net.GroupStore;
import app.net.GroupView;
import app.net.DensityUtil;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.ForwardConfirmDialog;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.StringUtils3;
import com.valdelor.lite.shell.ShellGroupChatA;

/**
 * 选择群聊界面
 */
public class GroupActivity extends BaseActivity<GroupPresenter, ActivityGroupBinding> implements GroupView {

    /**
     * Value of the "type" intent extra that turns on multi-select; any other value, including the
     * default 0 when the extra is missing, makes a tap open the group's chat.
     */
    public static final int TYPE_MULTI_SELECT = 2;
    private GroupAdapter groupAdapter;

    private GroupSelectAdapter selectAdapter;
    private List<GroupBean> groupList;
    private int type;
    private List<GroupBean> selectedGroups;
    /**
     * True after "select all" was pressed, and it decides whether the next press selects all or
     * clears all; any single deselection sets it back to false.
     */
    private boolean editing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_chat;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.select_all;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initViews() {
        type = getIntent().getIntExtra("type", 0);
        binding.searchMessageEdit.setHint(getFormattedString(R.string.search));
        binding.confirmText.setText(getFormattedString(R.string.determine));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Copy-on-write lists let the select-all and clear loops change selection flags and
        // selectedGroups while iterating without a ConcurrentModificationException.
        groupList = new CopyOnWriteArrayList<>();

        // 初始化列表数据
        selectedGroups = new CopyOnWriteArrayList<>();

        // 设置已选择群聊列表的适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.selectRecyclerView.setLayoutManager(layoutManager);
        selectAdapter = new GroupSelectAdapter(selectedGroups);
        binding.selectRecyclerView.setAdapter(selectAdapter);
        groupAdapter = new GroupAdapter(groupList, type);
        binding.recyclerView.setAdapter(groupAdapter);

        // 根据页面类型显示或隐藏多选控件
        if (type == TYPE_MULTI_SELECT) {
            setupSelectMode();
            rightSubtitleView.setVisibility(View.VISIBLE);
            binding.bottomLineView.setVisibility(View.VISIBLE);
            binding.bottomBarLayout.setVisibility(View.VISIBLE);
        } else {
            rightSubtitleView.setVisibility(View.GONE);
            binding.bottomLineView.setVisibility(View.GONE);
            binding.bottomBarLayout.setVisibility(View.GONE);
        }
    }


    @Override
    @NonNull
    public GroupPresenter createPresenter() {
        return new GroupPresenter();
    }

    @Override
    public void initListeners() {
        binding.searchMessageEdit.addTextChangedListener(presenter.searchWatcher);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                GroupBean groupBean = groupList.get(position);
                
                if (type == TYPE_MULTI_SELECT) {
                    // 检查勾选数量限制（针对所有类型的多选页面）
                    if (!groupBean.isSelect() && selectedGroups.size() >= 100) {
                        ForwardHelper.showSelectLimit(GroupActivity.this, true);
                        return;
                    }
                    
                    // 检查群状态（全员禁言、禁言等）
                    if (isGroupBlocked(groupBean.getG_id())) {
                        return;
                    }
                    
                    // 普通多选页面：点击列表项，更新选中状态
                    groupBean.setSelect(!groupBean.isSelect());
                    // The flag was already flipped just above; this call mainly adds or removes
                    // the bean in selectedGroups and refreshes both lists and the confirm text.
                    setItemSelected(position, groupBean.isSelect());
                } else {
                    // 普通页面：点击列表项，跳转到聊天界面
                    Intent intent = new Intent(GroupActivity.this, ShellGroupChatA.class);
                    intent.putExtra("g_id", groupBean.getG_id());
                    startActivity(intent);
                }
            }
        });


        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Tapping a chip in the selected strip removes it by position and clears its flag,
                // so the group is also unchecked in the main list.
                GroupBean group = selectedGroups.remove(position);
                group.setSelect(false);
                resetSelectButton();
                updateConfirmText();
                selectAdapter.notifyItemRemoved(position);
                groupAdapter.notifyDataSetChanged();
            }
        });

        // 全选按钮监听
        rightSubtitleView.setOnClickListener(this::onSelectAllClick);

        // 确定按钮监听（多选模式）
        binding.confirmText.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes membership and mute state after returning from other
        // screens.
        presenter.loadGroups();
    }

    // ===============================================  ViewImpl ========================================================

    @Override
    public void showGroups(List<GroupBean> groupBeans, boolean needReplaceList) {
        // Refills the same list object the group adapter was constructed with, so the adapter
        // keeps its reference; needReplaceList is not consulted.
        groupList.clear();
        groupList.addAll(groupBeans);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onForwardResult(Boolean isSuccess, boolean forwardMessageTree) {
        if (isSuccess) {
            Intent intent = new Intent();
            // The caller reads these extras: isClosePreviousView is always true on success, and
            // isForwardCurrent passes through the presenter's flag.
            intent.putExtra("isClosePreviousView", true);
            intent.putExtra("isForwardCurrent", forwardMessageTree);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // On failure the screen stays open with its selection intact, so the user can confirm
            // again.
            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.forwarding_failed));
        }
    }

    // ===============================================  Actions ========================================================

    private void onSelectAllClick(View view) {
        toggleSelectAll();
    }

    private void toggleSelectAll() {
        // With editing true this pass clears every selection and restores the grey button style;
        // otherwise it selects all and switches to the blue style.
        if (editing) {
            // 当前是编辑模式，全取消
            editing = false;
            clearSelection();
            
            rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
            binding.confirmText.setText("确定");
        } else {
            // 当前非编辑模式，全选
            rightSubtitleView.setBackgroundResource(R.drawable.shape_248cff_25);
            rightSubtitleView.setTextColor(getResources().getColor(R.color.color_ffffff));
            editing = true;
            selectAllGroups();
            updateConfirmText();
        }
    }

    /**
     * 全选所有群聊（最多 100 个）
     */
    private void selectAllGroups() {
        // count goes up to 100 over every group that is not blocked, including ones already
        // selected. The first 100 such groups in list order stay selected and all later ones are
        // deselected. For example, with 130 groups, groups 101 to 130 end up unselected.
        int count = 0;
        for (GroupBean groupBean : groupList) {
            // isGroupBlocked is only consulted for groups not yet selected, and each blocked one
            // shows its toast, so a list with several blocked groups can show several toasts in
            // one pass.
            if (!groupBean.isSelect() && isGroupBlocked(groupBean.getG_id())) {
                continue;
            }
            if (!groupBean.isSelect()) {
                groupBean.setSelect(true);
                selectedGroups.add(groupBean);
            }
            if (count < 100) {
                count++;
                continue;
            }
            // 超出100个的群聊取消选择
            groupBean.setSelect(false);
            selectedGroups.remove(groupBean);
        }
        selectAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        // An empty selection shows a toast and opens no dialog.
        if (selectedGroups.size() == 0) {
            ToastUtils.showToast(getFormattedString(R.string.please_select_friends_to_send_in_bulk));
            return;
        }
        // 显示转发确认对话框
        ArrayList<String> result_Avatar = new ArrayList<>();
        ArrayList<String> result_names = new ArrayList<>();
        // Builds two parallel arrays in selectedGroups order, so index i in both refers to the
        // same group for the dialog.
        for (int q = 0; q < selectedGroups.size(); q++) {
            GroupBean selectedGroup = selectedGroups.get(q);
            String c_avatar = AvatarManager.getInstance().getAvatarUrl(selectedGroup.getG_id(), selectedGroup.getG_avatar_file_name());
            result_Avatar.add(c_avatar);
            result_names.add(selectedGroup.getG_name());
        }
        // Messages are built once before the dialog opens, and the callback captures that same
        // array to forward.
        Message.IMChatMessage[] messages = ForwardHelper.buildMessages();
        ForwardDialogHelper.show(
                this, result_Avatar.toArray(new String[0]), result_names.toArray(new String[0]),
                (name, forwardDialog) -> sendMessagesTo(messages, name, forwardDialog), messages);
    }

    private void sendMessagesTo(Message.IMChatMessage[] messages, String message, ForwardConfirmDialog forwardDialog) {
        // The dialog is dismissed before forwarding starts; the string the dialog callback
        // supplies is passed to the presenter as its first argument.
        forwardDialog.dismiss();
        presenter.forwardMessages(message, messages, selectedGroups);
    }

    /**
     * 检查群聊是否被禁言或隔离
     */
    public static boolean isGroupBlocked(String gid) {
        // Checks run in a fixed order and the first failing check both shows a toast and returns
        // true, so callers need no message of their own.
        String uid = StringUtils3.getCurrentUserUid();
        GroupBean selfGroupMember = GroupStore.getGroup(gid, uid);
        // No membership record for the current user is treated as a dissolved group.
        if (selfGroupMember == null) {
            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.gorup_dissolve));
            return true;
        }

        boolean isActivityGroupManager = ChatListContentAdapter.isManager(selfGroupMember, uid);
        // Owners and managers are exempt from the group-wide mute, which applies when
        // getIs_group_chat is "1".
        if (!selfGroupMember.getG_owner_user_uid().equals(uid) && !isActivityGroupManager) {
            if (selfGroupMember.getIs_group_chat().equals("1")) {
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.currently_muted));
                return true;
            }
        }
        String forbidTime = selfGroupMember.getForbidExpireTime();
        String updateForbidTime = selfGroupMember.getForbidUpdateTime();
        // forbidTime is compared with the time elapsed since updateForbidTime. Example: forbidTime
        // 600000 and an update 300000 earlier gives 600000 > 300000, so still muted; -1 disables
        // this check. Non-numeric values make Long.parseLong throw out of this method.
        if (!TextUtils.isEmpty(updateForbidTime) && !TextUtils.isEmpty(forbidTime)) {
            long time = Long.parseLong(forbidTime);
            long updateTime = Long.parseLong(updateForbidTime);
            if (time != -1 && time > (TimeHelper.getCurrentTimeMillis() - updateTime)) {
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.currently_muted));
                return true;
            }
        }
        // Any status other than "1" is reported as a locked group.
        if (!selfGroupMember.getG_status().equals("1")) {
            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_current_group_is_locked));
            return true;
        }

        return false;
    }

    /**
     * 设置群聊的选中状态
     */
    private void setItemSelected(int position, boolean isSelected) {
        GroupBean groupBean = groupList.get(position);
        groupBean.setSelect(isSelected);

        // Deselecting also calls resetSelectButton, because the selection is no longer the full
        // set from "select all".
        if (isSelected) {
            selectedGroups.add(groupBean);
        } else {
            selectedGroups.remove(groupBean);
            // 取消选择后重置按钮状态
            resetSelectButton();
        }

        selectAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
        updateConfirmText();
    }

    // ===============================================  Helpers ========================================================

    /**
     * 更新确定按钮的文本（显示已选择数量）
     */
    private void updateConfirmText() {
        // With 3 groups selected the button reads "确定(3)"; with none it reads plain "确定".
        if (selectedGroups.size() == 0) {
            binding.confirmText.setText("确定");
        } else {
            binding.confirmText.setText(StringUtils3.newBuilder("确定(").append(selectedGroups.size()).append(")").toString());
        }
    }

    /**
     * 设置多选模式的按钮样式（type=2时）
     */
    private void setupSelectMode() {
        // 多选模式：显示"全选"文字按钮
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightSubtitleView.getLayoutParams();
        // Sizes the right title button as a 60 by 32 dp pill, centred vertically, with the grey
        // unselected look that resetSelectButton restores later.
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.width = DensityUtil.dpToPx(60);
        params.height = DensityUtil.dpToPx(32);
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
        rightSubtitleView.setLayoutParams(params);
        rightSubtitleView.setGravity(Gravity.CENTER);
        rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
        
        // 设置标题文本
        titleView.setText(getFormattedString(R.string.select_group_chat));
    }

    /**
     * 重置按钮状态为未全选状态
     */
    private void resetSelectButton() {
        // Only the style and the editing flag change here; the selection itself is untouched.
        rightSubtitleView.setBackgroundResource(R.drawable.shape_f5f6f9_25);
        rightSubtitleView.setTextColor(getResources().getColor(R.color.color_333333));
        editing = false;
    }

    /**
     * 清空所有选择
     */
    private void clearSelection() {
        // Clears every group's flag and empties selectedGroups, then refreshes both the strip and
        // the main list.
        for (GroupBean groupBean : groupList) {
            groupBean.setSelect(false);
            selectedGroups.clear();
        }
        selectAdapter.notifyDataSetChanged();
        groupAdapter.notifyDataSetChanged();
    }
}
