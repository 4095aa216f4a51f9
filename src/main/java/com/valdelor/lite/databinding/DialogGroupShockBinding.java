/*
 * Holds the views of the dialog_group_shock layout as final public fields: four TextViews and the
 * EditText contentEt. Static methods provide an instance, with the inflate overloads creating the
 * layout through ViewDataBinding.inflateInternal and the bind overloads wrapping an existing view
 * through ViewDataBinding.bind. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate, and fields are set once in the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogGroupShockBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView determineTv;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Views arrive in alphabetical order of their field names, and swapping two TextView arguments
   * still compiles but wires the wrong views to the fields.
   */
  public DialogGroupShockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, EditText contentEt, TextView determineTv, TextView promptTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.contentEt = contentEt;
    this.determineTv = determineTv;
    this.promptTv = promptTv;
    this.titleTv = titleTv;
  }

  @Deprecated
  @NonNull
  public static DialogGroupShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root with no parent-supplied layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_group_shock, null, false, component);
  }

  @Deprecated
  public static DialogGroupShockBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against this layout id and narrows the base result to this type.
    return (DialogGroupShockBinding)bind(component, view, R.layout.dialog_group_shock);
  }

  public static DialogGroupShockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGroupShockBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with the default component, while callers that need a
    // parent use the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGroupShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGroupShockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Both root and attachToRoot go straight to the inflater, and with attachToRoot true the view
    // is added to root before the binding returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_group_shock, root, attachToRoot, component);
  }
}
