/*
 * Exposes the RecyclerView and TextView of the dialog_move_member_bottom layout, along with static
 * factories that create or wrap it. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout id. Every bind overload reaches ViewDataBinding.bind with it, so the library
 * instantiates the concrete subclass that supplies rvContent and textview.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class DialogMoveMemberBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView textview;

  /**
   * Stores the two views once; the subclass passes rvContent before textview even though their
   * slots are in the opposite order.
   */
  public DialogMoveMemberBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.textview = textview;
  }

  /**
   * Inflates with the default component, without a parent and without attaching.
   */
  @NonNull
  public static DialogMoveMemberBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the root is added to parent; either way the parent supplies layout
   * parameters.
   */
  @NonNull
  public static DialogMoveMemberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoveMemberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoveMemberBottomBinding>inflateInternal(inflater, R.layout.dialog_move_member_bottom, parent, attachToParent, component);
  }

  /**
   * Explicit-component variant with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static DialogMoveMemberBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoveMemberBottomBinding>inflateInternal(inflater, R.layout.dialog_move_member_bottom, null, false, component);
  }

  public static DialogMoveMemberBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind creates for this layout id.
   */
  @Deprecated
  public static DialogMoveMemberBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMoveMemberBottomBinding)bind(component, view, R.layout.dialog_move_member_bottom);
  }
}
