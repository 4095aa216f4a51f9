/*
 * Loads a group invitation and lets the user join the group from it. initViews reads the group id,
 * token, type and address from the launching intent and asks the presenter for the invitation,
 * which comes back through showInvitation. showInvitation either jumps straight into the group
 * chat screen, shows the expired panel, or fills in the group card and sets the join button from
 * the invitation status. The join button runs joinGroup, which may first ask for a verification
 * answer in a dialog. The presenter reports the outcome through onWaitingState.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityConfirmedIntoGroupBinding;
import com.valdelor.lite.presenter.ConfirmedIntoGroupPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.GroupInvitationBean;

import app.net.ConfirmedIntoGroupView;
import app.net.VerifyDialog;
import app.net.ImageLoader;
import com.valdelor.lite.shell.ShellGroupChatA;

public class ConfirmedIntoGroupActivity extends BaseActivity<ConfirmedIntoGroupPresenter, ActivityConfirmedIntoGroupBinding> implements ConfirmedIntoGroupView {
    /**
     * Read from the "gid" extra in initViews, but handed to the chat screen under the "g_id" key.
     */
    public String groupId;
    public String token;
    public String type;
    public String address;
    /**
     * Set by showInvitation, even when the result is null; joinGroup reads its is_need_verify
     * value when the button is clicked.
     */
    public GroupInvitationBean invitation;

    @NonNull
    @Override
    public ConfirmedIntoGroupPresenter createPresenter() {
        return new ConfirmedIntoGroupPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmed_into_group;
    }

    @Override
    public void initListeners() {
        bindClick(binding.joinButton, this::joinGroup);
    }

    private void joinGroup(Object o) throws Exception {
        // The value "1" takes the dialog path, which sends the typed answer with true. Any other
        // value sends an empty answer with false straight away.
        if (invitation.getIs_need_verify().equals("1")) {
            VerifyDialog dialog = new VerifyDialog(ConfirmedIntoGroupActivity.this);
            dialog.setCallback(new VerifyDialog.VerifyCallback() {
                @Override
                public void onConfirm(String answer) {
                    // The dialog is dismissed before the request is made, so it closes whatever
                    // the join result turns out to be.
                    dialog.dismiss();
                    presenter.joinGroup(invitation, token, answer, true);
                }
            });
            dialog.show();
        } else {
            presenter.joinGroup(invitation, token, "", false);
        }
    }

    @Override
    public void showInvitation(GroupInvitationBean invitation) {
        // The field is stored before the null check, so a null result also replaces an invitation
        // that was loaded earlier.
        this.invitation = invitation;
        if (invitation == null) {
            return;
        }
        // Status "4" goes straight into the chat. finish() keeps back navigation from returning
        // here, and the return skips the card setup below.
        if (invitation.getStatus().equals("4")) {  //自己已经在群聊里
            Intent intent = new Intent(ConfirmedIntoGroupActivity.this, ShellGroupChatA.class);
            intent.putExtra("g_id", groupId);
            startActivity(intent);
            finish();
            return;
        }
        // Status "3" swaps the content card for the waiting panel, and the join button is then
        // hidden with the card.
        if (invitation.getStatus().equals("3")) {  //群聊邀请失效
            binding.waitingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.waitingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadUserAvatar(this, binding.groupAvatar, invitation.getGroupHeader(), invitation.getG_id());
            binding.groupName.setText(invitation.getG_name());
            // A member count of 12 is shown as "12人".
            binding.memberCount.setText(invitation.getG_member_count() + "人");
            String inviteText = invitation.getBe_invite_nickname() + "  " + getFormattedString(R.string.invitation_join_group_chat);
            binding.inviteText.setText(inviteText);

            if (invitation.getStatus().equals("4")) { // 已在群聊
                binding.joinButton.setEnabled(false);
                binding.joinButton.setText(getFormattedString(R.string.You_join_group_chat));
            }

            // Statuses other than "1" and "-1" leave the button with the label set in initViews
            // and its current enabled state.
            if (invitation.getStatus().equals("1")) { // 等待群管理员确认
                binding.joinButton.setEnabled(false);
                binding.joinButton.setText(getFormattedString(R.string.Wait_for_group_manager_confirmation));
            }
            if (invitation.getStatus().equals("-1")) { // 未加入
                binding.joinButton.setEnabled(true);
                binding.joinButton.setText(getFormattedString(R.string.join_group_chat));
            }
        }

    }

    @Override
    public void initViews() {
        // All four extras are forwarded to getInvitation. The result arrives later through
        // showInvitation, so the texts set below are only initial values.
        groupId = getIntent().getStringExtra("gid");
        token = getIntent().getStringExtra("token");
        type = getIntent().getStringExtra("type");
        address = getIntent().getStringExtra("address");
        presenter.getInvitation(groupId, token, address, type);
        binding.titleText.setText(getFormattedString(R.string.group_chat_invitation));
        binding.joinButton.setText(getFormattedString(R.string.join_group_chat));
        binding.tipText.setText(getFormattedString(R.string.The_chat_invitation_is_no_longer_valid));
    }

    @Override
    public void onWaitingState(boolean waitingState) {
        // true means the join is waiting for admin approval, so the user stays on the page. false
        // means the user is in the group, so the page opens the chat and closes.
        if (waitingState) {
            binding.joinButton.setEnabled(false);
            binding.joinButton.setText(getFormattedString(R.string.Wait_for_group_manager_confirmation));
        } else {
            Intent intent = new Intent(ConfirmedIntoGroupActivity.this, ShellGroupChatA.class);
            intent.putExtra("g_id", groupId);
            startActivity(intent);
            finish();
        }
    }
}
