/*
 * Declares the view holder for the login-password verification screen, exposing the next button,
 * the password field and the included title binding, plus static inflate and bind entry points for
 * R.layout.activity_verify_login_password. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. That overload
 * calls the ViewDataBinding inflate or bind path with this layout id.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.example.login.databinding.EncryptedTitleSettingBinding;
import com.valdelor.lite.R;

public abstract class ActivityVerifyLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditTextShowAndHideBtn passwordEdit;

  /**
   * Holds the binding of the included title layout rather than a view; the subclass registers it
   * as contained in this binding.
   */
  @NonNull
  public final EncryptedTitleSettingBinding titleSetting;

  public ActivityVerifyLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, EditTextShowAndHideBtn passwordEdit,
      EncryptedTitleSettingBinding titleSetting) {
    // The local field count sets how many observed objects the base class tracks; the subclass
    // passes 1 for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.passwordEdit = passwordEdit;
    this.titleSetting = titleSetting;
  }

  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityVerifyLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_verify_login_password, null, false, component);
  }

  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload decides whether the root joins the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_verify_login_password, root, attachToRoot, component);
  }

  public static ActivityVerifyLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyLoginPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityVerifyLoginPasswordBinding)bind(component, view, R.layout.activity_verify_login_password);
  }
}
