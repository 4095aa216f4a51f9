/*
 * Gives typed access to the single RecyclerView of the fragment_selected_content layout and offers
 * static factories that inflate that layout or bind a view already built from it. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the longer ones, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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

public abstract class FragmentSelectedContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The only view argument is the list; _localFieldCount is passed through to the base class
   * unchanged.
   */
  public FragmentSelectedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  @Deprecated
  public static FragmentSelectedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached and the
    // caller must attach it.
    return ViewDataBinding.<FragmentSelectedContentBinding>inflateInternal(inflater, R.layout.fragment_selected_content, null, false, component);
  }

  @Deprecated
  public static FragmentSelectedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast holds only for views
    // inflated from fragment_selected_content.
    return (FragmentSelectedContentBinding)bind(component, view, R.layout.fragment_selected_content);
  }

  public static FragmentSelectedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new view is added to root; otherwise
    // root at most supplies layout parameters.
    return ViewDataBinding.<FragmentSelectedContentBinding>inflateInternal(inflater, R.layout.fragment_selected_content, root, attachToRoot, component);
  }
}
