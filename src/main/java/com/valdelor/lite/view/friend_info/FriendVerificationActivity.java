/*
 * Lets the user write and send a friend request: initViews reads the target user from the "user"
 * extra and pre-fills the message with the hello template formatted with the sender's own
 * nickname. The title-bar subtitle button then sends the edited text with the target's uid and
 * add-friend type through the presenter.
 */
package com.valdelor.lite.view.friend_info;

import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityFriendVerificationBinding;
import com.valdelor.lite.presenter.FriendVerificationPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.FriendVerificationView;

public class FriendVerificationActivity extends BaseActivity<FriendVerificationPresenter,
        ActivityFriendVerificationBinding> implements FriendVerificationView {


    /**
     * Set in initViews; onSendVerification reads its uid and add-friend type, so the extra must
     * hold a UserInfoBean.
     */
    public UserInfoBean user;

    @Override
    public void initListeners() {
        bindClick(rightSubtitleView, this::onSendVerification);
    }

    private void onSendVerification(Object obj) throws Exception {
        // The text goes out exactly as typed, so it may be the unchanged greeting or empty.
        presenter.sendFriendRequest(user.getUser_uid(),
                binding.messageEdit.getText().toString(),
                user.getAddFriendType(), this);
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.send;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initViews() {
        user = (UserInfoBean) getIntent().getExtras().getSerializable("user");
        binding.messageEdit.setHint(getFormattedString(R.string.please_enter_a_friend_verification_message));
        // The greeting uses the sender's own nickname from the application's user info, not the
        // target's.
        binding.messageEdit.setText(String.format(getFormattedString(R.string.hello),
                LiteApplication.getInstance().getUserInfoBean().getNickname()));
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.friend_verification;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_verification;
    }

    @NonNull
    @Override
    public FriendVerificationPresenter createPresenter() {
        return new FriendVerificationPresenter();
    }
}
