/*
 * Holds a typed reference to the single EditText of the friend-verification layout. Callers
 * inflate activity_friend_verification through the static inflate overloads or attach to an
 * existing view with bind. A concrete subclass does the view lookup and passes the EditText to the
 * protected constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityFriendVerificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText messageEdit;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and messageEdit is stored once and
   * never reassigned.
   */
  protected ActivityFriendVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText messageEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEdit = messageEdit;
  }

  @NonNull
  public static ActivityFriendVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendVerificationBinding>inflateInternal(inflater, R.layout.activity_friend_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag return a detached tree for the caller to place.
    return ViewDataBinding.<ActivityFriendVerificationBinding>inflateInternal(inflater, R.layout.activity_friend_verification, null, false, component);
  }

  public static ActivityFriendVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view tree inflated from activity_friend_verification; the layout id selects the
    // binding to build.
    return (ActivityFriendVerificationBinding)bind(component, view, R.layout.activity_friend_verification);
  }
}
