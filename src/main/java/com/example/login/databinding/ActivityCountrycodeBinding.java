/*
 * Typed view holder for the activity_countrycode layout, exposing its list, search field and
 * search row as final fields. The static factories either inflate R.layout.activity_countrycode or
 * wrap a view that already holds it. Both routes reach ViewDataBinding, which builds the concrete
 * subclass that passes the found views into the constructor.
 */
package com.example.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.login.R;

public abstract class ActivityCountrycodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchll;

  /**
   * The concrete subclass passes 0 here, since this layout observes no objects.
   */
  public ActivityCountrycodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, EditText search, LinearLayout searchll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.search = search;
    this.searchll = searchll;
  }

  @NonNull
  public static ActivityCountrycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountrycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root before the
    // binding is returned.
    return ViewDataBinding.<ActivityCountrycodeBinding>inflateInternal(inflater, R.layout.activity_countrycode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountrycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountrycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityCountrycodeBinding>inflateInternal(inflater, R.layout.activity_countrycode, null, false, component);
  }

  public static ActivityCountrycodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountrycodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_countrycode tree, since the layout id picks the
    // binding class that the cast expects.
    return (ActivityCountrycodeBinding)bind(component, view, R.layout.activity_countrycode);
  }
}
