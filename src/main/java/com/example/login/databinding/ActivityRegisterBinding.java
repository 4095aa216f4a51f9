/*
 * Declares final references to the sixteen views of the activity_register layout, four of them
 * ViewStubProxy wrappers, plus static factories that create the binding. The constructor is the
 * only writer of these fields and takes them in alphabetical order of field name, so a subclass
 * must pick its slots to match that order. Inflate overloads without a component substitute
 * DataBindingUtil's default component and go through inflateInternal with the layout resource.
 * bind wraps a view already inflated from that layout.
 */
package com.example.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView agreementTitle;
    @NonNull
    public final android.widget.TextView login;
    /**
     * Like the other three proxies, getBinding returns null until the wrapped stub is inflated.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy loginPhoneUserStub;
    @NonNull
    public final androidx.databinding.ViewStubProxy loginSingleStub;
    @NonNull
    public final androidx.databinding.ViewStubProxy logoStub;
    @NonNull
    public final android.widget.LinearLayout mainBack;
    @NonNull
    public final com.example.login.custom_view.EditTextWithClearAndCodeBtn parentId;
    @NonNull
    public final com.example.login.custom_view.EditTextShowAndHideBtn password;
    /**
     * Has the same type as password, so swapping the two in the constructor call would compile and
     * go unnoticed.
     */
    @NonNull
    public final com.example.login.custom_view.EditTextShowAndHideBtn password2;
    @NonNull
    public final android.view.View password2View;
    @NonNull
    public final android.widget.Button register;
    @NonNull
    public final com.example.login.custom_view.EditTextWithClearAndCodeBtn registeredUser;
    /**
     * The only EditTextSendCodeBtn in the layout. Its companion view is sendllView.
     */
    @NonNull
    public final com.example.login.custom_view.EditTextSendCodeBtn sendll;
    @NonNull
    public final android.view.View sendllView;
    @NonNull
    public final androidx.databinding.ViewStubProxy threeRegisterTitleStub;
    @NonNull
    public final android.widget.LinearLayout top;
  /**
   * Sixteen views in alphabetical order, from agreementTitle to top. Among same-typed parameters,
   * such as the two EditTextWithClearAndCodeBtn views, only position tells them apart.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView agreementTitle
        , android.widget.TextView login
        , androidx.databinding.ViewStubProxy loginPhoneUserStub
        , androidx.databinding.ViewStubProxy loginSingleStub
        , androidx.databinding.ViewStubProxy logoStub
        , android.widget.LinearLayout mainBack
        , com.example.login.custom_view.EditTextWithClearAndCodeBtn parentId
        , com.example.login.custom_view.EditTextShowAndHideBtn password
        , com.example.login.custom_view.EditTextShowAndHideBtn password2
        , android.view.View password2View
        , android.widget.Button register
        , com.example.login.custom_view.EditTextWithClearAndCodeBtn registeredUser
        , com.example.login.custom_view.EditTextSendCodeBtn sendll
        , android.view.View sendllView
        , androidx.databinding.ViewStubProxy threeRegisterTitleStub
        , android.widget.LinearLayout top
    ) {
        // _localFieldCount is the number of observable fields the base class tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTitle = agreementTitle;
        this.login = login;
        this.loginPhoneUserStub = loginPhoneUserStub;
        this.loginSingleStub = loginSingleStub;
        this.logoStub = logoStub;
        this.mainBack = mainBack;
        this.parentId = parentId;
        this.password = password;
        this.password2 = password2;
        this.password2View = password2View;
        this.register = register;
        this.registeredUser = registeredUser;
        this.sendll = sendll;
        this.sendllView = sendllView;
        this.threeRegisterTitleStub = threeRegisterTitleStub;
        this.top = top;
  }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates R.layout.activity_register with no parent and no attachment, typed as this
        // class.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        // Same as above, but root and attachToRoot are passed through to the inflater.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_register.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
