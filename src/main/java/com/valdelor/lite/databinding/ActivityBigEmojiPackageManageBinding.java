/*
 * Typed access to the emoji package manage layout: a LinearLayout named addView, two text views
 * and a RecyclerView, each a final field set once by the constructor. inflate builds the layout
 * from R.layout.activity_big_emoji_package_manage, and bind wraps an existing view of that layout.
 * Both go through the ViewDataBinding base class, which creates the concrete subclass and passes
 * the views in constructor order.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityBigEmojiPackageManageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order addView, hintText, recyclerView, titleText must match the slot order the
   * subclass passes. The two TextView parameters would accept each other's view without a compile
   * error.
   */
  protected ActivityBigEmojiPackageManageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addView, TextView hintText, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityBigEmojiPackageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigEmojiPackageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBigEmojiPackageManageBinding>inflateInternal(inflater, R.layout.activity_big_emoji_package_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigEmojiPackageManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigEmojiPackageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller decides where the root view goes.
    return ViewDataBinding.<ActivityBigEmojiPackageManageBinding>inflateInternal(inflater, R.layout.activity_big_emoji_package_manage, null, false, component);
  }

  public static ActivityBigEmojiPackageManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigEmojiPackageManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_big_emoji_package_manage.
    return (ActivityBigEmojiPackageManageBinding)bind(component, view, R.layout.activity_big_emoji_package_manage);
  }
}
