/*
 * Holds the views of the dialog_input_code layout as final fields. These are the root
 * ConstraintLayout itself as rootLayout, a LinearLayout named close, a SplitEditTextView named
 * password from the com.al.open package, a plain View named view7 and six TextViews. Static
 * inflate and bind overloads resolve R.layout.dialog_input_code through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() whenever no component is passed. Each shorter overload
 * delegates to a longer one, so inflation always finishes in inflateInternal and binding in
 * ViewDataBinding.bind.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

public abstract class DialogInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final TextView money;

  @NonNull
  public final SplitEditTextView password;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titl2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view7;

  /**
   * The parameter order is not alphabetical, because rootLayout sits second after alarm, so a
   * subclass must pass its views in exactly this order.
   */
  public DialogInputCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarm, ConstraintLayout rootLayout, LinearLayout close, TextView money,
      SplitEditTextView password, TextView textView31, TextView time, TextView titl2, TextView title,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.rootLayout = rootLayout;
    this.close = close;
    this.money = money;
    this.password = password;
    this.textView31 = textView31;
    this.time = time;
    this.titl2 = titl2;
    this.title = title;
    this.view7 = view7;
  }

  @Deprecated
  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent and attachToRoot false, the caller decides where the root
    // goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_code, null, false, component);
  }

  @Deprecated
  public static DialogInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and narrows it to this type.
    return (DialogInputCodeBinding)bind(component, view, R.layout.dialog_input_code);
  }

  public static DialogInputCodeBinding bind(@NonNull View view) {
    // Supplies the default component, which is null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the detached inflate through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and with attachToRoot true the view is added to
    // root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Passes root and attachToRoot straight to inflateInternal with this layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input_code, root, attachToRoot, component);
  }
}
