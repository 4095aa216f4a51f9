/*
 * Abstract binding type for R.layout.dilaog_payment_remarks with no named child views. Every
 * factory uses that one layout id: the inflate overloads call ViewDataBinding.inflateInternal, the
 * bind overloads call the base bind lookup, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class DilaogPaymentRemarksBinding extends ViewDataBinding {
  protected DilaogPaymentRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DilaogPaymentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; the binding returned still wraps
    // the inflated layout, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilaogPaymentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DilaogPaymentRemarksBinding>inflateInternal(inflater, R.layout.dilaog_payment_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static DilaogPaymentRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilaogPaymentRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<DilaogPaymentRemarksBinding>inflateInternal(inflater, R.layout.dilaog_payment_remarks, null, false, component);
  }

  public static DilaogPaymentRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DilaogPaymentRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose tree came from dilaog_payment_remarks.
    return (DilaogPaymentRemarksBinding)bind(component, view, R.layout.dilaog_payment_remarks);
  }
}
