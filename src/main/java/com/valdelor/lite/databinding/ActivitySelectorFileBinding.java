/*
 * Gives typed, non-null access to nine views of R.layout.activity_selector_file, among them a
 * RecyclerView, an EditText, a Button and the ConstraintLayout that serves as the layout's root.
 * The binding comes from inflating that layout or from wrapping a view already inflated from it.
 * All inflate and bind overloads pass this layout id to ViewDataBinding, using DataBindingUtil's
 * default component when none is given.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivitySelectorFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * This is the root view of the layout itself, taken from slot 0 in the concrete class, not a
   * child of it.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ImageView ivDialogArrow;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * The binding sets no adapter or layout manager on this list; whoever holds the binding must
   * attach them.
   */
  @NonNull
  public final RecyclerView rcl;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView textview1;

  /**
   * Views are stored in parameter order, which must match the field order. Same-typed views
   * swapped here, such as back and ivDialogArrow or llSearch and selector, compile but bind the
   * wrong widgets.
   */
  public ActivitySelectorFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ConstraintLayout background, ImageView ivDialogArrow, LinearLayout llSearch,
      RecyclerView rcl, EditText search, LinearLayout selector, Button send, TextView textview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.background = background;
    this.ivDialogArrow = ivDialogArrow;
    this.llSearch = llSearch;
    this.rcl = rcl;
    this.search = search;
    this.selector = selector;
    this.send = send;
    this.textview1 = textview1;
  }

  @NonNull
  public static ActivitySelectorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // inflateInternal adds the new tree to root only when attachToRoot is true; otherwise root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<ActivitySelectorFileBinding>inflateInternal(inflater, R.layout.activity_selector_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectorFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectorFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the returned root view into a hierarchy.
    return ViewDataBinding.<ActivitySelectorFileBinding>inflateInternal(inflater, R.layout.activity_selector_file, null, false, component);
  }

  public static ActivitySelectorFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectorFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_selector_file, because
    // ViewDataBinding.bind selects the binding class by this layout id.
    return (ActivitySelectorFileBinding)bind(component, view, R.layout.activity_selector_file);
  }
}
