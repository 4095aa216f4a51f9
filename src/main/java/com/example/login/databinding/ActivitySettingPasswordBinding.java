/*
 * Declares the typed handle for the set-password layout: public final references to its content
 * container, two password fields, two buttons, the included title binding and a stub proxy, plus
 * static factories. inflate loads the layout and bind attaches to an existing view; each resolves
 * to the concrete binding through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.example.login.R;
import com.example.login.custom_view.EditTextShowAndHideBtn;

public abstract class ActivitySettingPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditTextShowAndHideBtn newPassword;

  @NonNull
  public final EditTextShowAndHideBtn newPassword2;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button nextDownButton;

  /**
   * This is the binding of the included title layout, not a view, and its bindings run as part of
   * this one.
   */
  @NonNull
  public final EncryptedTitleSettingBinding encryptedTitleSetting;

  /**
   * Proxy for a ViewStub; the view and its binding exist only after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy top2Stub;

  /**
   * Receives views already resolved by the concrete subclass; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  public ActivitySettingPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, EditTextShowAndHideBtn newPassword,
      EditTextShowAndHideBtn newPassword2, Button nextButton, Button nextDownButton,
      EncryptedTitleSettingBinding encryptedTitleSetting, ViewStubProxy top2Stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.newPassword = newPassword;
    this.newPassword2 = newPassword2;
    this.nextButton = nextButton;
    this.nextDownButton = nextDownButton;
    this.encryptedTitleSetting = encryptedTitleSetting;
    this.top2Stub = top2Stub;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Inflates the set-password layout and returns its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so no parent layout params are applied and the caller
    // must add the root view itself.
    return ViewDataBinding.<ActivitySettingPasswordBinding>inflateInternal(inflater, R.layout.activity_setting_password, null, false, component);
  }

  public static ActivitySettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast assumes the view
    // came from activity_setting_password.
    return (ActivitySettingPasswordBinding)bind(component, view, R.layout.activity_setting_password);
  }
}
