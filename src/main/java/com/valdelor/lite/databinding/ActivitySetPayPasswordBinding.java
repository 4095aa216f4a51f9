/*
 * Gives typed access to the views of the set-pay-password layout, either by inflating the layout
 * or by binding a view already built from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_set_pay_password,
 * and the returned object is cast to this type. The overloads without a component fill one in from
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a subclass must pass its mapped views in that constructor's parameter order.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.al.open.SplitEditTextView;
import com.valdelor.lite.R;

public abstract class ActivitySetPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarmText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SplitEditTextView password2Input;

  @NonNull
  public final SplitEditTextView passwordInput;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final ConstraintLayout twoLayout;

  /**
   * The parameters come in a different order from the field declarations: rootLayout comes before
   * firstLayout, the password views come before sureButton, and twoLayout comes last. Callers pass
   * views by position, so swapping two parameters of the same type would still compile but would
   * wire the wrong view into a field.
   */
  public ActivitySetPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarmText, TextView backText, ConstraintLayout rootLayout,
      ConstraintLayout firstLayout, SplitEditTextView passwordInput,
      SplitEditTextView password2Input, Button sureButton, TextView label14, TextView label15,
      TextView label19, TextView label20, ConstraintLayout twoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmText = alarmText;
    this.backText = backText;
    this.firstLayout = firstLayout;
    this.rootLayout = rootLayout;
    this.password2Input = password2Input;
    this.passwordInput = passwordInput;
    this.label14 = label14;
    this.label15 = label15;
    this.label19 = label19;
    this.label20 = label20;
    this.sureButton = sureButton;
    this.twoLayout = twoLayout;
  }

  @Deprecated
  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied against any parent.
    return ViewDataBinding.<ActivitySetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_set_pay_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, Object component) {
    return ViewDataBinding.<ActivitySetPayPasswordBinding>inflateInternal(inflater, R.layout.activity_set_pay_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest entry point; it is the deprecated two-argument overload called with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the two-argument overload casts the general binding result to this
   * layout's type.
   */
  public static ActivitySetPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetPayPasswordBinding)bind(component, view, R.layout.activity_set_pay_password);
  }
}
