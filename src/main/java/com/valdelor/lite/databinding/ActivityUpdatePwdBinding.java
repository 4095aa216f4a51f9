/*
 * Declares a typed handle to the activity_update_pwd layout: three EditTextShowAndHideBtn fields
 * for the old, new and repeated password and a submit Button, each held as a final public
 * reference. Callers get an instance through the static inflate or bind methods. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. Which inflated view fills
 * each reference is decided by the subclass that calls the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.valdelor.lite.R;

public abstract class ActivityUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditTextShowAndHideBtn etNewPwd;

  @NonNull
  public final EditTextShowAndHideBtn etOldPwd;

  @NonNull
  public final EditTextShowAndHideBtn etPwdAgain;

  /**
   * Stores the views the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding, and ActivityUpdatePwdBindingImpl passes 0 because nothing on this screen is
   * observed.
   */
  public ActivityUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditTextShowAndHideBtn etNewPwd, EditTextShowAndHideBtn etOldPwd,
      EditTextShowAndHideBtn etPwdAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdAgain = etPwdAgain;
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a view hierarchy itself.
    return ViewDataBinding.<ActivityUpdatePwdBinding>inflateInternal(inflater, R.layout.activity_update_pwd, null, false, component);
  }

  @Deprecated
  public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id on an existing view. The cast
    // narrows the result to this layout's binding type.
    return (ActivityUpdatePwdBinding)bind(component, view, R.layout.activity_update_pwd);
  }

  public static ActivityUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
