/*
 * Declares the binding for the recharge screen layout. Public fields hold the views that have ids,
 * and mData holds the RechargeModel bound into the layout. The static inflate and bind helpers
 * create or attach a concrete binding for R.layout.activity_wei_recharge through ViewDataBinding.
 * The helpers without a component argument pass DataBindingUtil's default component.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.custom_view.CommonButton;
import com.welmebex.wepay.ui.viewModel.RechargeModel;

public abstract class ActivityWeiRechargeBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton add;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRechargeHint;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Read by getData and written through the subclass's setData, which also schedules a rebind.
   */
  @Bindable
  public RechargeModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already found.
   */
  public ActivityWeiRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton add, AppCompatEditText amount, TextView descriptionTv, TextView tv,
      TextView tvBalance, TextView tvRechargeHint, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.descriptionTv = descriptionTv;
    this.tv = tv;
    this.tvBalance = tvBalance;
    this.tvRechargeHint = tvRechargeHint;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules view updates.
   */
  public abstract void setData(@Nullable RechargeModel data);

  @Nullable
  public RechargeModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWeiRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeiRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeiRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, receives the inflated
    // view as a child.
    return ViewDataBinding.<ActivityWeiRechargeBinding>inflateInternal(inflater, R.layout.activity_wei_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWeiRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityWeiRechargeBinding>inflateInternal(inflater, R.layout.activity_wei_recharge, null, false, component);
  }

  public static ActivityWeiRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeiRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast expects that view to come from
    // activity_wei_recharge.
    return (ActivityWeiRechargeBinding)bind(component, view, R.layout.activity_wei_recharge);
  }
}
