/*
 * Exposes typed references to the views of the dialog_input_password layout, plus static entry
 * points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_input_password. Every bind overload ends in
 * ViewDataBinding.bind with the same id, so the library picks the concrete binding class that
 * fills these fields. The fields are final and set once in the constructor, so callers read views
 * from them instead of searching the tree.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

public abstract class DialogInputPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView bookValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView money;

  @NonNull
  public final Group onlyPasswordShow;

  @NonNull
  public final SplitEditTextView password;

  @NonNull
  public final TextView serviceFee;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView titl2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final View view7;

  @NonNull
  public final Group withdrawalShow;

  /**
   * Hands the component, root and observable-field count to ViewDataBinding, then stores each view
   * in its field. Callers must pass views in exactly this order: most parameters share the
   * TextView type, so a swap would still compile but wire the wrong view to a field.
   */
  public DialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarm, ConstraintLayout rootLayout, TextView bookValue, LinearLayout linearLayout,
      TextView fee, TextView money, Group onlyPasswordShow, SplitEditTextView password,
      TextView serviceFee, TextView textView31, TextView titl2, TextView title, TextView value,
      View view7, Group withdrawalShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.rootLayout = rootLayout;
    this.bookValue = bookValue;
    this.linearLayout = linearLayout;
    this.fee = fee;
    this.money = money;
    this.onlyPasswordShow = onlyPasswordShow;
    this.password = password;
    this.serviceFee = serviceFee;
    this.textView31 = textView31;
    this.titl2 = titl2;
    this.title = title;
    this.value = value;
    this.view7 = view7;
    this.withdrawalShow = withdrawalShow;
  }

  /**
   * Uses the default component and, through the two-argument overload, no parent and no attaching,
   * so the returned root is not yet in any container.
   */
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the root, and when attachToParent is true the root
   * is also added to it.
   */
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the other overloads fill this in from
   * DataBindingUtil.getDefaultComponent.
   */
  @Deprecated
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputPasswordBinding>inflateInternal(inflater, R.layout.dialog_input_password, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogInputPasswordBinding>inflateInternal(inflater, R.layout.dialog_input_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_input_password; bind uses that layout id to build
   * the matching binding, which the cast then narrows to this type.
   */
  public static DialogInputPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputPasswordBinding)bind(component, view, R.layout.dialog_input_password);
  }
}
