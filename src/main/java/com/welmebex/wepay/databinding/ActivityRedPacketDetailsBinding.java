/*
 * Binding type for the activity_red_packet_details layout. It holds four views (two
 * RelativeLayouts, a Button and a View) and a bindable AcceptModel. Its static inflate and bind
 * methods create a binding or attach one to an existing view through ViewDataBinding. Overloads
 * without a component argument pass DataBindingUtil's default component, and setData is left
 * abstract for a concrete binding to implement.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public abstract class ActivityRedPacketDetailsBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout requestId;
  @NonNull
  public final RelativeLayout rlWallet;
  @NonNull
  public final Button send;
  @NonNull
  public final View view;

  @Bindable
  public AcceptModel mData;

  public ActivityRedPacketDetailsBinding(Object bindingComponent, View root, int localFieldCount
      , RelativeLayout requestId, RelativeLayout rlWallet, Button send, View view) {
    // localFieldCount goes to ViewDataBinding; the four view references are stored as given.
    super(bindingComponent, root, localFieldCount);
    this.requestId = requestId;
    this.rlWallet = rlWallet;
    this.send = send;
    this.view = view;
  }

  /**Binding static methods*/
  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
  ) {
    // Inflates the details layout; with attachToRoot false, the parent only supplies layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<ActivityRedPacketDetailsBinding>inflateInternal(inflater, R.layout.activity_red_packet_details,  root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRedPacketDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component
  ) {
    // With no parent, the inflated root is returned unattached.
    return androidx.databinding.ViewDataBinding. <ActivityRedPacketDetailsBinding>inflateInternal(inflater, R.layout.activity_red_packet_details, null, false, component);
  }

  public static ActivityRedPacketDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**Binding static methods end*/
  @Deprecated
  public static ActivityRedPacketDetailsBinding bind(@NonNull View view,
    @Nullable Object component) {
    // Casts the binding found for this layout; the view is expected to be that layout's root.
    return (ActivityRedPacketDetailsBinding)ViewDataBinding.bind(component, view,  R.layout.activity_red_packet_details);
  }

  public abstract void setData(@Nullable com.welmebex.wepay.ui.viewModel.AcceptModel Data);


  @Nullable
  public com.welmebex.wepay.ui.viewModel.AcceptModel getData() {
      // Returns the model last stored in mData, or null if none was set.
      return mData;
  }

}
