/*
 * Typed holder for the guide layout, exposing two ImageViews, a content LinearLayout, a settings
 * Button and a quick-setup TextView as public final fields set once by the protected constructor.
 * Instances come from the static inflate and bind overloads, which all resolve
 * R.layout.activity_guide through the base class, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImageView;

  /**
   * A LinearLayout inside the layout, separate from the root LinearLayout the subclass keeps
   * privately.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Button goToSettingsButton;

  @NonNull
  public final ImageView middleImageView;

  @NonNull
  public final TextView quickSetupText;

  /**
   * Arguments are assigned in the order the subclass reads slots 1 to 5, so bottomImageView takes
   * slot 1 and quickSetupText takes slot 5.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bottomImageView, LinearLayout contentView, Button goToSettingsButton, ImageView middleImageView, TextView quickSetupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImageView = bottomImageView;
    this.contentView = contentView;
    this.goToSettingsButton = goToSettingsButton;
    this.middleImageView = middleImageView;
    this.quickSetupText = quickSetupText;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose layout is activity_guide.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
