/*
 * Exposes the eight views of R.layout.activity_add_account as final fields, among them a
 * RecyclerView, a Button and a ConstraintLayout. It offers static factories to inflate that layout
 * or attach to an existing instance. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and each bind overload ends in the base bind with it. Shorter overloads
 * only substitute DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityAddAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addRv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button save;

  @NonNull
  public final ConstraintLayout selectorChannel;

  @NonNull
  public final TextView textView28;

  /**
   * Declared as plain View, as is view2, so any widget under that id satisfies the subclass's
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Positional contract with the subclass's super call. The two TextView parameters (name,
   * textView28) and the two View parameters (view1, view2) could be swapped without a compile
   * error, which would silently cross their fields.
   */
  public ActivityAddAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addRv, ImageView logo, TextView name, Button save,
      ConstraintLayout selectorChannel, TextView textView28, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRv = addRv;
    this.logo = logo;
    this.name = name;
    this.save = save;
    this.selectorChannel = selectorChannel;
    this.textView28 = textView28;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this reaches the component overload with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here; the caller's root and attach choice pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return (ActivityAddAccountBinding)ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal's result is cast to this type for R.layout.activity_add_account.
    return (ActivityAddAccountBinding)ViewDataBinding.<ActivityAddAccountBinding>inflateInternal(inflater, R.layout.activity_add_account, null, false, component);
  }

  public static ActivityAddAccountBinding bind(@NonNull View view) {
    // Wraps a hierarchy already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAccountBinding)bind(component, view, R.layout.activity_add_account);
  }
}
