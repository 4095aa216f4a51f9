/*
 * Holds typed references to the views of the activity_settingpassword layout and one bindable
 * presenter, and offers static factories that inflate or bind that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, and the one-argument bind goes through the two-argument
 * bind, so callers get the concrete subclass the data binding runtime creates for this layout. The
 * presenter is written only through the abstract setPresenter, and getPresenter just reads the
 * stored field.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

import app.net.PasswordPresenter;

public abstract class ActivitySettingpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText password;

  @NonNull
  public final GeneralBotton confirmButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView agreementText;

  /**
   * Written by setPresenter in the subclass and null until then; the click handler reads it at the
   * moment a click arrives.
   */
  @Bindable
  public PasswordPresenter presenter;

  /**
   * Receives views the subclass has already found in the inflated tree; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  public ActivitySettingpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLayout, ImageView image, EditText password, GeneralBotton confirmButton,
      TextView textView, TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.image = image;
    this.password = password;
    this.confirmButton = confirmButton;
    this.textView = textView;
    this.agreementText = agreementText;
  }

  /**
   * Implementations store the presenter, accept null, and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable PasswordPresenter presenter);

  @Nullable
  public PasswordPresenter getPresenter() {
    return presenter;
  }

  @Deprecated
  @NonNull
  public static ActivitySettingpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingpasswordBinding>inflateInternal(inflater, R.layout.activity_settingpassword, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root is not attached to any
   * ViewGroup.
   */
  @NonNull
  public static ActivitySettingpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingpasswordBinding>inflateInternal(inflater, R.layout.activity_settingpassword, null, false, component);
  }

  @NonNull
  public static ActivitySettingpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_settingpassword layout; binding uses the
   * default component.
   */
  public static ActivitySettingpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingpasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySettingpasswordBinding)bind(component, view, R.layout.activity_settingpassword);
  }
}
