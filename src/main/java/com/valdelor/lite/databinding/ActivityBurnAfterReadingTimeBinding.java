/*
 * Typed access to the activity_burn_after_reading_time layout: an off option and eleven numbered
 * option TextViews, exposed as public final fields. A subclass looks the views up by id and hands
 * them to the protected constructor, which assigns each field once. The inflate and bind overloads
 * all reach ViewDataBinding with this layout id, using the default component unless the caller
 * gives one.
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

public abstract class ActivityBurnAfterReadingTimeBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is set once in the constructor and never reassigned, so callers
   * can keep it for as long as they keep the binding.
   */
  @NonNull
  public final TextView burnTimeOff;

  @NonNull
  public final TextView burnTimeOption1;

  @NonNull
  public final TextView burnTimeOption10;

  @NonNull
  public final TextView burnTimeOption11;

  @NonNull
  public final TextView burnTimeOption2;

  @NonNull
  public final TextView burnTimeOption3;

  @NonNull
  public final TextView burnTimeOption4;

  @NonNull
  public final TextView burnTimeOption5;

  @NonNull
  public final TextView burnTimeOption6;

  @NonNull
  public final TextView burnTimeOption7;

  @NonNull
  public final TextView burnTimeOption8;

  @NonNull
  public final TextView burnTimeOption9;

  /**
   * Parameters follow name order, not number order. The subclass passes bindings[1] to
   * bindings[12] in this sequence, so bindings[3], mapped from burn_time_option10, lands in
   * burnTimeOption10. Reordering them without also changing the caller would silently swap widgets
   * of the same type.
   */
  protected ActivityBurnAfterReadingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView burnTimeOff, TextView burnTimeOption1, TextView burnTimeOption10, TextView burnTimeOption11, TextView burnTimeOption2, TextView burnTimeOption3, TextView burnTimeOption4, TextView burnTimeOption5, TextView burnTimeOption6, TextView burnTimeOption7, TextView burnTimeOption8, TextView burnTimeOption9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.burnTimeOff = burnTimeOff;
    this.burnTimeOption1 = burnTimeOption1;
    this.burnTimeOption10 = burnTimeOption10;
    this.burnTimeOption11 = burnTimeOption11;
    this.burnTimeOption2 = burnTimeOption2;
    this.burnTimeOption3 = burnTimeOption3;
    this.burnTimeOption4 = burnTimeOption4;
    this.burnTimeOption5 = burnTimeOption5;
    this.burnTimeOption6 = burnTimeOption6;
    this.burnTimeOption7 = burnTimeOption7;
    this.burnTimeOption8 = burnTimeOption8;
    this.burnTimeOption9 = burnTimeOption9;
  }

  @NonNull
  public static ActivityBurnAfterReadingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBurnAfterReadingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when root is non-null and attachToRoot is true;
    // otherwise root at most supplies layout parameters.
    return ViewDataBinding.<ActivityBurnAfterReadingTimeBinding>inflateInternal(inflater, R.layout.activity_burn_after_reading_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBurnAfterReadingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBurnAfterReadingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller attaches it.
    return ViewDataBinding.<ActivityBurnAfterReadingTimeBinding>inflateInternal(inflater, R.layout.activity_burn_after_reading_time, null, false, component);
  }

  public static ActivityBurnAfterReadingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBurnAfterReadingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the layout id picks the binding that the cast expects.
    return (ActivityBurnAfterReadingTimeBinding)bind(component, view, R.layout.activity_burn_after_reading_time);
  }
}
