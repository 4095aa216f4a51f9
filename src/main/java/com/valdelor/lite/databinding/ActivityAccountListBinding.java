/*
 * Holds the single RecyclerView of R.layout.activity_account_list and offers static factories to
 * inflate that layout or attach to an existing instance of it. All inflate overloads funnel into
 * ViewDataBinding.inflateInternal with this layout id. The short forms supply DataBindingUtil's
 * default component, and the bind pair ends in the base bind with the same id.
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

import com.valdelor.lite.R;

public abstract class ActivityAccountListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  /**
   * The subclass passes the view it found, and it is kept as rcv for callers to set an adapter and
   * layout manager on.
   */
  public ActivityAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached: the component overload below is reached with root null and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // When attachToRoot is false, root is still given to inflateInternal, which can use it for the
    // hierarchy's layout parameters.
    return (ActivityAccountListBinding)ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAccountListBinding)ViewDataBinding.<ActivityAccountListBinding>inflateInternal(inflater, R.layout.activity_account_list, null, false, component);
  }

  public static ActivityAccountListBinding bind(@NonNull View view) {
    // Binds a hierarchy already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountListBinding)bind(component, view, R.layout.activity_account_list);
  }
}
