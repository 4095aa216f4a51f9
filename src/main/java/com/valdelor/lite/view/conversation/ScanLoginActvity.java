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
     * Code read from the "scan" extra and sent back with every login decision.
     */
    public String scanCode;
    private String deviceName;

    /**
     * 拒绝登录
     *
     * @throws Exception
     */
    private void onRejectLogin(Object o) throws Exception {
        // Status "2" is used for reject and cancel alike; "1" is confirm.
        mPresenter.scanLogin(scanCode, "2", this,deviceName);
    }

    /**
     * 同意登录
     *
     * @throws Exception
     */
    private void onConfirmLogin(Object o) throws Exception {
        //更改按钮状态
        mViewBinding.loginButton.setText("登录中...");
        mViewBinding.loginButton.setTextColor(getResources().getColor(R.color.color_999999));

        // The button is disabled so a second tap cannot send another confirm while the first
        // request is pending.
        mViewBinding.loginButton.setEnabled(false);
        mPresenter.scanLogin(scanCode, "1", this,deviceName);
    }

    /**
     * 取消登录
     */
    private void onCancelLogin(Object o) throws Exception {
        mPresenter.scanLogin(scanCode, "2", this,deviceName);
    }

    @NonNull
    @Override
    public ScanLoginPresenter createPresenter() {
        return new ScanLoginPresenter();
    }

    @Override
    public void initListeners() {

        bindClick(mViewBinding.loginButton, o-> onConfirmLogin(o));
        // Cancel and close both send status "2" rather than just closing, so the other side is
        // told the login was refused.
        bindClick(mViewBinding.cancelButton, o->onCancelLogin(o));
        bindClick(mViewBinding.closeButton, o->onCancelLogin(o));

    }

    @Override
    public void initViews() {
        setViewHeight(mViewBinding.statusBarView);
        scanCode = getIntent().getStringExtra("scan");
        deviceName = getIntent().getStringExtra("device");
        mViewBinding.titleText.setText(getResString(R.string.Web_login_confirmation));
        mViewBinding.loginButton.setText(getResString(R.string.login));
        mViewBinding.cancelButton.setText(getResString(R.string.Cancel_the_login));
        // deviceName may be absent; the generic title stays unless a non-empty name was passed.
        if (!TextUtils.isEmpty(deviceName)){
            mViewBinding.titleText.setText(deviceName+"端登录确认");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_scan_login;
    }

}
