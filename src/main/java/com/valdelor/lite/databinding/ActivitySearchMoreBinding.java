/*
 * Gives typed access to the six id-marked views of activity_search_more: a top bar with back and
 * cancel buttons, a search field, and a result RecyclerView alongside a SmartRefreshLayout. Static
 * factories inflate the layout or wrap an already inflated one. They pass the default component
 * where none is given and always use R.layout.activity_search_more. The constructor assigns the
 * final fields once. After that, refresh callbacks, the list adapter and button handling belong to
 * whoever holds the binding.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdelor.lite.R;

public abstract class ActivitySearchMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Stores the views in argument order and hands the component, root and watched-field count to
   * ViewDataBinding. backButton and cancelButton are both Buttons, so swapping those two arguments
   * would compile and mix them up.
   */
  protected ActivitySearchMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button cancelButton, SmartRefreshLayout refreshLayout, RecyclerView resultList, EditText searchInput, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.refreshLayout = refreshLayout;
    this.resultList = resultList;
    this.searchInput = searchInput;
    this.topBar = topBar;
  }

  /**
   * Adds the default component. When attachToRoot is false, the result is detached and root only
   * shapes the layout parameters.
   */
  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single end point for parent-taking inflates, fixed to R.layout.activity_search_more.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMoreBinding>inflateInternal(inflater, R.layout.activity_search_more, root, attachToRoot, component);
  }

  /**
   * Creates the tree with a null parent and no attachment via the overload below.
   */
  @NonNull
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchMoreBinding>inflateInternal(inflater, R.layout.activity_search_more, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_search_more rather than creating new views.
   */
  public static ActivitySearchMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the library's general binding result to this type.
   */
  @Deprecated
  public static ActivitySearchMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchMoreBinding)bind(component, view, R.layout.activity_search_more);
  }
}
