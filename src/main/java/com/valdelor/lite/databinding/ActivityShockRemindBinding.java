/*
 * Holds typed references to the ten views of the activity_shock_remind layout and provides static
 * factories to inflate or bind it. No bindable variables are declared, so the class carries only
 * views, which the concrete subclass locates and passes to the constructor. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout, and the overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShockRemindBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which is the inflated root itself, so it is the same
   * view as the constructor's _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ImageView ignore;

  @NonNull
  public final ImageView intoGroup;

  @NonNull
  public final ImageView out;

  @NonNull
  public final ImageView out2;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView sendName;

  @NonNull
  public final ImageView up;

  /**
   * Receives the views already found by the subclass in the order of the parameter list; the
   * subclass passes 0 for _localFieldCount, so no field is watched.
   */
  public ActivityShockRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView groupName, RoundedImageView head, ImageView ignore,
      ImageView intoGroup, ImageView out, ImageView out2, TextView remark, TextView sendName,
      ImageView up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.groupName = groupName;
    this.head = head;
    this.ignore = ignore;
    this.intoGroup = intoGroup;
    this.out = out;
    this.out2 = out2;
    this.remark = remark;
    this.sendName = sendName;
    this.up = up;
  }

  @Deprecated
  @NonNull
  public static ActivityShockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShockRemindBinding>inflateInternal(inflater, R.layout.activity_shock_remind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityShockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShockRemindBinding>inflateInternal(inflater, R.layout.activity_shock_remind, null, false, component);
  }

  @NonNull
  public static ActivityShockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_shock_remind layout.
   */
  public static ActivityShockRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShockRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShockRemindBinding)bind(component, view, R.layout.activity_shock_remind);
  }
}
