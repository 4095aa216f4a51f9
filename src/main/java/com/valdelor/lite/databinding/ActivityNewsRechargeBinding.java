/*
 * Typed holder for the activity_news_recharge layout, exposing thirteen views as final fields,
 * among them a money EditText, a bank RelativeLayout with logo and name, a divider and a sure
 * Button. Static inflate overloads inflate the layout, and bind overloads wrap an existing root.
 * The overloads without a component fill in DataBindingUtil's default component and delegate to
 * the component-taking forms. Those forms pass R.layout.activity_news_recharge to the
 * ViewDataBinding base, and the subclass constructor provides the views.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityNewsRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout bank;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView limit;

  @NonNull
  public final EditText money;

  @NonNull
  public final ImageView right;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvHint;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so the caller must match this
   * parameter list exactly.
   */
  public ActivityNewsRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, RelativeLayout bank, ImageView bankLogo, TextView bankName, View divider,
      TextView limit, EditText money, ImageView right, Button sure, TextView textView38,
      TextView textView40, TextView tv, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.bank = bank;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.divider = divider;
    this.limit = limit;
    this.money = money;
    this.right = right;
    this.sure = sure;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.tv = tv;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ActivityNewsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<ActivityNewsRechargeBinding>inflateInternal(inflater, R.layout.activity_news_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached tree with no parent layout parameters.
    return ViewDataBinding.<ActivityNewsRechargeBinding>inflateInternal(inflater, R.layout.activity_news_recharge, null, false, component);
  }

  public static ActivityNewsRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_news_recharge inflation; the base result is cast
    // to this type.
    return (ActivityNewsRechargeBinding)bind(component, view, R.layout.activity_news_recharge);
  }
}
