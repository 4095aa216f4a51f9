/*
 * Inflates the dialog_file_forward layout, or binds to a view already inflated from it, returning
 * a DialogFileForwardBinding. The overloads without a component fetch DataBindingUtil's default
 * component and call the deprecated overloads. Those pass R.layout.dialog_file_forward to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the returned binding always matches
 * that layout.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogFileForwardBinding extends ViewDataBinding {
  protected DialogFileForwardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFileForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so that existing callers go through a single inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFileForwardBinding>inflateInternal(inflater, R.layout.dialog_file_forward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the inflated views stand alone until the caller attaches
    // them.
    return ViewDataBinding.<DialogFileForwardBinding>inflateInternal(inflater, R.layout.dialog_file_forward, null, false, component);
  }

  public static DialogFileForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the specific binding type.
    return (DialogFileForwardBinding)bind(component, view, R.layout.dialog_file_forward);
  }
}
