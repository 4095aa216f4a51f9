/*
 * Abstract typed handle for the activity_send_red_envelope layout. It holds eleven view
 * references: amount and greeting inputs, their labels and symbols, a total, a send button, a back
 * button and a status-bar view. A subclass constructor sets each one once. Every inflate overload
 * ends in inflateInternal with this layout id, and the overloads without a component use
 * DataBindingUtil's default component. bind wraps a tree that was inflated elsewhere and casts the
 * library's result to this type.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivitySendRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText greetingInput;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView unitText;

  /**
   * This parameter list is ordered by field name rather than screen position, and the subclass
   * must pass slots in this same order. Swapping two TextView arguments would still compile, but
   * it would wire the wrong view to a field.
   */
  protected ActivitySendRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountInput, TextView amountLabel, Button backButton, EditText greetingInput, Button sendButton, View statusBarView, TextView symbolText, TextView tipText, TextView titleText, TextView totalAmountText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.backButton = backButton;
    this.greetingInput = greetingInput;
    this.sendButton = sendButton;
    // statusBarView is typed only as View, so any view class in the layout fits it.
    this.statusBarView = statusBarView;
    this.symbolText = symbolText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.totalAmountText = totalAmountText;
    this.unitText = unitText;
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form adds the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, the tree is built without a parent, and attachToRoot then has nothing to
    // attach to.
    return ViewDataBinding.<ActivitySendRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_send_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach give a detached tree, which suits setContentView.
    return ViewDataBinding.<ActivitySendRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_send_red_envelope, null, false, component);
  }

  public static ActivitySendRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from this layout id, and the cast assumes view is
    // that layout's root.
    return (ActivitySendRedEnvelopeBinding)bind(component, view, R.layout.activity_send_red_envelope);
  }
}
