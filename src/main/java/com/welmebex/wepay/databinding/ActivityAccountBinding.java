/*
 * Binds the activity_account layout to an AccountModel. It exposes the layout's rows and text
 * views that have ids, plus the current model. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Each non-deprecated overload passes the default
 * binding component to a deprecated one. Subclasses implement setData, and getData returns
 * whatever was last stored in mData.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.AccountModel;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout auth;

  @NonNull
  public final TextView certifiedTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final LinearLayout rlCard;

  @NonNull
  public final LinearLayout rlName;

  @NonNull
  public final TextView verifiedTv;

  /**
   * Current model; it stays null until setData stores one, and getData returns it unchanged.
   */
  @Bindable
  public AccountModel mData;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments are
   * kept as-is for direct access.
   */
  public ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout auth, TextView certifiedTv, TextView codeTv, TextView nameTv, TextView phoneTv,
      LinearLayout rlCard, LinearLayout rlName, TextView verifiedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auth = auth;
    this.certifiedTv = certifiedTv;
    this.codeTv = codeTv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.rlCard = rlCard;
    this.rlName = rlName;
    this.verifiedTv = verifiedTv;
  }

  public abstract void setData(@Nullable AccountModel data);

  @Nullable
  public AccountModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view's layout attributes get no
   * parent to resolve against.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  /**
   * The layout id passed on lets the binding lookup build the right binding class for a view
   * inflated from activity_account.
   */
  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
