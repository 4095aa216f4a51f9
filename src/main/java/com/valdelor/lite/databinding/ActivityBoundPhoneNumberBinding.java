/*
 * Gives callers a typed handle on the activity_bound_phone_number layout, which exposes no child
 * views and no variables. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding.bind, so each result belongs to this
 * layout. Overloads that take no component supply DataBindingUtil.getDefaultComponent() and
 * forward to the form that takes one.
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

public abstract class ActivityBoundPhoneNumberBinding extends ViewDataBinding {
  /**
   * The layout names no views, so there is nothing to store here; the subclass passes its root and
   * a local field count of 0.
   */
  protected ActivityBoundPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBoundPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoundPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true; with
    // false, root only shapes its layout parameters.
    return ViewDataBinding.<ActivityBoundPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_bound_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoundPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoundPhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and the caller must place it,
    // for instance with setContentView.
    return ViewDataBinding.<ActivityBoundPhoneNumberBinding>inflateInternal(inflater, R.layout.activity_bound_phone_number, null, false, component);
  }

  public static ActivityBoundPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoundPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast relies on the layout id deciding which
    // binding comes back.
    return (ActivityBoundPhoneNumberBinding)bind(component, view, R.layout.activity_bound_phone_number);
  }
}
