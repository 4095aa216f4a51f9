/*
 * Declares the views and the model slot shared by the protocol hint screen's binding, plus static
 * factories that inflate or bind the activity_open_wallet_protocol_hint layout. The subclass
 * implements setData and all view updates. Each inflate and bind overload without a component
 * passes DataBindingUtil's default component to the overload that takes one.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.custom_view.CommonButton;
import com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM;

public abstract class ActivityOpenWalletProtocolHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView conentTv;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final CommonButton okBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Current model; written by the subclass's setData and read back through getData, which may
   * return null.
   */
  @Bindable
  public OpenWeiWalletProtocolVM mData;

  /**
   * _localFieldCount is how many observable fields the subclass can register for change callbacks.
   */
  public ActivityOpenWalletProtocolHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView conentTv, ImageView ivCheck, CommonButton okBt,
      TextView titleTv, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conentTv = conentTv;
    this.ivCheck = ivCheck;
    this.okBt = okBt;
    this.titleTv = titleTv;
    this.tvProtocol = tvProtocol;
  }

  public abstract void setData(@Nullable OpenWeiWalletProtocolVM data);

  @Nullable
  public OpenWeiWalletProtocolVM getData() {
    return mData;
  }

  @NonNull
  public static ActivityOpenWalletProtocolHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenWalletProtocolHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenWalletProtocolHintBinding>inflateInternal(inflater, R.layout.activity_open_wallet_protocol_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenWalletProtocolHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenWalletProtocolHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenWalletProtocolHintBinding>inflateInternal(inflater, R.layout.activity_open_wallet_protocol_hint, null, false, component);
  }

  public static ActivityOpenWalletProtocolHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenWalletProtocolHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityOpenWalletProtocolHintBinding)bind(component, view, R.layout.activity_open_wallet_protocol_hint);
  }
}
