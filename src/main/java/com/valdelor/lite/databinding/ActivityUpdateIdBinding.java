/*
 * Exposes the ID-update layout's clear-button input and hint text as typed fields, with static
 * factories that create a binding for that layout. Each inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_update_id. The overloads without
 * a component argument substitute DataBindingUtil.getDefaultComponent().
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
import com.valdelor.lite.custom_view.EditTextWithClearBtn;

/**
 * idInput is the custom EditTextWithClearBtn, so the layout's view with that ID must be that class
 * or a subclass for the subclass's cast to succeed.
 */
public abstract class ActivityUpdateIdBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithClearBtn idInput;

  @NonNull
  public final TextView uploadHintText;

  /**
   * idInput comes first and uploadHintText second, matching the order the subclass reads bindings
   * slots 1 and 2.
   */
  protected ActivityUpdateIdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditTextWithClearBtn idInput, TextView uploadHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idInput = idInput;
    this.uploadHintText = uploadHintText;
  }

  @NonNull
  public static ActivityUpdateIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID picks the concrete binding class that inflateInternal instantiates.
    return ViewDataBinding.<ActivityUpdateIdBinding>inflateInternal(inflater, R.layout.activity_update_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ActivityUpdateIdBinding>inflateInternal(inflater, R.layout.activity_update_id, null, false, component);
  }

  public static ActivityUpdateIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of an activity_update_id inflation.
    return (ActivityUpdateIdBinding)bind(component, view, R.layout.activity_update_id);
  }
}
