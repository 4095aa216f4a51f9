/*
 * Typed holder for the image-browse layout, with two Buttons, an ImageView, a plain mask View and
 * an UpDownCloseRl container as public final fields. The protected constructor fills them once
 * from arguments the concrete subclass supplies. The static inflate and bind overloads resolve
 * R.layout.activity_image_browse through the base class, with DataBindingUtil's default component
 * unless one is passed.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.UpDownCloseRl;

public abstract class ActivityImageBrowseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModifyAvatar;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed only as View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final UpDownCloseRl swipeLayout;

  /**
   * The order of arguments matches slots 1 to 5 in the subclass, with btnModifyAvatar first and
   * swipeLayout last.
   */
  protected ActivityImageBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnModifyAvatar, Button btnSave, ImageView ivImage, View maskView, UpDownCloseRl swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModifyAvatar = btnModifyAvatar;
    this.btnSave = btnSave;
    this.ivImage = ivImage;
    this.maskView = maskView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageBrowseBinding>inflateInternal(inflater, R.layout.activity_image_browse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBrowseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return ViewDataBinding.<ActivityImageBrowseBinding>inflateInternal(inflater, R.layout.activity_image_browse, null, false, component);
  }

  public static ActivityImageBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's bind result, so the view should be an inflated activity_image_browse
    // root.
    return (ActivityImageBrowseBinding)bind(component, view, R.layout.activity_image_browse);
  }
}
