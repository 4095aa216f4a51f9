/*
 * Declares the typed handle for the phone-verification layout: public final fields for a phone
 * input, a code input, the content container, two buttons, the included title binding and a stub
 * proxy, plus static factories. inflate builds the layout from activity_verify_phone and bind
 * attaches to a view already inflated from it. Both resolve to the concrete binding through
 * ViewDataBinding, and the overloads without a component use DataBindingUtil's default.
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
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.example.login.custom_view.EditTextWithClearAndCodeBtn;

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithClearAndCodeBtn etPhone;

  @NonNull
  public final EditTextSendCodeBtn etSend;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button nextDownButton;

  /**
   * Child binding for the included title layout; it is refreshed whenever this binding executes.
   */
  @NonNull
  public final EncryptedTitleSettingBinding encryptedTitleSetting;

  /**
   * Stands in for a ViewStub; its view and binding appear only after inflation.
   */
  @NonNull
  public final ViewStubProxy top2Stub;

  /**
   * The parameter order must match the arguments the concrete subclass passes, since views are
   * assigned by position.
   */
  public ActivityVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextWithClearAndCodeBtn etPhone, EditTextSendCodeBtn etSend, LinearLayout contentLayout,
      Button nextButton, Button nextDownButton, EncryptedTitleSettingBinding encryptedTitleSetting,
      ViewStubProxy top2Stub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etSend = etSend;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.nextDownButton = nextDownButton;
    this.encryptedTitleSetting = encryptedTitleSetting;
    this.top2Stub = top2Stub;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, null, false, component);
  }

  public static ActivityVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_verify_phone.
    return (ActivityVerifyPhoneBinding)bind(component, view, R.layout.activity_verify_phone);
  }
}
