/*
 * Gives typed access to the views of the activity_group layout through seven public final fields,
 * each set once in the constructor. Static factories either inflate that layout or wrap a view
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_group, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. Through those calls, the concrete subclass registered for the layout is what callers
 * receive.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchMessageEdit;

  @NonNull
  public final RecyclerView selectRecyclerView;

  /**
   * The base constructor first receives the component, root view and count of observed fields.
   * Each view is then stored in its field. The parameter order differs from the field declaration
   * order, so callers must pass views by position exactly as listed here.
   */
  public ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, LinearLayout bottomBarLayout, RecyclerView recyclerView,
      RecyclerView selectRecyclerView, EditText searchMessageEdit, TextView confirmText,
      View bottomLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.recyclerView = recyclerView;
    this.selectRecyclerView = selectRecyclerView;
    this.searchMessageEdit = searchMessageEdit;
    this.confirmText = confirmText;
    this.bottomLineView = bottomLineView;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers that have no component of their own
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree. Layout parameters on the
    // layout's root element are then not resolved against any parent.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.activity_group, null, false, component);
  }

  public static ActivityGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view passed in is the root of an activity_group layout.
    return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
  }
}
