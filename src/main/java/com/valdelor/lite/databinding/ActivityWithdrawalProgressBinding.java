/*
 * Holds typed references to the eighteen views of the activity_withdrawal_progress layout: text
 * views, image views, plain divider Views and one Button. An instance is obtained through the
 * static inflate or bind overloads, each of which calls a ViewDataBinding helper keyed by
 * R.layout.activity_withdrawal_progress. The concrete subclass fills the final fields via the
 * constructor. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads that accept one.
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

public abstract class ActivityWithdrawalProgressBinding extends ViewDataBinding {

  @NonNull
  public final TextView allMoney;

  @NonNull
  public final TextView cashAccount;

  /**
   * divider4, divider5 and divider6 are typed as plain View, so only View methods are available on
   * them.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView realMoney;

  @NonNull
  public final TextView severFee;

  @NonNull
  public final ImageView startV;

  /**
   * sure is the only Button in this layout and the natural place for a click listener.
   */
  @NonNull
  public final Button sure;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView41;

  /**
   * Parameters must stay in the same order as the subclass's bindings arguments. Eleven of them
   * are TextViews, so a swap would compile yet attach text to the wrong view.
   */
  public ActivityWithdrawalProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allMoney, TextView cashAccount, View divider4, View divider5,
      View divider6, ImageView imageView12, ImageView imageView8, TextView realMoney,
      TextView severFee, ImageView startV, Button sure, TextView textView32, TextView textView33,
      TextView textView34, TextView textView35, TextView textView37, TextView textView39,
      TextView textView41) {
    // Forwards the observable-field count to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.allMoney = allMoney;
    this.cashAccount = cashAccount;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.imageView12 = imageView12;
    this.imageView8 = imageView8;
    this.realMoney = realMoney;
    this.severFee = severFee;
    this.startV = startV;
    this.sure = sure;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView37 = textView37;
    this.textView39 = textView39;
    this.textView41 = textView41;
  }

  @NonNull
  public static ActivityWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned detached, with no parent.
    return ViewDataBinding.<ActivityWithdrawalProgressBinding>inflateInternal(inflater, R.layout.activity_withdrawal_progress, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // A non-null root provides layout parameters; the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityWithdrawalProgressBinding>inflateInternal(inflater, R.layout.activity_withdrawal_progress, root, attachToRoot, component);
  }

  public static ActivityWithdrawalProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the lookup uses R.layout.activity_withdrawal_progress.
    return (ActivityWithdrawalProgressBinding)bind(component, view, R.layout.activity_withdrawal_progress);
  }
}
