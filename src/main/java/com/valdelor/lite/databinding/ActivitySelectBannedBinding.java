/*
 * Gives typed, non-null access to the eight TextViews of R.layout.activity_select_banned. The
 * binding is built either by inflating that layout or by wrapping a view already inflated from it.
 * Every inflate and bind overload reaches ViewDataBinding with this same layout id. Each uses
 * DataBindingUtil's default component unless a component is passed. The concrete subclass returned
 * by the framework supplies the views to the constructor.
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

public abstract class ActivitySelectBannedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv10Min;

  @NonNull
  public final TextView tv12Hour;

  @NonNull
  public final TextView tv1Day;

  @NonNull
  public final TextView tv1Hour;

  @NonNull
  public final TextView tv30Day;

  @NonNull
  public final TextView tvAllDay;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCustom;

  /**
   * Arguments are assigned in field order, so a subclass must pass the views in exactly this
   * sequence. Two TextViews that trade places still compile but point at the wrong widgets.
   */
  public ActivitySelectBannedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv10Min, TextView tv12Hour, TextView tv1Day, TextView tv1Hour, TextView tv30Day,
      TextView tvAllDay, TextView tvCancle, TextView tvCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv10Min = tv10Min;
    this.tv12Hour = tv12Hour;
    this.tv1Day = tv1Day;
    this.tv1Hour = tv1Hour;
    this.tv30Day = tv30Day;
    this.tvAllDay = tvAllDay;
    this.tvCancle = tvCancle;
    this.tvCustom = tvCustom;
  }

  @NonNull
  public static ActivitySelectBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot true the new
    // tree is added to root; otherwise root, if given, only supplies layout parameters.
    return ViewDataBinding.<ActivitySelectBannedBinding>inflateInternal(inflater, R.layout.activity_select_banned, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectBannedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectBannedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySelectBannedBinding>inflateInternal(inflater, R.layout.activity_select_banned, null, false, component);
  }

  public static ActivitySelectBannedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectBannedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.activity_select_banned, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ActivitySelectBannedBinding)bind(component, view, R.layout.activity_select_banned);
  }
}
