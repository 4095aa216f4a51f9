/*
 * Gives typed access to eleven views of the activity_group_forbin layout. These include an
 * AppBarLayout, a CoordinatorLayout, a RecyclerView, the root ConstraintLayout, several TextViews
 * and an ImageView. Each public final field is set once in the constructor and never replaced. The
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.activity_group_forbin, and
 * the bind overloads reach ViewDataBinding.bind with the same id, so the subclass registered for
 * that layout is returned. Overloads without a component parameter fill in DataBindingUtil's
 * default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityGroupForbinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView friendListView;

  /**
   * Filled from slot 0 of the mapped view array, which holds the layout's root view. This field
   * and getRoot therefore refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * subtitleText, titleText and titlesText are all TextViews with similar names. Only the slot
   * each constructor argument comes from tells them apart.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titlesText;

  /**
   * The base constructor receives the component, root and observed-field count before any field is
   * set. The eleven views follow in a fixed positional order that does not match the field
   * declaration order, so arguments must be passed exactly as listed.
   */
  public ActivityGroupForbinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView bottomText, TextView cancelText,
      CoordinatorLayout coordinatorLayout, RecyclerView friendListView, ImageView addImage,
      LinearLayout contentLayout, ConstraintLayout rootLayout, TextView subtitleText,
      TextView titleText, TextView titlesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomText = bottomText;
    this.cancelText = cancelText;
    this.coordinatorLayout = coordinatorLayout;
    this.friendListView = friendListView;
    this.addImage = addImage;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.titlesText = titlesText;
  }

  @NonNull
  public static ActivityGroupForbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupForbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed unchanged to inflateInternal. Only the non-deprecated
    // overloads choose the default component themselves.
    return ViewDataBinding.<ActivityGroupForbinBinding>inflateInternal(inflater, R.layout.activity_group_forbin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupForbinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupForbinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached. Layout parameters
    // on the root ConstraintLayout are not resolved against any parent.
    return ViewDataBinding.<ActivityGroupForbinBinding>inflateInternal(inflater, R.layout.activity_group_forbin, null, false, component);
  }

  public static ActivityGroupForbinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupForbinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view passed in is the root of an activity_group_forbin layout.
    return (ActivityGroupForbinBinding)bind(component, view, R.layout.activity_group_forbin);
  }
}
