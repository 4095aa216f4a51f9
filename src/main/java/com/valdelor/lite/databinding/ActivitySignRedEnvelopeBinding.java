/*
 * Holds typed references to the fourteen views of the activity_sign_red_envelope layout, among
 * them a RecyclerView, a Button and two ConstraintLayouts, and provides static factories to
 * inflate or bind it. No bindable variables are declared, so the class carries only views, which
 * the concrete subclass finds and passes to the constructor. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and the overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivitySignRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  /**
   * The inflated root itself, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView continuousSign;

  @NonNull
  public final ImageView down;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView rcvSign;

  /**
   * Looked up under the id remind_bt, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView remindButton;

  @NonNull
  public final TextView remindName;

  @NonNull
  public final TextView rules;

  @NonNull
  public final Button sign;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView withdraw;

  /**
   * Parameters follow the order of the fields, and the subclass passes views from mapped slots in
   * that same order; reordering one side alone would put the wrong view in a field or fail the
   * cast.
   */
  public ActivitySignRedEnvelopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, ConstraintLayout root, TextView continuousSign,
      ImageView down, TextView money, RecyclerView rcvSign, ImageView remindButton,
      TextView remindName, TextView rules, Button sign, TextView textView30, TextView title,
      ConstraintLayout top, TextView withdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.root = root;
    this.continuousSign = continuousSign;
    this.down = down;
    this.money = money;
    this.rcvSign = rcvSign;
    this.remindButton = remindButton;
    this.remindName = remindName;
    this.rules = rules;
    this.sign = sign;
    this.textView30 = textView30;
    this.title = title;
    this.top = top;
    this.withdraw = withdraw;
  }

  @Deprecated
  @NonNull
  public static ActivitySignRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_sign_red_envelope, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach the inflated root.
   */
  @NonNull
  public static ActivitySignRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_sign_red_envelope, null, false, component);
  }

  @NonNull
  public static ActivitySignRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_sign_red_envelope layout.
   */
  public static ActivitySignRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignRedEnvelopeBinding)bind(component, view, R.layout.activity_sign_red_envelope);
  }
}
