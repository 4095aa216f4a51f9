/*
 * Declares the binding for the transfer screen layout. Public fields hold the views that have ids,
 * and mData holds the TransferModel bound into the layout. The static inflate and bind helpers
 * create or attach a concrete binding for R.layout.activity_transfer through ViewDataBinding. The
 * helpers without a component argument pass DataBindingUtil's default component.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.TransferModel;

public abstract class ActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout rlTargetWalletId;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Read by getData and written through the subclass's setData, which also schedules a rebind.
   */
  @Bindable
  public TransferModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already found by the subclass.
   */
  public ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, AppCompatEditText amount, CardView cardView, RelativeLayout rlTargetWalletId,
      TextView tv, TextView tvReceiver, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.cardView = cardView;
    this.rlTargetWalletId = rlTargetWalletId;
    this.tv = tv;
    this.tvReceiver = tvReceiver;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Implemented by the concrete binding, which stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setData(@Nullable TransferModel data);

  @Nullable
  public TransferModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, receives the inflated
    // view as a child.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
  }

  public static ActivityTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast expects that view to come from
    // activity_transfer.
    return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
  }
}
