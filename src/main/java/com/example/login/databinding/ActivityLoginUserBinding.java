/*
 * Declares final references to the views of the activity_login_user layout, plus static factories
 * that create the binding. Three of the fields are ViewStubProxy wrappers whose layouts inflate
 * later. The constructor is the only writer of these fields, and a subclass supplies the views.
 * Inflate overloads without a component use DataBindingUtil's default component and then reach
 * inflateInternal with the layout resource. bind wraps a view that is already inflated from that
 * layout.
 */
package com.example.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class ActivityLoginUserBinding extends ViewDataBinding {
    @NonNull
    public final androidx.databinding.ViewStubProxy bottomStub;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.example.login.custom_view.EditTextWithClearAndCodeBtn inputUser;
    @NonNull
    public final android.widget.Button login;
    @NonNull
    public final androidx.databinding.ViewStubProxy loginPhoneUserStub;
    @NonNull
    public final androidx.databinding.ViewStubProxy loginSingleStub;
    @NonNull
    public final com.example.login.custom_view.EditTextShowAndHideBtn password;
    @NonNull
    public final android.widget.TextView registered;
    @NonNull
    public final android.widget.TextView retrievePassword;
    @NonNull
    public final android.widget.LinearLayout top;
  /**
   * Parameters follow the alphabetical order of the field names, not the slot order. Swapping two
   * arguments of the same type, such as the two TextViews, would compile but bind the wrong view.
   */
  public ActivityLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.databinding.ViewStubProxy bottomStub
        , android.view.View divider
        , com.example.login.custom_view.EditTextWithClearAndCodeBtn inputUser
        , android.widget.Button login
        , androidx.databinding.ViewStubProxy loginPhoneUserStub
        , androidx.databinding.ViewStubProxy loginSingleStub
        , com.example.login.custom_view.EditTextShowAndHideBtn password
        , android.widget.TextView registered
        , android.widget.TextView retrievePassword
        , android.widget.LinearLayout top
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomStub = bottomStub;
        this.divider = divider;
        this.inputUser = inputUser;
        this.login = login;
        this.loginPhoneUserStub = loginPhoneUserStub;
        this.loginSingleStub = loginSingleStub;
        this.password = password;
        this.registered = registered;
        this.retrievePassword = retrievePassword;
        this.top = top;
  }

    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_login_user and returns its binding typed as this class.
        return ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginUserBinding>inflateInternal(inflater, R.layout.activity_login_user, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityLoginUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_login_user.
        return (ActivityLoginUserBinding)bind(component, view, R.layout.activity_login_user);
    }
    public static ActivityLoginUserBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component for the existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
