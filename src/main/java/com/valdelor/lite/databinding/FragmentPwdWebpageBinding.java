/*
 * Declares the binding type for fragment_pwd_webpage, a layout with no id-bearing views, so the
 * binding carries only the root view held by ViewDataBinding. Its inflate and bind factories work
 * like the other bindings' and differ only in the layout id they pass.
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

public abstract class FragmentPwdWebpageBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign, so only the component, root and local field count go up to
   * ViewDataBinding.
   */
  protected FragmentPwdWebpageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPwdWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do for LayoutInflater.
    return ViewDataBinding.<FragmentPwdWebpageBinding>inflateInternal(inflater, R.layout.fragment_pwd_webpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPwdWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPwdWebpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPwdWebpageBinding>inflateInternal(inflater, R.layout.fragment_pwd_webpage, null, false, component);
  }

  public static FragmentPwdWebpageBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPwdWebpageBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from fragment_pwd_webpage.
    return (FragmentPwdWebpageBinding)bind(component, view, R.layout.fragment_pwd_webpage);
  }
}
