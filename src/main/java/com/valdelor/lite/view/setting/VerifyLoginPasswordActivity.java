/*
 * Asks for the login password, sends it to the presenter for verification, and then routes by
 * verifyType. Type 0 goes on to the security-question screen, and type 1 goes to setting the
 * payment password with the verified password. launch sends no type, so initViews falls back to
 * TYPE_ENCRYPTED. The screen finishes after routing.
 */
package com.valdelor.lite.view.setting;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.example.login.presenter.VerifyLoginPasswordPresenter;
import com.example.login.shell.ShellLoginEncryptedA;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityVerifyLoginPasswordBinding;
import com.valdelor.lite.shell.ShellVerifyLoginPasswordA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.VerifyLoginView;

public class VerifyLoginPasswordActivity extends
    BaseActivity<VerifyLoginPasswordPresenter, ActivityVerifyLoginPasswordBinding> implements VerifyLoginView {

  /**
   * 启本页进行密保项验证
   */
  public static final int TYPE_ENCRYPTED = 0;
  /**
   * 启本页进行设置钱包支付密码
   */
  public static final int TYPE_SET_PAY_PASSWORD = 1;

  /** 验证登录密码类型 */
  public int verifyType;

  /**
   * 启本页，默认进行密保项验证
   */
  public static void launch(Context context) {
    // With no "type" extra, initViews reads the default TYPE_ENCRYPTED.
    context.startActivity(new Intent(context, ShellVerifyLoginPasswordA.class));
  }

  /**
   * 启本页进行验证,不同类型，不同入口
   */
  public static void launchWithType(Context context, int type) {
    Intent intent = new Intent(context, ShellVerifyLoginPasswordA.class);
    // The "type" key must match the getIntExtra call in initViews.
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  public void onCancelClick(Object v) {
    finish();
  }

  @NonNull
  @Override
  public VerifyLoginPasswordPresenter createPresenter() {
    return new VerifyLoginPasswordPresenter();
  }

  @Override
  public void onPasswordVerified(String pwd) {
    // verifyType is set in initViews, so this relies on that having run. A value other than 0 or 1
    // matches no case and just finishes.
    switch (verifyType) {
      case TYPE_ENCRYPTED:// 前往密保认证
        final Intent intent = new Intent(this, ShellLoginEncryptedA.class);
        // Passes type 2 on to ShellLoginEncryptedA, which interprets it.
        intent.putExtra("type", 2);
        startActivity(intent);
        break;
      case TYPE_SET_PAY_PASSWORD://设置支付密码（两次）
        // The verified password is forwarded so the next screen need not ask for it again.
        SetPayPasswordActivity.startSetPassword(this, pwd);
        break;
    }
    // Finishes in every case, so going back does not return to the password prompt.
    finish();
  }

  @Override
  public void initListeners() {
    // 关闭页面
    bindClick(binding.titleSetting.backButton, this::onCloseClick);
    // The close button goes to onCancelClick and the back button to onCloseClick, and both simply
    // finish.
    bindClick(binding.titleSetting.closeButton, this::onCancelClick);
    bindClick(binding.nextButton, this::onVerifyClick);
    binding.passwordEdit.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
      @Override
      public void onEmptyChanged(boolean isEmpty) {
        // Next is enabled only while the field holds text. Its state before the first change comes
        // from the layout.
        if (isEmpty) {
          binding.nextButton.setEnabled(false);
        }else{
          binding.nextButton.setEnabled(true);
        }
      }
    });
  }

  @Override
  public void initViews() {
    setViewHeight(binding.titleSetting.backButton);
    verifyType = getIntent().getIntExtra("type", TYPE_ENCRYPTED);
    binding.titleSetting.titleText.setText(getFormattedString(R.string.verif_the_login_psw));
    binding.nextButton.setText(getFormattedString(R.string.sure));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_verify_login_password;
  }

  private void onCloseClick(Object v) throws Exception {
      finish();
  }

  private void onVerifyClick(Object v) throws Exception {
    // The password is passed untrimmed, unlike the trimmed values in the change-password form.
    presenter.verifyPassword(this, binding.passwordEdit.getPassword());
  }
}
