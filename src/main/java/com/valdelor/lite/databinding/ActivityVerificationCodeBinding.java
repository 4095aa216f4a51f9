/*
 * Declares a typed handle to the activity_verification_code layout: a back LinearLayout, a
 * VerificationCodeEditText for the code, an icon, a tip TextView, a submit Button and a title
 * TextView, plus a bindable VerificationViewModel. Callers use the static inflate and bind
 * methods. The overloads without a component obtain DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass the layout id to ViewDataBinding. Storing a new
 * model and triggering the rebind are left to the subclass, because the setter is abstract.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.vcedittext.VerificationCodeEditText;

import app.net.VerificationViewModel;

public abstract class ActivityVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final VerificationCodeEditText codeEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public VerificationViewModel mVerificationViewModel;

  /**
   * Stores the six views in parameter order. tipText and titleText are both TextView, so passing
   * them in swapped order would still compile.
   */
  public ActivityVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, VerificationCodeEditText codeEdit,
      ImageView icon, TextView tipText, Button submitButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.codeEdit = codeEdit;
    this.icon = icon;
    this.tipText = tipText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  /**
   * The subclass must store the model here, and null is accepted.
   */
  public abstract void setVerificationViewModel(@Nullable VerificationViewModel verificationViewModel);

  @Nullable
  public VerificationViewModel getVerificationViewModel() {
    return mVerificationViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent and with attachToRoot false, the returned root is not in any hierarchy yet.
    return ViewDataBinding.<ActivityVerificationCodeBinding>inflateInternal(inflater, R.layout.activity_verification_code, null, false, component);
  }

  @Deprecated
  public static ActivityVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding resolved for this layout id on an existing view to this type.
    return (ActivityVerificationCodeBinding)bind(component, view, R.layout.activity_verification_code);
  }

  public static ActivityVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // These convenience overloads fill in DataBindingUtil.getDefaultComponent() and end in the
    // deprecated variants.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
