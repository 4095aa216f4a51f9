/*
 * Entry points for the web-view agreement layout: each inflate overload builds a new tree from
 * R.layout.activity_web_view_agreement, and bind wraps a tree that is already inflated. The
 * overloads without a component pass DataBindingUtil's default one, so only the two deprecated
 * forms call into ViewDataBinding, which picks the concrete binding class.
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

public abstract class ActivityWebViewAgreementBinding extends ViewDataBinding {
  protected ActivityWebViewAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWebViewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityWebViewAgreementBinding>inflateInternal(inflater, R.layout.activity_web_view_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller must add getRoot() to a view itself.
    return ViewDataBinding.<ActivityWebViewAgreementBinding>inflateInternal(inflater, R.layout.activity_web_view_agreement, null, false, component);
  }

  public static ActivityWebViewAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to the binding type to hold.
    return (ActivityWebViewAgreementBinding)bind(component, view, R.layout.activity_web_view_agreement);
  }
}
