/*
 * Typed holder for the payment-assistant layout, exposing a RecyclerView and a SmartRefreshLayout
 * as public final fields set once by the protected constructor. The static inflate and bind
 * overloads pass R.layout.activity_payment_assistant to the base class, using DataBindingUtil's
 * default component when the caller gives none. They return the concrete subclass built for that
 * layout.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdelor.lite.R;

public abstract class ActivityPaymentAssistantBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library; the subclass takes it from
   * slot 2.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass passes slot 1 as recyclerView and slot 2 as refreshLayout, in this order.
   */
  protected ActivityPaymentAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityPaymentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentAssistantBinding>inflateInternal(inflater, R.layout.activity_payment_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentAssistantBinding>inflateInternal(inflater, R.layout.activity_payment_assistant, null, false, component);
  }

  public static ActivityPaymentAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to activity_payment_assistant for the cast to hold.
    return (ActivityPaymentAssistantBinding)bind(component, view, R.layout.activity_payment_assistant);
  }
}
