/*
 * Abstract typed handle for the activity_searchfriend layout. It holds six public final view
 * references, set once by a subclass constructor, plus static factories. Every inflate overload
 * ends in inflateInternal with this layout id, and the overloads without a component pass
 * DataBindingUtil's default component. The bind overloads attach to a tree that is already
 * inflated instead of creating one. Callers get back the concrete subclass that the data binding
 * library pairs with this layout id, already filled with its views.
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

import com.valdelor.lite.R;

public abstract class ActivitySearchfriendBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchTipText;

  @NonNull
  public final View statusBarView;

  /**
   * Argument order must match the slot order the subclass casts from its bindings array. The local
   * field count is handed unchanged to ViewDataBinding.
   */
  protected ActivitySearchfriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView emptyText, RecyclerView recyclerView, EditText searchEdit, TextView searchTipText, View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchEdit = searchEdit;
    this.searchTipText = searchTipText;
    this.statusBarView = statusBarView;
  }

  @NonNull
  public static ActivitySearchfriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so behaviour matches a
    // direct call with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchfriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root argument may be null, and attachToRoot decides whether the new tree is added to it.
    return ViewDataBinding.<ActivitySearchfriendBinding>inflateInternal(inflater, R.layout.activity_searchfriend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchfriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivitySearchfriendBinding>inflateInternal(inflater, R.layout.activity_searchfriend, null, false, component);
  }

  public static ActivitySearchfriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchfriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_searchfriend tree, because the base bind
    // looks up the binding class by this layout id.
    return (ActivitySearchfriendBinding)bind(component, view, R.layout.activity_searchfriend);
  }
}
