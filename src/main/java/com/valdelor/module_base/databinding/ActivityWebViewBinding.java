/*
 * Exposes the views of the activity_web_view layout as public final fields and provides inflate
 * and bind factories for it. Overloads without a component fill in DataBindingUtil's default and
 * forward to deprecated overloads, which are the only ones that pass R.layout.activity_web_view to
 * ViewDataBinding. Unlike the H5 browser binding, the root LinearLayout is a public field here, so
 * callers can reach the root through rootLayout as well as getRoot().
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Keeps each view exactly as passed. A subclass must pass them in this order, because a mismatch
   * among same-typed views would not fail at compile time.
   */
  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebView, ImageView ivLeftBack, LinearLayout rootLayout,
      ProgressBar progressBar, RelativeLayout rl, TextView tvCenterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebView = flWebView;
    this.ivLeftBack = ivLeftBack;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.rl = rl;
    this.tvCenterTitle = tvCenterTitle;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the returned root is detached and must be set as content or added by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding performs the inflation and returns the concrete subclass. When
    // attachToParent is true, the root is added to parent during this call.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToParent, which is what the simpler overloads
    // depend on.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    // Uses the default component so a binding made here behaves the same as one from the matching
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_web_view. The cast fails
    // for a view from another layout.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
