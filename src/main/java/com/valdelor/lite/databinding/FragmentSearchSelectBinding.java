/*
 * Exposes the two views of the fragment_search_select layout, a RecyclerView and a SideBar, as
 * final fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The overloads that take no component fill one in from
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.SideBar;

public abstract class FragmentSearchSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SideBar sbBar;

  /**
   * Subclasses must pass the views in this order, list first and then side bar; _localFieldCount
   * tells the base class how many observable fields it tracks.
   */
  public FragmentSearchSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, SideBar sbBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.sbBar = sbBar;
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_search_select, null, false, component);
  }

  @Deprecated
  public static FragmentSearchSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_search_select, because the
    // layout id selects which binding the base class builds.
    return (FragmentSearchSelectBinding)bind(component, view, R.layout.fragment_search_select);
  }

  public static FragmentSearchSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentSearchSelectBinding>inflateInternal(inflater, R.layout.fragment_search_select, root, attachToRoot, component);
  }
}
