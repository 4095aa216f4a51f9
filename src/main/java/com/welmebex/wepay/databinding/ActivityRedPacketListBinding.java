/*
 * Exposes the views of the red-packet list layout (three RelativeLayout rows and two plain Views)
 * and offers static factories that inflate that layout or bind a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_red_packet_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;

public abstract class ActivityRedPacketListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLuck;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlOne;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Subclasses pass the views they located in the layout; _localFieldCount is the number of
   * observables they will watch.
   */
  public ActivityRedPacketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLuck, RelativeLayout rlNormal, RelativeLayout rlOne, View view,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLuck = rlLuck;
    this.rlNormal = rlNormal;
    this.rlOne = rlOne;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketListBinding>inflateInternal(inflater, R.layout.activity_red_packet_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketListBinding>inflateInternal(inflater, R.layout.activity_red_packet_list, null, false, component);
  }

  public static ActivityRedPacketListBinding bind(@NonNull View view) {
    // Wraps views that already exist under view instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view belongs to the activity_red_packet_list layout.
    return (ActivityRedPacketListBinding)bind(component, view, R.layout.activity_red_packet_list);
  }
}
