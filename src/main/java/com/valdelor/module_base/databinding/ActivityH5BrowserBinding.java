/*
 * Holds typed references to the views of the activity_h5_browser layout and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil's default component and forwards
 * to a deprecated overload. Only those deprecated overloads name the layout resource and call into
 * ViewDataBinding. The eight view fields are final and set once in the constructor, so callers
 * read them straight from the returned object with no lookup by id.
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public abstract class ActivityH5BrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Stores views that a subclass has already resolved. Several parameters share a type, so
   * swapping two of them would still compile while wiring the wrong view to a field.
   */
  public ActivityH5BrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActionBar, FrameLayout flWebView, ImageView ivClose, ImageView ivLeftBack,
      ImageView ivMore, ProgressBar progressBar, RelativeLayout rlActionBar, TextView tvCenterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActionBar = flActionBar;
    this.flWebView = flWebView;
    this.ivClose = ivClose;
    this.ivLeftBack = ivLeftBack;
    this.ivMore = ivMore;
    this.progressBar = progressBar;
    this.rlActionBar = rlActionBar;
    this.tvCenterTitle = tvCenterTitle;
  }

  @NonNull
  public static ActivityH5BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the three-argument overload below passes null and false, so the caller
    // must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityH5BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityH5BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates activity_h5_browser into the parent and returns its concrete
    // binding. attachToParent decides whether the new root is added to that parent now or later by
    // the caller.
    return ViewDataBinding.<ActivityH5BrowserBinding>inflateInternal(inflater, R.layout.activity_h5_browser, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityH5BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityH5BrowserBinding>inflateInternal(inflater, R.layout.activity_h5_browser, null, false, component);
  }

  public static ActivityH5BrowserBinding bind(@NonNull View view) {
    // Delegates with the default component, so a binding created this way matches one produced by
    // inflate() without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5BrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind() returns a plain ViewDataBinding. The cast holds only for a view inflated
    // from activity_h5_browser; a view from another layout yields a different binding type and
    // fails here.
    return (ActivityH5BrowserBinding)bind(component, view, R.layout.activity_h5_browser);
  }
}
