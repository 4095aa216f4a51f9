/*
 * Screen for a device that is already logged in. The device label comes from the "deviceType"
 * extra, falling back to "PC", and is used in the title, in the button text and in the call to
 * presenter.showExitLoginDialog. The close image only finishes the screen.
 */
package com.valdelor.lite.view.conversation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityWebLoginExitBinding;
import com.valdelor.lite.presenter.WebExitLoginPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.WebExitLoginView;

public class WebExitLoginActvity extends BaseActivity<WebExitLoginPresenter, ActivityWebLoginExitBinding> implements WebExitLoginView {


    /**
     * Never empty after initViews, because of the "PC" fallback there.
     */
    private String deviceType;

    /**
     * 取消按钮
     */
    public void onCancelClick(Object o) {
        this.finish();
    }

    /**
     * 关闭页面
     *
     * @throws Exception
     */
    private void onCloseClick(Object o) throws Exception {
        this.finish();
    }

    /**
     * 退出登录按钮
     *
     * @throws Exception
     */
    private void onLogoutClick(Object o) throws Exception {
        // Logout goes through a dialog shown by the presenter; this class does not finish itself
        // here.
        presenter.showExitLoginDialog(this,deviceType);
    }

    @NonNull
    @Override
    public WebExitLoginPresenter createPresenter() {
        return new WebExitLoginPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(binding.closeImage, o->onCancelClick(o));
        bindClick(binding.exitLoginButton, o->onLogoutClick(o));

    }

    @Override
    public void initViews() {
        setViewHeight(binding.closeImage);
        deviceType = getIntent().getStringExtra("deviceType");
        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so for both the title
        // reads "PC端 已登录".
        if (TextUtils.isEmpty(deviceType)){
            deviceType = "PC";
        }
        binding.titleText.setText(deviceType+"端 已登录");
        binding.exitLoginButton
                .setText("退出" + deviceType + "端");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_login_exit;
    }


}
