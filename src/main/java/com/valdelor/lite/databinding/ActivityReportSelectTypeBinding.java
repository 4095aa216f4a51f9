/*
 * Holds typed references to the views of the report type selection layout: a ScrollView, six
 * LinearLayout rows and eight TextView labels. Static inflate and bind methods create or attach
 * the binding. Overloads without a component fill in DataBindingUtil.getDefaultComponent(), and
 * all paths reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_report_select_type. A subclass resolves the views and passes them to the
 * constructor, which stores each in a final field once.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityReportSelectTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAccountError;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llGambling;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSendFuckMsg;

  @NonNull
  public final LinearLayout llSendIllegalMsg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview8;

  /**
   * The parameter order is the order the subclass casts its slots in. With six LinearLayout and
   * eight TextView parameters in a row, a swap compiles but wires the wrong row or label.
   */
  public ActivityReportSelectTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAccountError, LinearLayout llAd,
      LinearLayout llGambling, LinearLayout llOther, LinearLayout llSendFuckMsg,
      LinearLayout llSendIllegalMsg, ScrollView scrollView, TextView textview1, TextView textview2,
      TextView textview3, TextView textview4, TextView textview5, TextView textview6,
      TextView textview7, TextView textview8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAccountError = llAccountError;
    this.llAd = llAd;
    this.llGambling = llGambling;
    this.llOther = llOther;
    this.llSendFuckMsg = llSendFuckMsg;
    this.llSendIllegalMsg = llSendIllegalMsg;
    this.scrollView = scrollView;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.textview8 = textview8;
  }

  @Deprecated
  @NonNull
  public static ActivityReportSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root free for the caller to place.
    return ViewDataBinding.<ActivityReportSelectTypeBinding>inflateInternal(inflater, R.layout.activity_report_select_type, null, false, component);
  }

  @Deprecated
  public static ActivityReportSelectTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the report type selection layout, since the
    // binding class is chosen by layout id.
    return (ActivityReportSelectTypeBinding)bind(component, view, R.layout.activity_report_select_type);
  }

  public static ActivityReportSelectTypeBinding bind(@NonNull View view) {
    // Uses the default component for any binding adapters.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload, with DataBindingUtil.getDefaultComponent() filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the default component and passes root and attachToParent through unchanged.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToParent, Object component) {
    // Final target of every inflate overload, keyed by R.layout.activity_report_select_type.
    return ViewDataBinding.<ActivityReportSelectTypeBinding>inflateInternal(inflater, R.layout.activity_report_select_type, root, attachToParent, component);
  }
}
