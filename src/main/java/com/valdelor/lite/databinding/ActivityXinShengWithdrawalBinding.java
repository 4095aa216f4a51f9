/*
 * Holds typed references to the fourteen views of the activity_xin_sheng_withdrawal layout. Those
 * views include two RelativeLayouts, an EditText for input, a Button and several TextViews.
 * Callers get an instance through the static inflate or bind overloads, which all resolve to
 * ViewDataBinding helpers keyed by R.layout.activity_xin_sheng_withdrawal. A subclass passes the
 * resolved views into the constructor. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated overloads that accept one.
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

public abstract class ActivityXinShengWithdrawalBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  /**
   * header and contentLayout are RelativeLayout containers rather than content views.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView amountLabel;

  /**
   * amountInput is the only editable view in this binding.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView nameText;

  /**
   * divider is typed as a plain View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * Field assignment follows the parameter order exactly. Nine of the parameters are TextViews, so
   * a subclass that passes them out of order still compiles but binds the wrong text. Every field
   * is final after this constructor.
   */
  public ActivityXinShengWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, RelativeLayout header, ImageView icon,
      TextView amountLabel, EditText amountInput, Button submitButton, TextView balanceText,
      TextView feeText, TextView accountText, TextView nameText, View divider, TextView hintText,
      RelativeLayout contentLayout, TextView noticeText) {
    // Passes the observable-field count to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.header = header;
    this.icon = icon;
    this.amountLabel = amountLabel;
    this.amountInput = amountInput;
    this.submitButton = submitButton;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.accountText = accountText;
    this.nameText = nameText;
    this.divider = divider;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.noticeText = noticeText;
  }

  @NonNull
  public static ActivityXinShengWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXinShengWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the result.
    return ViewDataBinding.<ActivityXinShengWithdrawalBinding>inflateInternal(inflater, R.layout.activity_xin_sheng_withdrawal, null, false, component);
  }

  @NonNull
  public static ActivityXinShengWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXinShengWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // root supplies layout parameters when non-null, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityXinShengWithdrawalBinding>inflateInternal(inflater, R.layout.activity_xin_sheng_withdrawal, root, attachToRoot, component);
  }

  public static ActivityXinShengWithdrawalBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXinShengWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses R.layout.activity_xin_sheng_withdrawal, which is what makes this cast hold.
    return (ActivityXinShengWithdrawalBinding)bind(component, view, R.layout.activity_xin_sheng_withdrawal);
  }
}
