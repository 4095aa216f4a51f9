/*
 * Binds the activity_accept layout to an AcceptModel. It holds the views that have ids, plus the
 * current model. Its static factories either inflate that layout or attach to a view already
 * inflated from it. Each non-deprecated factory passes the default binding component to a
 * deprecated overload, and that overload does the inflating or binding. Subclasses implement
 * setData, and getData returns whatever was last stored in mData.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.AcceptModel;

public abstract class ActivityAcceptBinding extends ViewDataBinding {
  @NonNull
  public final TextView receiverID;

  @NonNull
  public final RelativeLayout requestId;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView runningWaterTv;

  @NonNull
  public final Button send;

  @NonNull
  public final View view;

  /**
   * Current model; it stays null until setData stores one, and getData returns it unchanged.
   */
  @Bindable
  public AcceptModel mData;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments are
   * kept as-is for direct access.
   */
  public ActivityAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView receiverID, RelativeLayout requestId, RelativeLayout rlWallet, TextView runningWaterTv,
      Button send, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiverID = receiverID;
    this.requestId = requestId;
    this.rlWallet = rlWallet;
    this.runningWaterTv = runningWaterTv;
    this.send = send;
    this.view = view;
  }

  public abstract void setData(@Nullable AcceptModel data);

  @Nullable
  public AcceptModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout attributes get no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAcceptBinding>inflateInternal(inflater, R.layout.activity_accept, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAcceptBinding>inflateInternal(inflater, R.layout.activity_accept, null, false, component);
  }

  /**
   * The layout id passed on lets the binding lookup build the right binding class for a view
   * inflated from activity_accept.
   */
  public static ActivityAcceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAcceptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAcceptBinding)bind(component, view, R.layout.activity_accept);
  }
}
