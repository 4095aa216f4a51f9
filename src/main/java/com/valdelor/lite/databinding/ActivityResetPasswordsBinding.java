/*
 * Declares the view holder for the reset-password layout: five of its views as public final
 * fields, plus a bindable presenter slot that a subclass fills through setPresenter. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_reset_passwords. The data binding library therefore creates the object that is
 * returned, because this class is abstract. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

import app.net.ResetPasswordPresenter;

public abstract class ActivityResetPasswordsBinding extends ViewDataBinding {

    /**
     * Holds the presenter last passed to setPresenter. The subclass reads it again on each click
     * rather than keeping a copy, so while it is null, clicks do nothing.
     */
    @Bindable
    public ResetPasswordPresenter mPresenter;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText password;
    @NonNull
    public final GeneralBotton submitButton;
    @NonNull
    public final TextView textView;

    /**
     * Stores views the subclass has already found. _localFieldCount is the number of observed
     * fields, and this layout's subclass passes 0.
     */
    public ActivityResetPasswordsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, ImageView imageView, EditText password, GeneralBotton submitButton, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.imageView = imageView;
        this.password = password;
        this.submitButton = submitButton;
        this.textView = textView;
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_passwords, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_passwords, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityResetPasswordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResetPasswordsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityResetPasswordsBinding) bind(component, view, R.layout.activity_reset_passwords);
    }

    /**
     * Inflates detached: root is null and attachToRoot is false, so the caller attaches getRoot()
     * itself.
     */
    @NonNull
    public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPasswordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the presenter, marks the binding dirty and requests a rebind.
     */
    public abstract void setPresenter(@Nullable ResetPasswordPresenter presenter);

    @Nullable
    public ResetPasswordPresenter getPresenter() {
        return this.mPresenter;
    }
}
