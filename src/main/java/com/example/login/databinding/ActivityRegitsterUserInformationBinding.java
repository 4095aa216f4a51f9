/*
 * Declares final references to fourteen views of the activity_regitster_user_information layout,
 * one bindable UserInfoActions variable, and static factories that create the binding. The
 * constructor sets each view field once. Its parameter order differs from the field declaration
 * order, so a subclass must pass views in exactly the listed parameter order. The variable lives
 * in mUserInfoActions, is read by getUserInfoActions and is written through an abstract setter
 * that a subclass implements. Inflate overloads without a component use DataBindingUtil's default
 * component before reaching inflateInternal with the layout resource.
 */
package com.example.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

import app.net.UserInfoActions;

public abstract class ActivityRegitsterUserInformationBinding extends ViewDataBinding {
    @Bindable
    public UserInfoActions mUserInfoActions;

    @NonNull
    public final android.widget.LinearLayout avatarLayout;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.TextView birthdayText;
    @NonNull
    public final android.widget.EditText nicknameInput;
    @NonNull
    public final com.example.login.custom_view.GeneralBotton submitButton;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.LinearLayout genderLayout;
    @NonNull
    public final android.widget.ImageView clearImage;
    /**
     * RoundedImageView from the makeramen library, unlike the plain ImageViews elsewhere in this
     * class.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView titleText;
  /**
   * Parameters run headerLayout, avatarImage, backImage, titleText and so on, which is neither
   * alphabetical nor field order. Assignments go by name, so only the caller's argument order
   * matters.
   */
  public ActivityRegitsterUserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , com.makeramen.roundedimageview.RoundedImageView avatarImage
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , android.widget.LinearLayout avatarLayout
        , android.widget.ImageView arrowImage
        , android.widget.EditText nicknameInput
        , com.example.login.custom_view.GeneralBotton submitButton
        , android.widget.TextView genderText
        , android.widget.LinearLayout genderLayout
        , android.widget.TextView birthdayText
        , android.widget.TextView hintText
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView clearImage
    ) {
        // _localFieldCount is passed unchanged to the base class, which uses it to size its
        // observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.titleText = titleText;
        this.avatarLayout = avatarLayout;
        this.arrowImage = arrowImage;
        this.nicknameInput = nicknameInput;
        this.submitButton = submitButton;
        this.genderText = genderText;
        this.genderLayout = genderLayout;
        this.birthdayText = birthdayText;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.clearImage = clearImage;
  }
    //variables
    public abstract void setUserInfoActions(@Nullable UserInfoActions userInfoActions);

    @Nullable
    public UserInfoActions getUserInfoActions() {
        return mUserInfoActions;
    }

    @NonNull
    public static ActivityRegitsterUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegitsterUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegitsterUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates the activity_regitster_user_information layout detached and returns it typed as
        // this class.
        return ViewDataBinding.<ActivityRegitsterUserInformationBinding>inflateInternal(inflater, R.layout.activity_regitster_user_information, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityRegitsterUserInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflateInternal for the same layout.
        return ViewDataBinding.<ActivityRegitsterUserInformationBinding>inflateInternal(inflater, R.layout.activity_regitster_user_information, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityRegitsterUserInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_regitster_user_information.
        return (ActivityRegitsterUserInformationBinding)bind(component, view, R.layout.activity_regitster_user_information);
    }
    public static ActivityRegitsterUserInformationBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
