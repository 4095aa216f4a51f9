/*
 * Screen that links WeChat and QQ accounts to the current user. initViews registers this activity
 * with the default EventBus and asks the presenter to check the login config. The presenter's
 * answers arrive through the hide and bound methods, which remove a row or set a switch. A tap on
 * a switch first checks that the app is installed and then starts binding through the presenter.
 * Activity results are forwarded to AccountManager. An EventThreeLoginBus that carries an access
 * token is sent on to bindThirdParty. release unregisters from the bus, matching the registration
 * in initViews.
 */
package com.example.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.login.R;
import com.example.login.bean.EventThreeLoginBus;
import com.example.login.databinding.ActivityBindThreeBinding;
import com.example.login.presenter.ThreeBindPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ThreeBindView;
import org.greenrobot.eventbus.EventBus;
import app.net.ToastUtils;
import app.net.AccountManager;

/**
 * 第三方账号绑定
 */
public class ThreeBindActivity extends BaseActivity<ThreeBindPresenter, ActivityBindThreeBinding> implements ThreeBindView {

    private void onFinishEvent(Object o) throws Exception {
        finish();
    }

    /**
     * Shows a toast and stops unless isWeChatInstalled reports true, so bindWeChat never runs
     * without the app.
     */
    private void onWeChatBindClick(Object o) throws Exception {
        if (!AccountManager.isWeChatInstalled(this)) {
            ToastUtils.showToast(this.getFormattedString(R.string.you_have_not_installed_this_application));
            return;
        }
        presenter.bindWeChat(this);
    }

    /**
     * Same guard as for WeChat, using isQqInstalled before bindQq.
     */
    private void onQqBindClick(Object o) throws Exception {
        if (!AccountManager.isQqInstalled(this)) {
            ToastUtils.showToast(this.getFormattedString(R.string.you_have_not_installed_this_application));
            return;
        }
        presenter.bindQq(this);
    }

    /**
     * Sets the QQ switch to the bound state that the presenter reports.
     */
    @Override
    public void setQqBound(boolean isBound) {
        binding.qq.setChecked(isBound);
    }

    /**
     * Hides all three QQ views together, so the title and switch do not remain without each other.
     */
    @Override
    public void hideQqLogin() {
        binding.qq.setVisibility(View.GONE);
        binding.qqTitle.setVisibility(View.GONE);
        binding.qqView.setVisibility(View.GONE);

    }

    @Override
    public void hideWeChatLogin() {
        binding.wxTitle.setVisibility(View.GONE);
        binding.wx.setVisibility(View.GONE);
        binding.divider3.setVisibility(View.GONE);
    }

    public void onCloseClick(Object view) {
        finish();
    }

    @Override
    @NonNull
    public ThreeBindPresenter createPresenter() {
        return new ThreeBindPresenter();
    }

    @Override
    public void setWeChatBound(boolean isBound) {
        binding.wx.setChecked(isBound);
    }

    @Override
    public void initListeners() {
        bindClick(binding.wx, this::onWeChatBindClick);
        bindClick(binding.qq, this::onQqBindClick);
        bindClick(binding.encryptedTitleSetting.backButton, this::onFinishEvent);
        bindClick(binding.encryptedTitleSetting.closeButton, this::onCloseClick);
    }

    @Override
    public void initViews() {
        setViewHeight(binding.encryptedTitleSetting.titleLayout);
        // Matched by the unregister call in release. Without this registration, threeResult
        // receives no events.
        EventBus.getDefault().register(this);

        binding.encryptedTitleSetting.titleText.setText(getFormattedString(R.string.third_party_account_binding));

        binding.wxTitle.setText(getFormattedString(R.string.WeChat_bind));
        binding.qqTitle.setText(getFormattedString(R.string.qq_bind));

        // Runs after the titles are set, so the presenter's hide and bound callbacks act on a
        // screen that is already filled in.
        presenter.checkLoginConfig(this);
    }

    /**
     * Every result is forwarded to AccountManager after the base class handles it, whatever its
     * requestCode.
     */
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_three;
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread. A null or empty token is ignored. Any other token goes to
     * bindThirdParty with "0" and an empty string as the other two arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void threeResult(EventThreeLoginBus eventThreeLoginBus) {
        if (!TextUtils.isEmpty(eventThreeLoginBus.getAccessToken())) {
            presenter.bindThirdParty("0", eventThreeLoginBus.getAccessToken(),"");

        }

    }


}
