/*
 * Gives typed access to the views of the dialog_er_code layout: a MyErCodeView and three text
 * views named for copying links, saving a picture and cancelling. An instance comes from the
 * static inflate or bind methods. These pass the layout ID to ViewDataBinding, which builds the
 * concrete subclass with these views.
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
import com.valdelor.lite.custom_view.MyErCodeView;

public abstract class DialogErCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopyLinks;

  @NonNull
  public final MyErCodeView erCodeView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSavePic;

  /**
   * This parameter order, with the copy-links view first, is the order the subclass must follow
   * when it casts its lookup slots.
   */
  public DialogErCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCopyLinks, MyErCodeView erCodeView, TextView tvCancel, TextView tvSavePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyLinks = tvCopyLinks;
    this.erCodeView = erCodeView;
    this.tvCancel = tvCancel;
    this.tvSavePic = tvSavePic;
  }

  @Deprecated
  @NonNull
  public static DialogErCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErCodeBinding>inflateInternal(inflater, R.layout.dialog_er_code, null, false, component);
  }

  @Deprecated
  public static DialogErCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogErCodeBinding)bind(component, view, R.layout.dialog_er_code);
  }

  /**
   * The shortest path for callers: no parent, not attached, default component. The caller must add
   * the returned root view to a window or container itself.
   */
  @NonNull
  public static DialogErCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogErCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogErCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogErCodeBinding>inflateInternal(inflater, R.layout.dialog_er_code, root, attachToRoot, component);
  }
}
