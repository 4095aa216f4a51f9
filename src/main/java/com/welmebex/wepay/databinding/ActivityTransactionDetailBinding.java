/*
 * The abstract base for the transaction detail binding. It holds the action bar parts (back icon
 * and centre title) and the labels for amount, type, time, code, running number and remarks.
 * Unlike the other screens, it binds a ResponseBean.Transaction record directly instead of a view
 * model. The concrete subclass supplies setData. Every static factory funnels into inflateInternal
 * or bind with R.layout.activity_transaction_detail.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmebex.wepay.R;
import com.welmebex.wepay.net.bean.ResponseBean;

/**
 * Binding for activity_transaction_detail; fields are its views with ids, and mData is the bound transaction.
 */
public abstract class ActivityTransactionDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final TextView remarksTv;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView runningTv;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvTypeTips;

  @NonNull
  public final TextView type;

  /**
   * The transaction record the layout reads. The subclass's setData writes it, and it is null
   * until a record is set.
   */
  @Bindable
  public ResponseBean.Transaction mData;

  /**
   * Views arrive already cast by the subclass, in this parameter order. _localFieldCount is passed
   * through unchanged to ViewDataBinding.
   */
  public ActivityTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView codeTv, FrameLayout flActionBar, ImageView ivLeftBack, TextView remarksTv, RelativeLayout rlActionBar, TextView runningTv, TextView textView1, TextView timeTv, TextView tvCenterTitle, TextView tvTypeTips, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.codeTv = codeTv;
    this.flActionBar = flActionBar;
    this.ivLeftBack = ivLeftBack;
    this.remarksTv = remarksTv;
    this.rlActionBar = rlActionBar;
    this.runningTv = runningTv;
    this.textView1 = textView1;
    this.timeTv = timeTv;
    this.tvCenterTitle = tvCenterTitle;
    this.tvTypeTips = tvTypeTips;
    this.type = type;
  }

  public abstract void setData(@Nullable ResponseBean.Transaction data);

  @Nullable
  public ResponseBean.Transaction getData() {
    return mData;
  }

  /**
   * This overload and the next supply DataBindingUtil's default component before delegating to the
   * deprecated forms.
   */
  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false, so the caller decides where the root goes.
    return ViewDataBinding.<ActivityTransactionDetailBinding>inflateInternal(inflater, R.layout.activity_transaction_detail, null, false, component);
  }

  public static ActivityTransactionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_transaction_detail; the mapper throws if
    // its tag names another layout.
    return (ActivityTransactionDetailBinding)bind(component, view, R.layout.activity_transaction_detail);
  }
}
