/*
 * Gives typed access to the views of a two-button question dialog layout: the title, the content
 * text, the row holding the buttons, and the left and right button labels. Static inflate and bind
 * methods produce an instance. The overloads without a component argument fill in
 * DataBindingUtil's default component before delegating.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogCommonAskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in the order passed. The subclass supplies each view already cast from its
   * lookup slot.
   */
  public DialogCommonAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtn, TextView tvContent, TextView tvLeftBtn, TextView tvRightBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  @NonNull
  public static DialogCommonAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonAskBinding>inflateInternal(inflater, R.layout.dialog_common_ask, null, false, component);
  }

  @Deprecated
  public static DialogCommonAskBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_common_ask layout ID along with the view, and the result is cast to this
    // type, so the view must be the root of that layout.
    return (DialogCommonAskBinding)bind(component, view, R.layout.dialog_common_ask);
  }

  @NonNull
  public static DialogCommonAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the single-argument inflate, this lets the caller supply a parent, so the root's layout
   * parameters are resolved against it. With attachToRoot true, the new tree is also added to that
   * parent.
   */
  @NonNull
  public static DialogCommonAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCommonAskBinding>inflateInternal(inflater, R.layout.dialog_common_ask, root, attachToRoot, component);
  }
}
