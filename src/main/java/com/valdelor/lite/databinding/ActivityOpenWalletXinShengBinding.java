/*
 * Typed holder for activity_open_wallet_xin_sheng, exposing ten views as final fields: three
 * AppCompatEditText fields, six TextViews and a GeneralBotton named add. Static inflate overloads
 * create the layout, and bind overloads wrap an existing root. The forms without a component
 * supply DataBindingUtil's default component and delegate to the component-taking forms. Those
 * forms pass R.layout.activity_open_wallet_xin_sheng to the ViewDataBinding base, and a subclass
 * supplies the view references through the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

public abstract class ActivityOpenWalletXinShengBinding extends ViewDataBinding {
  @NonNull
  public final GeneralBotton add;

  @NonNull
  public final AppCompatEditText etInputCardName;

  @NonNull
  public final AppCompatEditText etInputName;

  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Filled from the view whose id is tv_tilte in the subclass mapping.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order; the subclass must pass its array slots in exactly
   * this order.
   */
  public ActivityOpenWalletXinShengBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GeneralBotton add, AppCompatEditText etInputCardName,
      AppCompatEditText etInputName, AppCompatEditText etInputPhone, TextView tvHint,
      TextView tvIdCard, TextView tvNameHint, TextView tvPhone, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.etInputCardName = etInputCardName;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.tvHint = tvHint;
    this.tvIdCard = tvIdCard;
    this.tvNameHint = tvNameHint;
    this.tvPhone = tvPhone;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOpenWalletXinShengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenWalletXinShengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenWalletXinShengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // With attachToRoot false the parent only lends layout parameters and the tree stays detached.
    return ViewDataBinding.<ActivityOpenWalletXinShengBinding>inflateInternal(inflater, R.layout.activity_open_wallet_xin_sheng, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenWalletXinShengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<ActivityOpenWalletXinShengBinding>inflateInternal(inflater, R.layout.activity_open_wallet_xin_sheng, null, false, component);
  }

  public static ActivityOpenWalletXinShengBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenWalletXinShengBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the base result is narrowed by cast.
    return (ActivityOpenWalletXinShengBinding)bind(component, view, R.layout.activity_open_wallet_xin_sheng);
  }
}
