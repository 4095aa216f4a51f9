/*
 * Abstract binding type for R.layout.empty_no_data that exposes two child views, emptyText and
 * emptyView. The constructor just stores the views the subclass pulls from its mapped array. The
 * static factories forward to ViewDataBinding.inflateInternal or the base bind lookup with that
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class EmptyNoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  /**
   * A child LinearLayout with id empty_view, separate from the layout root that the subclass keeps
   * privately.
   */
  @NonNull
  public final LinearLayout emptyView;

  /**
   * The view arguments arrive in the order of the subclass's array indices 1 and 2.
   */
  protected EmptyNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyNoDataBinding>inflateInternal(inflater, R.layout.empty_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<EmptyNoDataBinding>inflateInternal(inflater, R.layout.empty_no_data, null, false, component);
  }

  public static EmptyNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyNoDataBinding)bind(component, view, R.layout.empty_no_data);
  }
}
