/*
 * Entry points for the config-failure dialog layout, R.layout.dialoge_get_config_failed: inflate
 * builds a new tree and bind wraps an existing root, each returning the binding class
 * ViewDataBinding picks for it. Every overload without a component supplies DataBindingUtil's
 * default and forwards, so the two deprecated ones are where the work happens.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class DialogeGetConfigFailedBinding extends ViewDataBinding {
  protected DialogeGetConfigFailedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogeGetConfigFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogeGetConfigFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false leaves it detached and uses root only
    // for layout params.
    return ViewDataBinding.<DialogeGetConfigFailedBinding>inflateInternal(inflater, R.layout.dialoge_get_config_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogeGetConfigFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogeGetConfigFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller decides where binding.getRoot() goes.
    return ViewDataBinding.<DialogeGetConfigFailedBinding>inflateInternal(inflater, R.layout.dialoge_get_config_failed, null, false, component);
  }

  public static DialogeGetConfigFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogeGetConfigFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this dialog layout.
    return (DialogeGetConfigFailedBinding)bind(component, view, R.layout.dialoge_get_config_failed);
  }
}
