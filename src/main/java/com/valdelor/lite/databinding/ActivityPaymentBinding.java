/*
 * Gives typed access to the eight id-marked views of the activity_payment layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_payment, so the layout id
 * is fixed here. The fields are final and set once by the constructor when a subclass passes in
 * the views it located. They are never reassigned afterwards, so a caller can hold them for the
 * life of the binding.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView currencySymbol;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView typeLabel;

  /**
   * Stores the views in the order a subclass passes them and hands the component, root and
   * watched-field count up to ViewDataBinding. Five parameters share the TextView type, so passing
   * them in a different order still compiles but puts the wrong widget behind a field.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountInput, TextView amountLabel, ImageView avatarView, Button confirmButton, TextView currencySymbol, TextView nicknameText, TextView remarkText, TextView typeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.avatarView = avatarView;
    this.confirmButton = confirmButton;
    this.currencySymbol = currencySymbol;
    this.nicknameText = nicknameText;
    this.remarkText = remarkText;
    this.typeLabel = typeLabel;
  }

  /**
   * Fills in the default binding component. When attachToRoot is true, the inflated tree is added
   * to root. When it is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path that takes a parent ends here. The layout id is hard-wired, so this method
   * can only produce a binding for activity_payment.
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by passing null and false through the component overload below.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating new ones. The cast assumes the view came from
   * activity_payment.
   */
  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other bind overload delegates here with the default component; the cast narrows the
   * library's general result to this type.
   */
  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
