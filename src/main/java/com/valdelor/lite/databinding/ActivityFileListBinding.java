/*
 * Exposes the views of the activity_file_list layout, including its root ConstraintLayout, as
 * final fields. Its inflate and bind factories all reach a ViewDataBinding helper given
 * R.layout.activity_file_list. A call without a binding component uses DataBindingUtil's default
 * one. The root view is a public field here, so callers reach it as rootLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityFileListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final EditText search;

  /**
   * rootLayout and the five other views are assigned once; the subclass passes them cast from its
   * bindings array.
   */
  public ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView cancel, ConstraintLayout constraintLayout2,
      LinearLayout llSearch, RecyclerView rcv, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.constraintLayout2 = constraintLayout2;
    this.llSearch = llSearch;
    this.rcv = rcv;
    this.search = search;
  }

  /**
   * Inflates with no parent and the default component by delegating to the two-argument overload.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tree is attached to root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object bindingComponent) {
    // Every inflate path ends here or in the next method, where inflateInternal inflates this
    // layout and the cast yields this type.
    return (ActivityFileListBinding)ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as above with root null and attachToRoot false, so the tree is returned detached.
    return (ActivityFileListBinding)ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityFileListBinding)bind(bindingComponent, view, R.layout.activity_file_list);
  }
}
