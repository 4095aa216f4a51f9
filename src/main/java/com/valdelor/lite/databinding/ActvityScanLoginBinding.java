/*
 * Exposes the scan-login layout's cancel, close and login buttons, a status-bar view and a title
 * text as typed fields. It provides the factories that make a binding for
 * R.layout.actvity_scan_login. Each overload forwards toward ViewDataBinding.inflateInternal or
 * bind with that layout ID. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

/**
 * The three Button fields require Button views under their IDs, while statusBarView is typed as
 * View and accepts any view class.
 */
public abstract class ActvityScanLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleText;

  /**
   * The view parameters must keep the order the subclass reads from slots 1 to 5; two Buttons
   * swapped here would compile and silently swap the fields.
   */
  protected ActvityScanLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button closeButton, Button loginButton, View statusBarView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.statusBarView = statusBarView;
    this.titleText = titleText;
  }

  @NonNull
  public static ActvityScanLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityScanLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the concrete binding that inflateInternal returns.
    return ViewDataBinding.<ActvityScanLoginBinding>inflateInternal(inflater, R.layout.actvity_scan_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActvityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvityScanLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root carries no container layout parameters.
    return ViewDataBinding.<ActvityScanLoginBinding>inflateInternal(inflater, R.layout.actvity_scan_login, null, false, component);
  }

  public static ActvityScanLoginBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvityScanLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from actvity_scan_login.
    return (ActvityScanLoginBinding)bind(component, view, R.layout.actvity_scan_login);
  }
}
