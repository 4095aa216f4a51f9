/*
 * Holds typed references to the two text views of the activity_sign_red_rules layout and provides
 * static factories to inflate or bind it. No bindable variables are declared. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout, and the overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class ActivitySignRedRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView rulesText;

  /**
   * Receives both views already located by the concrete subclass.
   */
  public ActivitySignRedRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back, TextView rulesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.rulesText = rulesText;
  }

  @Deprecated
  @NonNull
  public static ActivitySignRedRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignRedRulesBinding>inflateInternal(inflater, R.layout.activity_sign_red_rules, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivitySignRedRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignRedRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignRedRulesBinding>inflateInternal(inflater, R.layout.activity_sign_red_rules, null, false, component);
  }

  @NonNull
  public static ActivitySignRedRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_sign_red_rules layout, and the result is
   * cast to this type.
   */
  public static ActivitySignRedRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignRedRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignRedRulesBinding)bind(component, view, R.layout.activity_sign_red_rules);
  }
}
