/*
 * The abstract base for the open-wallet screen binding. It holds the layout's views that have ids
 * (the name, id card and phone inputs, their labels, and the add button) as final fields, plus the
 * bound OpenWalletModel. The concrete subclass supplies setData. Every static factory ends in
 * inflateInternal or bind with R.layout.activity_open_wallet, so the data binding mapper chooses
 * and builds the concrete class.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.custom_view.CommonButton;
import com.welmebex.wepay.ui.viewModel.OpenWalletModel;

/**
 * Binding for activity_open_wallet; fields are its views with ids, and mData is the bound OpenWalletModel.
 */
public abstract class ActivityOpenWalletBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton add;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView verifiedTv;

  /**
   * Only the subclass's setData writes this field; getData just returns it and gives null until a
   * model is set.
   */
  @Bindable
  public OpenWalletModel mData;

  public ActivityOpenWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton add, AppCompatEditText codeEt, TextView codeTv, AppCompatEditText etInputPhone, AppCompatEditText nameEt, TextView nameTv, TextView openTv, TextView phoneTv, TextView verifiedTv) {
    // _localFieldCount is the number of observables the subclass tracks; it is passed through
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.etInputPhone = etInputPhone;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.openTv = openTv;
    this.phoneTv = phoneTv;
    this.verifiedTv = verifiedTv;
  }

  public abstract void setData(@Nullable OpenWalletModel data);

  @Nullable
  public OpenWalletModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component. The deprecated
    // ones take the component as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenWalletBinding>inflateInternal(inflater, R.layout.activity_open_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpenWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the returned binding's root is not
    // attached to any parent.
    return ViewDataBinding.<ActivityOpenWalletBinding>inflateInternal(inflater, R.layout.activity_open_wallet, null, false, component);
  }

  public static ActivityOpenWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_open_wallet, because the mapper checks its
    // tag and throws on any other layout's tag.
    return (ActivityOpenWalletBinding)bind(component, view, R.layout.activity_open_wallet);
  }
}
