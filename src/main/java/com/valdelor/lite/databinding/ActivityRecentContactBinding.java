/*
 * Gives typed access to the seven id-marked views of activity_recent_contact, among them an
 * AppBarLayout and two RecyclerViews. It also offers static factories that inflate that layout or
 * wrap an already inflated view. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated ones call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_recent_contact. Fields are final
 * and assigned once in the protected constructor, so list adapters and listeners must be attached
 * to these views by the caller, not through the binding.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valdelor.lite.R;

public abstract class ActivityRecentContactBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the views exactly as passed and forwards the component, root and watched-field count to
   * ViewDataBinding. Two Buttons and two RecyclerViews share types, so swapping confirmButton and
   * selectAllButton, or the two lists, would still compile.
   */
  protected ActivityRecentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Button confirmButton, RecyclerView contactRecyclerView, EditText searchEdit, Button selectAllButton, RecyclerView selectRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.confirmButton = confirmButton;
    this.contactRecyclerView = contactRecyclerView;
    this.searchEdit = searchEdit;
    this.selectAllButton = selectAllButton;
    this.selectRecyclerView = selectRecyclerView;
    this.titleText = titleText;
  }

  /**
   * Uses the default component. Passing attachToRoot true adds the inflated tree to root; false
   * only borrows root's layout parameters.
   */
  @NonNull
  public static ActivityRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-taking inflate ends here with the fixed layout id, so only
   * activity_recent_contact can be produced.
   */
  @NonNull
  @Deprecated
  public static ActivityRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentContactBinding>inflateInternal(inflater, R.layout.activity_recent_contact, root, attachToRoot, component);
  }

  /**
   * Creates the tree without a parent by passing null and false through the overload below.
   */
  @NonNull
  public static ActivityRecentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentContactBinding>inflateInternal(inflater, R.layout.activity_recent_contact, null, false, component);
  }

  /**
   * Wraps a view that already exists. It expects a view inflated from activity_recent_contact; the
   * cast in the overload below depends on that.
   */
  public static ActivityRecentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Converts the library's general binding result to this class with a cast.
   */
  @Deprecated
  public static ActivityRecentContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecentContactBinding)bind(component, view, R.layout.activity_recent_contact);
  }
}
