/*
 * Typed handle on the activity_chat layout, whose one exposed view is a ChatBottomBarView. The
 * subclass fills lockBar from the view with id cbbv_bottom_bar and passes it to the protected
 * constructor. The inflate and bind overloads reach ViewDataBinding with this layout id, using the
 * default component when none is supplied.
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
import com.valdelor.lite.custom_view.ChatBottomBarView;

public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * Filled from the view with id cbbv_bottom_bar, so the id and the field name differ.
   */
  @NonNull
  public final ChatBottomBarView lockBar;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ChatBottomBarView lockBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockBar = lockBar;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view joins root only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to hold.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
