/*
 * Gives typed access to the views of the order-refund layout and holds the OrderRefund model it
 * displays. The static inflate and bind methods create an instance from
 * R.layout.activity_order_refund, passing the default DataBindingComponent unless a caller
 * supplies one. The class is abstract, and a subclass implementing setData keeps the views in step
 * with the model.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.OrderRefund;

public abstract class ActivityOrderRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final RelativeLayout requestId;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSymbol;

  /**
   * A plain View reference from the layout, kept as a field like the typed views above.
   */
  @NonNull
  public final View view;

  /**
   * The bound model, which may be null; getData returns it, and setData in a subclass replaces it.
   */
  @Bindable
  public OrderRefund mData;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount is how many
   * observable slots the subclass registers.
   */
  public ActivityOrderRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText amount, RelativeLayout requestId,
      RelativeLayout rlWallet, TextView tv, TextView tvSymbol, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.requestId = requestId;
    this.rlWallet = rlWallet;
    this.tv = tv;
    this.tvSymbol = tvSymbol;
    this.view = view;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable OrderRefund data);

  @Nullable
  public OrderRefund getData() {
    return mData;
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component; with attachToParent true the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderRefundBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_order_refund.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderRefundBinding>inflateInternal(inflater, R.layout.activity_order_refund, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the root.
    return ViewDataBinding.<ActivityOrderRefundBinding>inflateInternal(inflater, R.layout.activity_order_refund, null, false, component);
  }

  @Deprecated
  public static ActivityOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout.
    return (ActivityOrderRefundBinding)bind(component, view, R.layout.activity_order_refund);
  }
}
