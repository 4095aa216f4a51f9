/*
 * Declares a typed handle to the activity_user_information layout. It exposes the profile screen's
 * views, including the avatar, name and username fields, the two gender rows with their icons and
 * labels, and a GeneralBotton submit button, plus a bindable UserInfoViewModel. Instances are made
 * through the static inflate or bind methods. The component-less overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. Setting the view model is abstract, so the concrete subclass
 * decides how a new model is stored and how a rebind is triggered.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.custom_view.EditTextWithClearAndCodeBtn;
import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;
import com.makeramen.roundedimageview.RoundedImageView;

import app.net.UserInfoViewModel;

public abstract class ActivityUserInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView manLabel;

  @NonNull
  public final LinearLayout manLayout;

  @NonNull
  public final ImageView manIcon;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final GeneralBotton submitButton;

  @NonNull
  public final TextView secretText;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditTextWithClearAndCodeBtn usernameEdit;

  @NonNull
  public final TextView womanLabel;

  @NonNull
  public final LinearLayout womanLayout;

  @NonNull
  public final ImageView womanIcon;

  @Bindable
  public UserInfoViewModel mUserInfoViewModel;

  /**
   * Assigns the fifteen views in parameter order. The subclass must pass them in this exact order,
   * because several share a type: five TextView parameters and three LinearLayout parameters could
   * be swapped without a compile error.
   */
  public ActivityUserInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout backLayout, RoundedImageView avatarImage,
      ImageView infoIcon, TextView manLabel, LinearLayout manLayout, ImageView manIcon,
      EditText nameEdit, GeneralBotton submitButton, TextView secretText, LinearLayout nameLayout,
      TextView titleText, EditTextWithClearAndCodeBtn usernameEdit, TextView womanLabel,
      LinearLayout womanLayout, ImageView womanIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.avatarImage = avatarImage;
    this.infoIcon = infoIcon;
    this.manLabel = manLabel;
    this.manLayout = manLayout;
    this.manIcon = manIcon;
    this.nameEdit = nameEdit;
    this.submitButton = submitButton;
    this.secretText = secretText;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.usernameEdit = usernameEdit;
    this.womanLabel = womanLabel;
    this.womanLayout = womanLayout;
    this.womanIcon = womanIcon;
  }

  /**
   * A subclass implements this so that assigning a model also marks the binding dirty. A null
   * argument is allowed.
   */
  public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

  @Nullable
  public UserInfoViewModel getUserInfoViewModel() {
    return mUserInfoViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityUserInformationBinding>inflateInternal(inflater, R.layout.activity_user_information, null, false, component);
  }

  @Deprecated
  public static ActivityUserInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id on an existing view to this type.
    return (ActivityUserInformationBinding)bind(component, view, R.layout.activity_user_information);
  }

  public static ActivityUserInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // All component-less entry points resolve DataBindingUtil.getDefaultComponent() first, then
    // use the deprecated overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
