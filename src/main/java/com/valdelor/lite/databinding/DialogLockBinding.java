/*
 * Holds typed references to the four views of the dialog_lock layout, one ImageView and three
 * TextViews, and offers static factories that inflate that layout or wrap an existing view of it.
 * All inflate overloads converge on ViewDataBinding.inflateInternal with R.layout.dialog_lock.
 * Both bind overloads converge on ViewDataBinding.bind with the same id, so the library supplies
 * the concrete subclass that fills these fields.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DialogLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Views arrive in the order imageView5, textView13, tvContent, tvOk; the subclass must match it,
   * since three parameters share the TextView type.
   */
  public DialogLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView5, TextView textView13, TextView tvContent, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView5 = imageView5;
    this.textView13 = textView13;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  /**
   * Default component, no parent and no attaching, so the returned root is unattached.
   */
  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component; the parent only supplies layout parameters unless
   * attachToParent is true.
   */
  @Deprecated
  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, @Nullable boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLockBinding>inflateInternal(inflater, R.layout.dialog_lock, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLockBinding>inflateInternal(inflater, R.layout.dialog_lock, null, false, component);
  }

  /**
   * Expects a view inflated from dialog_lock; bind passes that layout id so the matching binding
   * is created, and the cast narrows it to this type.
   */
  public static DialogLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLockBinding)bind(component, view, R.layout.dialog_lock);
  }
}
