/*
 * Exposes the transfer detail layout's thirteen views as non-null fields and offers the static
 * ways to obtain a binding for that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_transfer_detail. Which concrete
 * subclass is built, and how it fills these fields through the protected constructor, is decided
 * from that layout ID. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it
 * explicitly.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

/**
 * Fields are final and set once in the constructor, so they keep pointing at the views of the
 * layout this binding was made for.
 */
public abstract class ActivityTransferDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCheckBalance;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvPaySuccess;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferTime;

  /**
   * The view parameters must stay in the same order the subclass passes its cast bindings entries;
   * swapping two TextView parameters would compile but silently exchange the fields.
   */
  protected ActivityTransferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus, TextView tvAlarm, TextView tvAmount, TextView tvCheckBalance, TextView tvComplete, TextView tvConfirmReceipt, TextView tvPaySuccess, TextView tvRefund, TextView tvRemind, TextView tvStatus, TextView tvSymbol, TextView tvTime, TextView tvTransferTime) {
    // _localFieldCount sizes the base class's table of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvAlarm = tvAlarm;
    this.tvAmount = tvAmount;
    this.tvCheckBalance = tvCheckBalance;
    this.tvComplete = tvComplete;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvPaySuccess = tvPaySuccess;
    this.tvRefund = tvRefund;
    this.tvRemind = tvRemind;
    this.tvStatus = tvStatus;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
    this.tvTransferTime = tvTransferTime;
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID chosen here decides which concrete binding inflateInternal creates, so it must
    // match the layout these fields come from.
    return ViewDataBinding.<ActivityTransferDetailBinding>inflateInternal(inflater, R.layout.activity_transfer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root carries no parent-derived layout parameters
    // until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransferDetailBinding>inflateInternal(inflater, R.layout.activity_transfer_detail, null, false, component);
  }

  public static ActivityTransferDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_transfer_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_transfer_detail, because bind
    // resolves the binding class from the layout ID passed here.
    return (ActivityTransferDetailBinding)bind(component, view, R.layout.activity_transfer_detail);
  }
}
