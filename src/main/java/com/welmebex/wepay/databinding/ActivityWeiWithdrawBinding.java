/*
 * Typed view holder for the withdraw screen, used instead of findViewById. The inflate methods
 * inflate activity_wei_withdraw and bind it in one call. bind attaches to a layout that is already
 * inflated. Both go through ViewDataBinding, which builds the concrete subclass, so callers never
 * construct one. Views are final and set once in the constructor. The model changes only through
 * setData, which the subclass implements by storing it in mData and scheduling a rebind.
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
import com.welmebex.wepay.ui.viewModel.WithdrawModel;

/**
 * Binding for activity_wei_withdraw; fields are its views with ids, and mData is the bound WithdrawModel.
 */
public abstract class ActivityWeiWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAllBalance;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final CommonButton withdraw;

  /**
   * The subclass's setData stores the model here and schedules a rebind. Writing the field
   * directly skips that rebind, so the views keep showing the old model until something else
   * triggers one.
   */
  @Bindable
  public WithdrawModel mData;

  /**
   * _localFieldCount is how many observables this binding can watch at once. The subclass passes
   * 1, for the model's amount field.
   */
  public ActivityWeiWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText amount, TextView balance, TextView tv, TextView tvAllBalance, TextView tvHint, TextView tvSymbol, CommonButton withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.balance = balance;
    this.tv = tv;
    this.tvAllBalance = tvAllBalance;
    this.tvHint = tvHint;
    this.tvSymbol = tvSymbol;
    this.withdraw = withdraw;
  }

  public abstract void setData(@Nullable WithdrawModel data);

  @Nullable
  public WithdrawModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWeiWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWeiWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeiWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiWithdrawBinding>inflateInternal(inflater, R.layout.activity_wei_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWeiWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeiWithdrawBinding>inflateInternal(inflater, R.layout.activity_wei_withdraw, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_wei_withdraw layout, because the layout id
   * passed below selects which binding is built over it.
   */
  public static ActivityWeiWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeiWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeiWithdrawBinding)bind(component, view, R.layout.activity_wei_withdraw);
  }
}
