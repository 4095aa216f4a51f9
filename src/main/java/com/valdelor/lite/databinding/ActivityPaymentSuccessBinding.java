/*
 * Gives typed access to the seven id-marked views of activity_payment_success and supplies static
 * factories that inflate that layout or wrap an already inflated view of it. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with the fixed layout id. Fields are final, filled
 * once when a subclass calls the protected constructor, and never replaced afterwards.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityPaymentSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView payeeLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Copies the located views into the final fields and passes the component, root and
   * watched-field count to ViewDataBinding. Four arguments are TextViews, so a reordered call
   * still compiles but mixes up fields such as amountText and titleText.
   */
  protected ActivityPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, ImageView avatarView, Button completeButton, TextView currencySymbol, TextView nicknameText, TextView payeeLabel, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.avatarView = avatarView;
    this.completeButton = completeButton;
    this.currencySymbol = currencySymbol;
    this.nicknameText = nicknameText;
    this.payeeLabel = payeeLabel;
    this.titleText = titleText;
  }

  /**
   * Adds the default component. With attachToRoot false, root only supplies layout parameters and
   * the result is not attached.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-taking inflate calls end here, always with R.layout.activity_payment_success.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentSuccessBinding>inflateInternal(inflater, R.layout.activity_payment_success, root, attachToRoot, component);
  }

  /**
   * Inflates standalone, with a null parent and no attachment, through the overload below.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentSuccessBinding>inflateInternal(inflater, R.layout.activity_payment_success, null, false, component);
  }

  /**
   * Binds to an existing view instead of creating one. The view must have been inflated from
   * activity_payment_success for the cast to hold.
   */
  public static ActivityPaymentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the library's general binding result to this type.
   */
  @Deprecated
  public static ActivityPaymentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaymentSuccessBinding)bind(component, view, R.layout.activity_payment_success);
  }
}
