/*
 * Entry points for R.layout.encrypted_title1: inflate creates a new tree and bind wraps one that
 * exists. The overloads without a component pass DataBindingUtil's default to the deprecated ones,
 * which hand off to ViewDataBinding. The class has no view fields, so callers reach views through
 * getRoot().
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

public abstract class EncryptedTitle1Binding extends ViewDataBinding {
  protected EncryptedTitle1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EncryptedTitle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EncryptedTitle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends its layout params and the tree stays detached.
    return ViewDataBinding.<EncryptedTitle1Binding>inflateInternal(inflater, R.layout.encrypted_title1, root, attachToRoot, component);
  }

  @NonNull
  public static EncryptedTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EncryptedTitle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent at all, so the caller adds getRoot() where it wants.
    return ViewDataBinding.<EncryptedTitle1Binding>inflateInternal(inflater, R.layout.encrypted_title1, null, false, component);
  }

  public static EncryptedTitle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EncryptedTitle1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts what ViewDataBinding returns, so view has to be this layout's root.
    return (EncryptedTitle1Binding)bind(component, view, R.layout.encrypted_title1);
  }
}
