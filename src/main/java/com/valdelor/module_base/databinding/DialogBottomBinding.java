/*
 * Provides typed access to the two named views of the dialog_bottom layout, a hint TextView and a
 * LinearLayout that holds menu content. It also provides inflate and bind factories. Overloads
 * without a component add DataBindingUtil's default component and forward to deprecated overloads
 * that pass R.layout.dialog_bottom to ViewDataBinding. The root is reached only through getRoot(),
 * since no field holds it.
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public abstract class DialogBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContentMenu;

  @NonNull
  public final TextView tvHint;

  /**
   * Both views are set once here and stay fixed for the life of the binding.
   */
  public DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContentMenu, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContentMenu = llContentMenu;
    this.tvHint = tvHint;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the dialog that uses it must add it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_bottom through ViewDataBinding. parent supplies layout parameters, and
    // attachToParent decides whether the root joins parent now.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false, so the returned root stays unattached.
    return ViewDataBinding.<DialogBottomBinding>inflateInternal(inflater, R.layout.dialog_bottom, null, false, component);
  }

  public static DialogBottomBinding bind(@NonNull View view) {
    // Forwards with the default component so both bind paths give the same binding for a view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view from dialog_bottom. The cast fails if the view came from
    // another layout.
    return (DialogBottomBinding)bind(component, view, R.layout.dialog_bottom);
  }
}
