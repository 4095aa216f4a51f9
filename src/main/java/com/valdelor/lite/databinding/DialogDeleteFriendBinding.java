/*
 * Gives typed access to the three text views of the delete-friend confirmation layout: cancel,
 * content and delete. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * the dialog_delete_friend layout ID, which produce the concrete subclass. The overloads without a
 * component use DataBindingUtil's default one.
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

public abstract class DialogDeleteFriendBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  /**
   * Holds the views passed in. _localFieldCount goes to the base class, and the subclass passes 0
   * because it observes no fields.
   */
  public DialogDeleteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvContent, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Deprecated
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, null, false, component);
  }

  @Deprecated
  public static DialogDeleteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteFriendBinding)bind(component, view, R.layout.dialog_delete_friend);
  }

  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot straight through. With a null root, LayoutInflater ignores
   * attachToRoot, which matches the shorter inflate used for dialogs.
   */
  @NonNull
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogDeleteFriendBinding>inflateInternal(inflater, R.layout.dialog_delete_friend, root, attachToRoot, component);
  }
}
