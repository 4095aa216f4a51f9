/*
 * Gives typed access to the three TextViews of the dialog_my_red_envelope_bottom layout (cancel,
 * received and send) and provides static ways to inflate that layout or wrap an existing view of
 * it. Inflate overloads converge on ViewDataBinding.inflateInternal, and bind overloads on
 * ViewDataBinding.bind, both with that layout id. The library then returns the concrete subclass
 * that fills the fields.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogMyRedEnvelopeBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView send;

  /**
   * All three parameters are TextViews, so a caller that swaps the order still compiles but wires
   * the wrong view to each field.
   */
  public DialogMyRedEnvelopeBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView received, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.received = received;
    this.send = send;
  }

  /**
   * Default component, no parent, not attached.
   */
  @NonNull
  public static DialogMyRedEnvelopeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent; otherwise parent only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogMyRedEnvelopeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyRedEnvelopeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyRedEnvelopeBottomBinding>inflateInternal(inflater, R.layout.dialog_my_red_envelope_bottom, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyRedEnvelopeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyRedEnvelopeBottomBinding>inflateInternal(inflater, R.layout.dialog_my_red_envelope_bottom, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_my_red_envelope_bottom; the result is cast from the
   * binding that this layout id selects.
   */
  public static DialogMyRedEnvelopeBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyRedEnvelopeBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMyRedEnvelopeBottomBinding)bind(component, view, R.layout.dialog_my_red_envelope_bottom);
  }
}
