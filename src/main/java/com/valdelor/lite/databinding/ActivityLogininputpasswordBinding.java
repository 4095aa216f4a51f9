/*
 * Describes the password login screen's binding: seven views plus a LoginViewModel slot that the
 * layout's click handlers call into. The inflate overloads without a component add
 * DataBindingUtil's default component and forward to the overloads that inflate
 * R.layout.activity_logininputpassword. bind wraps an existing root of that layout. A concrete
 * subclass supplies the views through the constructor and implements setViewModel, while
 * getViewModel reads the shared mViewModel field.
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

import app.net.LoginViewModel;

public abstract class ActivityLogininputpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText password;

  @NonNull
  public final GeneralBotton btnLogin;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvXieYi;

  /**
   * Holds the current view model; it is null until setViewModel is called, and the concrete
   * subclass reads it each time a view is clicked.
   */
  @Bindable
  public LoginViewModel mViewModel;

  /**
   * The views are handed in already cast by the concrete subclass, in the order of these
   * parameters.
   */
  public ActivityLogininputpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, TextView tvAgreement, ImageView imageView2,
      EditText password, GeneralBotton btnLogin, TextView textView2, TextView tvXieYi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tvAgreement = tvAgreement;
    this.imageView2 = imageView2;
    this.password = password;
    this.btnLogin = btnLogin;
    this.textView2 = textView2;
    this.tvXieYi = tvXieYi;
  }

  /**
   * The implementation stores the model, marks it dirty, and notifies observers of the change.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogininputpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the inflated view to root and only taking layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLogininputpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogininputpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end in this call.
    return ViewDataBinding.<ActivityLogininputpasswordBinding>inflateInternal(inflater, R.layout.activity_logininputpassword, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLogininputpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag make this the detached inflation.
    return ViewDataBinding.<ActivityLogininputpasswordBinding>inflateInternal(inflater, R.layout.activity_logininputpassword, null, false, component);
  }

  public static ActivityLogininputpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogininputpasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the login layout; the cast narrows the base result of
    // ViewDataBinding.bind.
    return (ActivityLogininputpasswordBinding)bind(component, view, R.layout.activity_logininputpassword);
  }
}
