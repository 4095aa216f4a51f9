/*
 * Holds typed references to the five views of the friend-manager layout: delete and report
 * LinearLayout rows, each with a TextView, plus a title TextView. Instances come from the inflate
 * overloads for activity_friend_manager or from bind on an existing view. The subclass supplies
 * the views to the protected constructor.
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

import com.valdelor.lite.R;

public abstract class ActivityFriendManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView titleText;

  /**
   * The order deleteLayout, deleteText, reportLayout, reportText, titleText matches slots 1 to 5
   * in the subclass. Swapping two parameters of the same type would still compile but put views in
   * the wrong fields.
   */
  protected ActivityFriendManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout deleteLayout, TextView deleteText, LinearLayout reportLayout, TextView reportText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.deleteText = deleteText;
    this.reportLayout = reportLayout;
    this.reportText = reportText;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityFriendManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_friend_manager; with attachToRoot true and a non-null root, the tree is
    // added to root.
    return ViewDataBinding.<ActivityFriendManagerBinding>inflateInternal(inflater, R.layout.activity_friend_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendManagerBinding>inflateInternal(inflater, R.layout.activity_friend_manager, null, false, component);
  }

  public static ActivityFriendManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose this binding type for the given view.
    return (ActivityFriendManagerBinding)bind(component, view, R.layout.activity_friend_manager);
  }
}
