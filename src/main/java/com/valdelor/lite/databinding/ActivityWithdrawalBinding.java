/*
 * Holds typed references to the sixteen views of the activity_withdrawal layout, so callers reach
 * them without findViewById. An instance comes from one of the static inflate or bind methods, and
 * each of these ends in a ViewDataBinding helper keyed by R.layout.activity_withdrawal. The
 * concrete subclass fills the final fields through the constructor. The overloads without a
 * component argument forward DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView logo;

  /**
   * money is the only EditText in this binding; every other text-bearing field is a read-only
   * TextView.
   */
  @NonNull
  public final EditText money;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView right;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final View view6;

  @NonNull
  public final TextView withdrawRules;

  @NonNull
  public final LinearLayout withdrawalAll;

  @NonNull
  public final TextView withdrawalLimit;

  @NonNull
  public final ConstraintLayout withdrawalLl;

  /**
   * Every field is assigned once here and never reassigned. The parameter order must match the
   * order the subclass passes its bindings slots. Nine parameters share the TextView type, so
   * swapping two of them would still compile and silently bind the wrong view.
   */
  public ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView balance, TextView left, ImageView logo, EditText money,
      TextView name, ImageView right, Button sure, TextView textView21, TextView textView22,
      TextView textView29, View view6, TextView withdrawRules, LinearLayout withdrawalAll,
      TextView withdrawalLimit, ConstraintLayout withdrawalLl) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.balance = balance;
    this.left = left;
    this.logo = logo;
    this.money = money;
    this.name = name;
    this.right = right;
    this.sure = sure;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView29 = textView29;
    this.view6 = view6;
    this.withdrawRules = withdrawRules;
    this.withdrawalAll = withdrawalAll;
    this.withdrawalLimit = withdrawalLimit;
    this.withdrawalLl = withdrawalLl;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must attach,
    // for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root. When
    // root is non-null and attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on an existing view. The cast holds
    // because the lookup is keyed by R.layout.activity_withdrawal.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
