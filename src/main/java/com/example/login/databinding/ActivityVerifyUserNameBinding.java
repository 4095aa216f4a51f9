/*
 * Declares the typed handle for the user-name verification layout: public final references to its
 * content container, title text, next button, name field and back button, plus static inflate and
 * bind factories. Each factory goes through ViewDataBinding with layout activity_verify_user_name.
 * The overloads without a component supply DataBindingUtil's default.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class ActivityVerifyUserNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ImageView backButton;

  /**
   * Takes the views already found by a concrete subclass; unlike the other screens here, there is
   * no included layout or stub to pass.
   */
  public ActivityVerifyUserNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, TextView titleText, Button nextButton,
      EditText nameEdit, ImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.nameEdit = nameEdit;
    this.backButton = backButton;
  }

  @NonNull
  public static ActivityVerifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Inflates activity_verify_user_name; with attachToRoot true, the new view is added under
    // root.
    return ViewDataBinding.<ActivityVerifyUserNameBinding>inflateInternal(inflater, R.layout.activity_verify_user_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityVerifyUserNameBinding>inflateInternal(inflater, R.layout.activity_verify_user_name, null, false, component);
  }

  public static ActivityVerifyUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyUserNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes the view came from this layout.
    return (ActivityVerifyUserNameBinding)bind(component, view, R.layout.activity_verify_user_name);
  }
}
