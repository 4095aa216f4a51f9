/*
 * Gives typed access to the single RecyclerView of the activity_withdrawal_channel layout. The
 * static inflate and bind overloads all route through ViewDataBinding helpers keyed by that layout
 * id. The overloads without a component argument pass on DataBindingUtil's default component, and
 * the subclass supplies the view through the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityWithdrawalChannelBinding extends ViewDataBinding {

  /**
   * Neither an adapter nor a layout manager is set in this class, so the caller must supply both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView rcv;

  /**
   * rcv is assigned once and is final afterwards.
   */
  public ActivityWithdrawalChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
  }

  @NonNull
  public static ActivityWithdrawalChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and left detached.
    return ViewDataBinding.<ActivityWithdrawalChannelBinding>inflateInternal(inflater, R.layout.activity_withdrawal_channel, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // With a non-null root, that root supplies layout parameters; attachToRoot decides whether the
    // view is also added to it.
    return ViewDataBinding.<ActivityWithdrawalChannelBinding>inflateInternal(inflater, R.layout.activity_withdrawal_channel, root, attachToRoot, component);
  }

  public static ActivityWithdrawalChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalChannelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_withdrawal_channel.
    return (ActivityWithdrawalChannelBinding)bind(component, view, R.layout.activity_withdrawal_channel);
  }
}
