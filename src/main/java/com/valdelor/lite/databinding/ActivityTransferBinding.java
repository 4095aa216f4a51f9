/*
 * Abstract typed handle for the activity_transfer layout. It exposes an avatar ImageView,
 * nickname, title, label, symbol and remark texts, an amount EditText and a confirm button. A
 * concrete subclass constructor sets each field once. All inflate overloads reach inflateInternal
 * with this layout id, and the component-free ones pass DataBindingUtil's default component. bind
 * wraps a tree that was already inflated, and its result is cast to this type.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTransferTitle;

  /**
   * Argument order fixes which view reaches each field. Many arguments are TextView, so a
   * reordered call would still compile but mislabel the views.
   */
  protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, EditText etAmount, ImageView ivAvatar, TextView tvAmountLabel, TextView tvNickname, TextView tvRemark, TextView tvSymbol, TextView tvTransferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etAmount = etAmount;
    this.ivAvatar = ivAvatar;
    this.tvAmountLabel = tvAmountLabel;
    this.tvNickname = tvNickname;
    this.tvRemark = tvRemark;
    this.tvSymbol = tvSymbol;
    this.tvTransferTitle = tvTransferTitle;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is filled in, and the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, the tree is built with no parent, whatever attachToRoot says.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so a detached root is returned for the caller to
    // install.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class by this layout id, and the cast expects view to be
    // that layout's root.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
