/*
 * Login confirmation screen reached after a login code is scanned. initViews reads the code from
 * the "scan" extra and the device name from the "device" extra. Each button sends the code and the
 * device name to ScanLoginPresenter.confirmLogin with an action value: "1" from the login button,
 * and "2" from both the cancel and close buttons.
 */
package com.valdelor.lite.view.conversation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActvityScanLoginBinding;
import com.valdelor.lite.presenter.ScanLoginPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.ScanLoginView;

public class ScanLoginActvity extends BaseActivity<ScanLoginPresenter, ActvityScanLoginBinding> implements ScanLoginView {

    /**
     * Set from the "scan" extra in initViews; it is null if the extra is absent and is passed on
     * unchanged.
     */
    public String scanCode;
    private String deviceName;

    /**
     * 拒绝登录
     *
     * @throws Exception
     */
    private void onRejectLogin(Object o) throws Exception {
        presenter.confirmLogin(scanCode, "2", this,deviceName);
    }

    /**
     * 同意登录
     *
     * @throws Exception
     */
    private void onConfirmLogin(Object o) throws Exception {
        //更改按钮状态
        binding.loginButton.setText("登录中...");
        binding.loginButton.setTextColor(getResources().getColor(R.color.color_999999));

        // The button is disabled before the request, so repeated taps cannot send a second "1";
        // nothing in this class re-enables it.
        binding.loginButton.setEnabled(false);
        presenter.confirmLogin(scanCode, "1", this,deviceName);
    }

    /**
     * 取消登录
     */
    private void onCancelLogin(Object o) throws Exception {
        presenter.confirmLogin(scanCode, "2", this,deviceName);
    }

    @NonNull
    @Override
    public ScanLoginPresenter createPresenter() {
        return new ScanLoginPresenter();
    }

    @Override
    public void initListeners() {

        bindClick(binding.loginButton, o-> onConfirmLogin(o));
        bindClick(binding.cancelButton, o->onCancelLogin(o));
        bindClick(binding.closeButton, o->onCancelLogin(o));

    }

    @Override
    public void initViews() {
        setViewHeight(binding.statusBarView);
        scanCode = getIntent().getStringExtra("scan");
        deviceName = getIntent().getStringExtra("device");
        binding.titleText.setText(getFormattedString(R.string.Web_login_confirmation));
        binding.loginButton.setText(getFormattedString(R.string.login));
        binding.cancelButton.setText(getFormattedString(R.string.Cancel_the_login));
        // A null or empty device name keeps the generic confirmation title; otherwise the title
        // becomes the device name followed by the login-confirmation text.
        if (!TextUtils.isEmpty(deviceName)){
            binding.titleText.setText(deviceName+"端登录确认");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_scan_login;
    }

}
