/*
 * Gives typed access to the five id-marked views of activity_search, including a result
 * RecyclerView, an empty-state TextView and a LinearLayout top bar. Static factories inflate the
 * layout or wrap one already inflated, all ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_search. The fields are final and set once by the subclass through the
 * protected constructor. The binding never fills these views itself; showing results or the empty
 * view is up to the code that holds it.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Stores the views in argument order and passes the component, root and watched-field count to
   * ViewDataBinding. Each parameter here has a different type, so a reordered call would fail to
   * compile instead of mixing fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView emptyView, RecyclerView resultList, EditText searchInput, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emptyView = emptyView;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.topBar = topBar;
  }

  /**
   * Supplies the default component. With attachToRoot false, root contributes only layout
   * parameters.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All parent-taking inflates end here, always using R.layout.activity_search.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment through the component overload below.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds an existing view from activity_search instead of inflating a new one.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's general result to this binding type.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
