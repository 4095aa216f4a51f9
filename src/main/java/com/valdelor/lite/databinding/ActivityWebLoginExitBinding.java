/*
 * Declares the view holder for the web-login exit screen: five public final views, including the
 * root ConstraintLayout, and static inflate and bind entry points for
 * R.layout.activity_web_login_exit. It declares no bindable variables. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * call into ViewDataBinding with this layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityWebLoginExitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Button exitLoginButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Here the root is a public field; the subclass fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order must match the casts in the subclass constructor.
   */
  public ActivityWebLoginExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, Button exitLoginButton, ImageView iconImage, ConstraintLayout rootLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.exitLoginButton = exitLoginButton;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityWebLoginExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebLoginExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives an unattached root.
    return ViewDataBinding.<ActivityWebLoginExitBinding>inflateInternal(inflater, R.layout.activity_web_login_exit, null, false, component);
  }

  @NonNull
  public static ActivityWebLoginExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebLoginExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebLoginExitBinding>inflateInternal(inflater, R.layout.activity_web_login_exit, root, attachToRoot, component);
  }

  public static ActivityWebLoginExitBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload resolves the binding for a view
    // already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebLoginExitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebLoginExitBinding)bind(component, view, R.layout.activity_web_login_exit);
  }
}
