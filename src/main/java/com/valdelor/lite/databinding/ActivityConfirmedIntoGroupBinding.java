/*
 * Typed access to the activity_confirmed_into_group layout: two LinearLayout containers, a group
 * avatar ImageView, several TextViews and a join Button. A subclass finds them by id and hands
 * them to the protected constructor, which assigns each public final field once. The inflate and
 * bind overloads all end in ViewDataBinding with this layout id, adding the default component when
 * none is given.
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

public abstract class ActivityConfirmedIntoGroupBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped array, the first of nine views.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout waitingLayout;

  /**
   * Parameters are in name order, and the subclass passes bindings[1] to bindings[9] in the same
   * order. Five are TextViews and two are LinearLayouts, so a shift among those would compile and
   * pass the casts yet store the wrong widget.
   */
  protected ActivityConfirmedIntoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ImageView groupAvatar, TextView groupName, TextView inviteText, Button joinButton, TextView memberCount, TextView tipText, TextView titleText, LinearLayout waitingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.groupAvatar = groupAvatar;
    this.groupName = groupName;
    this.inviteText = inviteText;
    this.joinButton = joinButton;
    this.memberCount = memberCount;
    this.tipText = tipText;
    this.titleText = titleText;
    this.waitingLayout = waitingLayout;
  }

  @NonNull
  public static ActivityConfirmedIntoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmedIntoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityConfirmedIntoGroupBinding>inflateInternal(inflater, R.layout.activity_confirmed_into_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmedIntoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmedIntoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root that the caller must attach.
    return ViewDataBinding.<ActivityConfirmedIntoGroupBinding>inflateInternal(inflater, R.layout.activity_confirmed_into_group, null, false, component);
  }

  public static ActivityConfirmedIntoGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmedIntoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root.
    return (ActivityConfirmedIntoGroupBinding)bind(component, view, R.layout.activity_confirmed_into_group);
  }
}
