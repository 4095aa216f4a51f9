/*
 * Offers actions on one friend passed in as the Serializable "user" extra: report opens the
 * report-type screen with the friend's uid and nickname, and delete shows a FriendProfileDialog
 * for the friend while the friend repository loads that uid. The screen closes itself when a
 * DeleteFriendEvent arrives through the base class subscription.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityFriendManagerBinding;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.presenter.FriendManagerPresenter;
import com.valdelor.lite.shell.ShellReportSelectTypeA;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.FriendManagerView;
import app.net.FriendProfileDialog;
import app.net.FriendRepository;
import app.net.ToastUtils;

public class FriendManagerActivity extends FriendRelatedBaseActivity<FriendManagerPresenter, ActivityFriendManagerBinding> implements FriendManagerView {

    public UserInfoBean user;

    @Override
    public void initListeners() {
        bindClick(binding.deleteLayout, this::onDeleteClick);
        bindClick(binding.reportLayout, this::onReportClick);
    }

    @Override
    public void initViews() {
        super.initViews();
        // getExtras() must hold a "user" UserInfoBean, as openFriendManager on the detail screen
        // puts there; the click handlers below all read this field.
        user = (UserInfoBean) getIntent().getExtras().getSerializable("user");
        binding.titleText.setText(getFormattedString(R.string.friends_management));
        binding.reportText.setText(getFormattedString(R.string.report));
        binding.deleteText.setText(getFormattedString(R.string.delete));
    }

    private void onDeleteClick(Object obj) throws Exception {
        showFriendOptions();
    }

    private void onReportClick(Object obj) throws Exception {
        Intent intent = new Intent(this, ShellReportSelectTypeA.class);
        intent.putExtra("userid", user.getUser_uid());
        intent.putExtra("username", user.getNickname());
        startActivity(intent);
    }

    @NonNull
    @Override
    public FriendManagerPresenter createPresenter() {
        return new FriendManagerPresenter();
    }

    @Override
    public void onFriendDeleted(DeleteFriendEvent deleteFriendEvent) {
        // Every event finishes the screen; the toast appears only when the event's sender uid is
        // non-null and differs from this user's uid.
        if (deleteFriendEvent != null && deleteFriendEvent.getMsgBean().getFromUid() != null && !deleteFriendEvent.getMsgBean().getFromUid().equals(user.getUser_uid())) {
            ToastUtils.showToast(getFormattedString(R.string.they_have_deleted_you));
        }
        finish();
    }

    /**
     * 显示好友选项对话框
     */
    private void showFriendOptions() {
        FriendProfileDialog dialog = new FriendProfileDialog(this);
        dialog.setUser(user);
        dialog.show();
        // The friend load is requested after the dialog is already showing.
        FriendRepository.getInstance().loadFriend(user.getUser_uid());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_manager;
    }
}
