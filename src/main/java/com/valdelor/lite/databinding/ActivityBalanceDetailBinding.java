/*
 * Gives typed access to the text views of the balance detail layout, one public final field per
 * view, so callers read and write them without looking views up by id. The static inflate methods
 * build the layout from R.layout.activity_balance_detail, and bind adapts a view that was already
 * inflated from it. Both paths end in the ViewDataBinding base class, which creates the concrete
 * subclass and supplies the views through the protected constructor. The fields are set once in
 * that constructor, so each stays tied to the same view for the life of the binding.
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

/**
 * Abstract so that only a subclass that knows how the views were found builds it; callers get
 * instances through inflate or bind rather than by construction.
 */
public abstract class ActivityBalanceDetailBinding extends ViewDataBinding {
  /**
   * Each field below is assigned once in the constructor, in the same order as its parameter.
   * Adding or removing a view means changing the field, the parameter list and the subclass that
   * passes the views, all together.
   */
  @NonNull
  public final TextView accountNoValue;

  @NonNull
  public final TextView amountCollectedLabel;

  @NonNull
  public final TextView balanceOfLabel;

  @NonNull
  public final TextView bizTypeValue;

  @NonNull
  public final TextView bookValueLabel;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView feeValue;

  @NonNull
  public final TextView incomeAmountLabel;

  @NonNull
  public final TextView incomeAmountValue;

  @NonNull
  public final TextView newBalanceValue;

  @NonNull
  public final TextView nicknameValue;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView orderIdValue;

  @NonNull
  public final TextView payAccountLabel;

  @NonNull
  public final TextView payAccountValue;

  @NonNull
  public final TextView payeeLabel;

  @NonNull
  public final TextView payerAmountValue;

  @NonNull
  public final TextView payerLabel;

  @NonNull
  public final TextView payerNameValue;

  @NonNull
  public final TextView paymentAmountLabel;

  @NonNull
  public final TextView paymentAmountValue;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView realMoneyValue;

  @NonNull
  public final TextView remarkValue;

  @NonNull
  public final TextView spendingAmountLabel;

  @NonNull
  public final TextView spendingAmountValue;

  @NonNull
  public final TextView tradeTimeValue;

  @NonNull
  public final TextView tradingHoursLabel;

  @NonNull
  public final TextView transactionNumberLabel;

  @NonNull
  public final TextView transactionTypeLabel;

  @NonNull
  public final TextView withdrawAccountLabel;

  @NonNull
  public final TextView withdrawAmountLabel;

  @NonNull
  public final TextView withdrawAmountValue;

  @NonNull
  public final TextView withdrawTypeLabel;

  @NonNull
  public final TextView withdrawTypeValue;

  /**
   * The views arrive by position, so swapping two TextView arguments would still compile and would
   * attach each field to the wrong view. _localFieldCount is the number of observed fields the
   * subclass tracks, and it is passed straight to the base class.
   */
  protected ActivityBalanceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountNoValue, TextView amountCollectedLabel, TextView balanceOfLabel, TextView bizTypeValue, TextView bookValueLabel, TextView feeLabel, TextView feeValue, TextView incomeAmountLabel, TextView incomeAmountValue, TextView newBalanceValue, TextView nicknameValue, TextView noteLabel, TextView orderIdValue, TextView payAccountLabel, TextView payAccountValue, TextView payeeLabel, TextView payerAmountValue, TextView payerLabel, TextView payerNameValue, TextView paymentAmountLabel, TextView paymentAmountValue, TextView paymentMethodLabel, TextView paymentMethodValue, TextView realMoneyValue, TextView remarkValue, TextView spendingAmountLabel, TextView spendingAmountValue, TextView tradeTimeValue, TextView tradingHoursLabel, TextView transactionNumberLabel, TextView transactionTypeLabel, TextView withdrawAccountLabel, TextView withdrawAmountLabel, TextView withdrawAmountValue, TextView withdrawTypeLabel, TextView withdrawTypeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoValue = accountNoValue;
    this.amountCollectedLabel = amountCollectedLabel;
    this.balanceOfLabel = balanceOfLabel;
    this.bizTypeValue = bizTypeValue;
    this.bookValueLabel = bookValueLabel;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
    this.incomeAmountLabel = incomeAmountLabel;
    this.incomeAmountValue = incomeAmountValue;
    this.newBalanceValue = newBalanceValue;
    this.nicknameValue = nicknameValue;
    this.noteLabel = noteLabel;
    this.orderIdValue = orderIdValue;
    this.payAccountLabel = payAccountLabel;
    this.payAccountValue = payAccountValue;
    this.payeeLabel = payeeLabel;
    this.payerAmountValue = payerAmountValue;
    this.payerLabel = payerLabel;
    this.payerNameValue = payerNameValue;
    this.paymentAmountLabel = paymentAmountLabel;
    this.paymentAmountValue = paymentAmountValue;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodValue = paymentMethodValue;
    this.realMoneyValue = realMoneyValue;
    this.remarkValue = remarkValue;
    this.spendingAmountLabel = spendingAmountLabel;
    this.spendingAmountValue = spendingAmountValue;
    this.tradeTimeValue = tradeTimeValue;
    this.tradingHoursLabel = tradingHoursLabel;
    this.transactionNumberLabel = transactionNumberLabel;
    this.transactionTypeLabel = transactionTypeLabel;
    this.withdrawAccountLabel = withdrawAccountLabel;
    this.withdrawAmountLabel = withdrawAmountLabel;
    this.withdrawAmountValue = withdrawAmountValue;
    this.withdrawTypeLabel = withdrawTypeLabel;
    this.withdrawTypeValue = withdrawTypeValue;
  }

  /**
   * Inflates the layout under an optional parent. With attachToRoot false, the parent only
   * supplies layout parameters and the caller adds the root view later, as with LayoutInflater.
   */
  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set for the process, which is null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component; the three-argument inflate delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding is always built from
    // R.layout.activity_balance_detail whatever the caller passes.
    return ViewDataBinding.<ActivityBalanceDetailBinding>inflateInternal(inflater, R.layout.activity_balance_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * parent, which suits handing binding.getRoot() to an activity.
   */
  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false gives the one-argument inflate its behaviour: no parent and no
    // attachment.
    return ViewDataBinding.<ActivityBalanceDetailBinding>inflateInternal(inflater, R.layout.activity_balance_detail, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one; the
   * view passed must be that layout's root.
   */
  public static ActivityBalanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which holds only for a view inflated from
    // R.layout.activity_balance_detail.
    return (ActivityBalanceDetailBinding)bind(component, view, R.layout.activity_balance_detail);
  }
}
