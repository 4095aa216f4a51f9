/*
 * Holds the views of the dialog_browser_more layout: four LinearLayout rows, each with a TextView
 * label, an ImageView and a hint beside one row, a cancel text, and the RelativeLayout root. It
 * also provides inflate and bind factories for that layout. Overloads without a component add
 * DataBindingUtil's default component and forward to deprecated overloads, which alone pass
 * R.layout.dialog_browser_more to ViewDataBinding. All eleven fields are public and final, so
 * callers attach their own listeners to the rows directly.
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public abstract class DialogBrowserMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyTv;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final LinearLayout llCopyUrl;

  @NonNull
  public final LinearLayout llFloatWindows;

  @NonNull
  public final LinearLayout llOpenSystemBrowser;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView openSystemBrowser;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFloatHint;

  /**
   * Stores eleven views in declaration order. Five of the parameters are TextViews and four are
   * LinearLayouts, so an argument swap among them would compile and miswire the fields.
   */
  public DialogBrowserMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyTv, ImageView ivFloat, LinearLayout llCopyUrl, LinearLayout llFloatWindows,
      LinearLayout llOpenSystemBrowser, LinearLayout llRefresh, TextView openSystemBrowser,
      TextView refreshTv, RelativeLayout rootLayout, TextView tvCancel, TextView tvFloatHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyTv = copyTv;
    this.ivFloat = ivFloat;
    this.llCopyUrl = llCopyUrl;
    this.llFloatWindows = llFloatWindows;
    this.llOpenSystemBrowser = llOpenSystemBrowser;
    this.llRefresh = llRefresh;
    this.openSystemBrowser = openSystemBrowser;
    this.refreshTv = refreshTv;
    // rootLayout is the same view as getRoot(), typed here as RelativeLayout.
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvFloatHint = tvFloatHint;
  }

  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root to the dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates dialog_browser_more with the given parent. attachToParent decides
    // whether the root is added to parent now.
    return ViewDataBinding.<DialogBrowserMoreBinding>inflateInternal(inflater, R.layout.dialog_browser_more, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBrowserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which leaves the root detached.
    return ViewDataBinding.<DialogBrowserMoreBinding>inflateInternal(inflater, R.layout.dialog_browser_more, null, false, component);
  }

  public static DialogBrowserMoreBinding bind(@NonNull View view) {
    // Forwards with the default component so bind and inflate give the same binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrowserMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from dialog_browser_more. The cast fails if the view came
    // from another layout.
    return (DialogBrowserMoreBinding)bind(component, view, R.layout.dialog_browser_more);
  }
}
