/*
 * Gives typed access to the views of the order-pay layout and holds the OrderPayModel that the
 * layout displays. The static inflate and bind methods build an instance from
 * R.layout.activity_order_pay and pass the default DataBindingComponent unless a caller supplies
 * one. The class is abstract, so keeping the views in step with the model is left to a subclass
 * that implements setData, such as ActivityOrderPayBindingImpl.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.OrderPayModel;

public abstract class ActivityOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout rlFace;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlTargetWalletId;

  @NonNull
  public final Spinner spinnerPayMode;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvColorTip;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSymbol;

  /**
   * The bound model, which may be null; getData returns it, and the subclass writes it in setData
   * before it schedules a rebind.
   */
  @Bindable
  public OrderPayModel mData;

  /**
   * The views come in already located in the inflated layout; _localFieldCount is how many
   * observable slots the subclass will register, five in ActivityOrderPayBindingImpl.
   */
  public ActivityOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, AppCompatEditText amount, CardView cardView, RelativeLayout rlFace,
      RelativeLayout rlRemark, RelativeLayout rlTargetWalletId, Spinner spinnerPayMode, TextView tv,
      TextView tvColorTip, TextView tvReceiver, TextView tvRemark, TextView tvSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.amount = amount;
    this.cardView = cardView;
    this.rlFace = rlFace;
    this.rlRemark = rlRemark;
    this.rlTargetWalletId = rlTargetWalletId;
    this.spinnerPayMode = spinnerPayMode;
    this.tv = tv;
    this.tvColorTip = tvColorTip;
    this.tvReceiver = tvReceiver;
    this.tvRemark = tvRemark;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Implementations store the model and request a rebind; a null model leaves the views with empty
   * values and no click handler.
   */
  public abstract void setData(@Nullable OrderPayModel data);

  @Nullable
  public OrderPayModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component; with attachToParent true the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderPayBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated; the view must be the root of the activity_order_pay
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it.
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityOrderPayBinding>inflateInternal(inflater, R.layout.activity_order_pay, null, false, component);
  }

  @Deprecated
  public static ActivityOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is the one this class was made for.
    return (ActivityOrderPayBinding)bind(component, view, R.layout.activity_order_pay);
  }
}
