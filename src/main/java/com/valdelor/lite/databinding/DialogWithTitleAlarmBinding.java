/*
 * Gives typed ways to inflate the dialog_with_title_alarm layout, or attach to views built from
 * it, as a DialogWithTitleAlarmBinding. Overloads without a component obtain DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those forward
 * R.layout.dialog_with_title_alarm to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogWithTitleAlarmBinding extends ViewDataBinding {
  protected DialogWithTitleAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWithTitleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both public inflate paths end in the same internal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTitleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new tree is left
    // detached.
    return ViewDataBinding.<DialogWithTitleAlarmBinding>inflateInternal(inflater, R.layout.dialog_with_title_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithTitleAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithTitleAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets an unattached root view.
    return ViewDataBinding.<DialogWithTitleAlarmBinding>inflateInternal(inflater, R.layout.dialog_with_title_alarm, null, false, component);
  }

  public static DialogWithTitleAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithTitleAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for dialog_with_title_alarm to this binding type.
    return (DialogWithTitleAlarmBinding)bind(component, view, R.layout.dialog_with_title_alarm);
  }
}
