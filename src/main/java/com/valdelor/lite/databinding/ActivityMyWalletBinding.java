/*
 * Provides typed access to the seven views of the activity_my_wallet layout: a header row, balance
 * and money texts, and withdraw and recharge rows with their labels. Static inflate overloads
 * create the tree through ViewDataBinding.inflateInternal for this layout id. The bind overloads
 * attach to a tree that already exists. Either way the result is the concrete subclass for the
 * layout, and each field is set once in the constructor.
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

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView money;

  @NonNull
  public final LinearLayout recharge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final LinearLayout withdrawal;

  /**
   * Views are taken in alphabetical field order, not layout order. With four TextViews and three
   * LinearLayouts, a swapped argument would compile and point a field at the wrong view.
   */
  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHead, TextView money, LinearLayout recharge, TextView tvBalance,
      TextView tvRecharge, TextView tvWithdraw, LinearLayout withdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.money = money;
    this.recharge = recharge;
    this.tvBalance = tvBalance;
    this.tvRecharge = tvRecharge;
    this.tvWithdraw = tvWithdraw;
    this.withdrawal = withdrawal;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The default DataBindingUtil component stands in when none is passed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false keeps the new tree detached while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, because the binding class is found from the layout id
    // before the cast.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
