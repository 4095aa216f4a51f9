/*
 * Exposes the five id-bearing views of the activity_file_detail layout as final fields and offers
 * inflate and bind factories for it. Every factory ends in a ViewDataBinding helper given
 * R.layout.activity_file_detail. DataBindingUtil's default binding component is used unless one is
 * passed. The concrete subclass supplies the views through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityFileDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarm;

  @NonNull
  public final Button bOpenFile;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  /**
   * The views are assigned once here and never change; the subclass passes them already cast.
   */
  public ActivityFileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alarm, Button bOpenFile, ImageView logo, TextView name, TextView size) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.bOpenFile = bOpenFile;
    this.logo = logo;
    this.name = name;
    this.size = size;
  }

  /**
   * Inflates with no parent and the default component by delegating to the two-argument overload.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tree is attached to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object bindingComponent) {
    return (ActivityFileDetailBinding)ViewDataBinding.<ActivityFileDetailBinding>inflateInternal(inflater, R.layout.activity_file_detail, root, attachToRoot, bindingComponent);
  }

  /**
   * Same inflation with root null and attachToRoot false, so the tree is returned detached.
   */
  @Deprecated
  @NonNull
  public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityFileDetailBinding)ViewDataBinding.<ActivityFileDetailBinding>inflateInternal(inflater, R.layout.activity_file_detail, null, false, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFileDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityFileDetailBinding)bind(bindingComponent, view, R.layout.activity_file_detail);
  }
}
