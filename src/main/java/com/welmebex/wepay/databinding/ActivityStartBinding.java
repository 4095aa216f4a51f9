/*
 * The abstract base for the start screen binding. It holds the layout's toolbar and four spinners
 * (auth, keyboard, balance-only and colour), plus the bound StartModel. The concrete subclass
 * supplies setData. Every static factory resolves through inflateInternal or bind with
 * R.layout.activity_start, so the mapper builds the concrete class.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.StartModel;

/**
 * Binding for activity_start; fields are its views with ids, and mData is the bound StartModel.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerAuth;

  @NonNull
  public final Spinner spinnerColor;

  @NonNull
  public final Spinner spinnerIsOnlySupportBalance;

  @NonNull
  public final Spinner spinnerKeyboard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * setData in the subclass writes this field, and its executeBindings and text watcher read it.
   * It is null until a model is set.
   */
  @Bindable
  public StartModel mData;

  /**
   * The spinners and toolbar are final and come from the layout inflated by the subclass. The edit
   * text and the two buttons are not kept here.
   */
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinnerAuth, Spinner spinnerColor, Spinner spinnerIsOnlySupportBalance, Spinner spinnerKeyboard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerAuth = spinnerAuth;
    this.spinnerColor = spinnerColor;
    this.spinnerIsOnlySupportBalance = spinnerIsOnlySupportBalance;
    this.spinnerKeyboard = spinnerKeyboard;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable StartModel data);

  @Nullable
  public StartModel getData() {
    return mData;
  }

  /**
   * This and the single-argument overload use DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller attaches the root, for example through
    // setContentView.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_start; a root tagged for another layout
    // makes the mapper throw.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
