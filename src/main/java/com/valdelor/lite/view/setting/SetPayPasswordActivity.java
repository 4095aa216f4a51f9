/*
 * Collects a pay password twice on two panels and submits it through the presenter. When the first
 * input completes, its panel slides out and the second panel slides in with focus. When the second
 * input completes, a match enables the confirm button. A mismatch disables the button, hides the
 * second panel, shows the warning text and brings back a cleared first input. firstPanelPending
 * and hasMismatch tell the one shared fade-out listener which panel to hide once its animation
 * ends. The type and its extra come from the launch intent, and onPayPasswordSet stores the new
 * state and closes the screen.
 */
package com.valdelor.lite.view.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySetPayPasswordBinding;
import com.valdelor.lite.presenter.SetPayPasswordPresenter;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.PasswordInputListener;
import app.net.SetPayPasswordBackListener;
import app.net.SetPayPasswordView;

public class SetPayPasswordActivity extends BaseActivity<SetPayPasswordPresenter , ActivitySetPayPasswordBinding> implements SetPayPasswordView {

  @Override
  public int getLayoutId() {
    return R.layout.activity_set_pay_password;
  }
  @Override
  public void initViews() {
    binding.backText.setText(getFormattedString(R.string.cancel));
    binding.label14.setText(getFormattedString(R.string.set_pay_password));
    binding.label19.setText(getFormattedString(R.string.please_set_the_payment_password_for_payment_verification));
    binding.alarmText.setText(getFormattedString(R.string.set_pay_password_no_agree));
    binding.label15.setText(getFormattedString(R.string.set_pay_password));
    binding.label20.setText(getFormattedString(R.string.reconfirm_the_payment_password));
    binding.sureButton.setText(getFormattedString(R.string.sure));
    setViewHeight(binding.rootLayout);
    // 获取
    passwordType = getIntent().getIntExtra("type", 0x00);
    switch (passwordType) {
      case 0x01:
        firstPassword = getIntent().getStringExtra("psw");
        break;

      case 0x02:
        smsCode = getIntent().getStringExtra("smsCode");
        break;
    }

    // 初始化动画
    fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_left_out);
    slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_right_in);
    // One listener serves both uses of fadeOutAnimation. Each flag is cleared as its panel is
    // hidden, so a later end event does not hide that panel again.
    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        if (firstPanelPending) {
          firstPanelPending = false;
          binding.firstLayout.setVisibility(View.GONE);
          binding.firstLayout.clearAnimation();
        }
        if (hasMismatch) {
          hasMismatch = false;
          binding.twoLayout.setVisibility(View.GONE);
          binding.twoLayout.clearAnimation();
        }
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  /**
   * Launches ShellSetPayPasswordA, not this class, with type 0x01 and the given password as "psw".
   */
  public static void startSetPassword(Context context, String password) {
    Intent intent = new Intent(context , ShellSetPayPasswordA.class);
    intent.putExtra("type", 0x01);
    intent.putExtra("psw", password);
    context.startActivity(intent);
  }

  /**
   * Same as above but with type 0x02, and the SMS code sent as "smsCode".
   */
  public static void startResetPassword(Context context, String smsCode) {
    Intent intent = new Intent(context, ShellSetPayPasswordA.class);
    intent.putExtra("type", 0x02);
    intent.putExtra("smsCode", smsCode);
    context.startActivity(intent);
  }

  @Override
  public void initListeners() {

    // 第1个密码
    binding.passwordInput.setOnInputListener(new PasswordInputListener() {
      @Override
      public void onInputFinished(String content) {
        // enteredPassword is the value later submitted, while confirmedPassword is used only for
        // the comparison.
        enteredPassword = content;
        firstPanelPending = true;
        binding.firstLayout.startAnimation(fadeOutAnimation);
        // The second input is cleared so each attempt starts empty, then it takes focus.
        binding.password2Input.setText("");
        binding.password2Input.setFocusable(true);
        binding.password2Input.setFocusableInTouchMode(true);
        binding.password2Input.requestFocus();
        // MSG_SHOW_FIRST_PANEL is handled by making twoLayout visible and sliding it in.
        handler.sendEmptyMessageAtTime(MSG_SHOW_FIRST_PANEL, 50);
      }
    });
    // 第2个密码
    binding.password2Input.setOnInputListener(new PasswordInputListener() {
      @Override
      public void onInputFinished(String content) {
        confirmedPassword = content;
        if (confirmedPassword.equals(enteredPassword)) {
          binding.sureButton.setEnabled(true);
        } else {
          hasMismatch = true;
          binding.sureButton.setEnabled(false);
          binding.twoLayout.startAnimation(fadeOutAnimation);
          binding.alarmText.setVisibility(View.VISIBLE);
          // On a mismatch the first input is cleared, so the user enters both fields again.
          // enteredPassword keeps the old value until the first input completes again.
          binding.passwordInput.setText("");
          binding.passwordInput.setFocusable(true);
          binding.passwordInput.setFocusableInTouchMode(true);
          binding.passwordInput.requestFocus();
          // MSG_SHOW_SECOND_PANEL makes firstLayout visible and slides it in.
          handler.sendEmptyMessageAtTime(MSG_SHOW_SECOND_PANEL, 50);
        }
      }
    });

    bindClick(binding.sureButton, this::submitPassword);
    bindClick(binding.backText, new SetPayPasswordBackListener(this));

  }

  public void onFinishClicked(Object ignoredView) {
    SetPayPasswordActivity.this.finish();
  }

  private void onBackClicked(Object ignoredView) throws Exception {
    SetPayPasswordActivity.this.finish();
  }

  private void submitPassword(Object ignoredView) throws Exception {
    // Passes the type with enteredPassword plus whichever of firstPassword or smsCode the type
    // filled. The other one is null.
    presenter.submitPayPassword(passwordType, enteredPassword, firstPassword, smsCode);
  }

  public static final int MSG_SHOW_FIRST_PANEL = 0x00;
  public static final int MSG_SHOW_SECOND_PANEL = 0x01;
  public static final int MSG_FINISH = 0x02;

  public int passwordType;
  public String firstPassword;
  public String smsCode;
  public String enteredPassword;
  public String confirmedPassword;
  public boolean firstPanelPending;
  public boolean hasMismatch;
  public Animation fadeOutAnimation;
  public Animation slideInAnimation;
  /**
   * A no-argument Handler binds to the looper of the thread that builds the activity, so
   * handleMessage runs on that same UI thread.
   */
  @SuppressLint("HandlerLeak") public Handler handler = new Handler() {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        case MSG_SHOW_FIRST_PANEL:
          binding.twoLayout.setVisibility(View.VISIBLE);
          binding.twoLayout.startAnimation(slideInAnimation);
          break;

        case MSG_SHOW_SECOND_PANEL:
          binding.firstLayout.setVisibility(View.VISIBLE);
          binding.firstLayout.startAnimation(slideInAnimation);
          break;
      }

    }
  };

  @Override
  @NonNull
  public SetPayPasswordPresenter createPresenter() {
    return new SetPayPasswordPresenter();
  }

  @Override
  public void onPayPasswordSet() {
    // Setting the flag to 1 makes AccountSafeActivity show the change-password label and the
    // change route when it resumes.
    LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(0x01);
    SetPayPasswordActivity.this.finish();
  }

}
