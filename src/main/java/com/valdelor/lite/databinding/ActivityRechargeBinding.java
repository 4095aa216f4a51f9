/*
 * Holds typed references to the views of the recharge layout and gives static ways to inflate that
 * layout or attach to a view already inflated from it. Each inflate overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and passes on to an overload that ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_recharge. bind likewise ends in
 * ViewDataBinding.bind with the same layout id. The fields are set once in the constructor from
 * views a subclass has already resolved, so callers read them directly instead of looking views up
 * by id.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alipayLl;

  @NonNull
  public final TextView balance;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView limit;

  @NonNull
  public final EditText money;

  @NonNull
  public final ConstraintLayout payWay;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout wxLl;

  /**
   * Subclasses pass views already found in the inflated tree. The argument order must match what
   * the subclass supplies: several parameters share a type, so a swap would still compile but wire
   * the wrong view to a field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alipayLl, TextView balance, View divider9, TextView limit, EditText money,
      ConstraintLayout payWay, Button sure, TextView textView38, TextView textView40,
      TextView textview1, TextView textview2, TextView title, LinearLayout wxLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayLl = alipayLl;
    this.balance = balance;
    this.divider9 = divider9;
    this.limit = limit;
    this.money = money;
    this.payWay = payWay;
    this.sure = sure;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.title = title;
    this.wxLl = wxLl;
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from the recharge layout, because ViewDataBinding.bind
    // chooses the binding class from the layout id.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }

  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument overload. When attachToParent is true, LayoutInflater adds
    // the inflated root to root.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToParent, component);
  }
}
