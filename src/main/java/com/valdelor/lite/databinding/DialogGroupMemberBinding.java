/*
 * Exposes the three TextViews of the dialog_group_member layout as final fields and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to a
 * longer overload. Every inflate path therefore ends in ViewDataBinding.inflateInternal and every
 * bind path in ViewDataBinding.bind, both with R.layout.dialog_group_member.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearChat;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView tvCancel;

  /**
   * The views are assigned once here and never reassigned, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public DialogGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearChat, TextView remove, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearChat = clearChat;
    this.remove = remove;
    this.tvCancel = tvCancel;
  }

  @Deprecated
  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and no parent supplies
    // its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_group_member, null, false, component);
  }

  @Deprecated
  public static DialogGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result to this type.
    return (DialogGroupMemberBinding)bind(component, view, R.layout.dialog_group_member);
  }

  public static DialogGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Passing a parent with attachToRoot false still lets the inflater apply that parent's layout
    // params without adding the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_group_member, root, attachToRoot, component);
  }
}
