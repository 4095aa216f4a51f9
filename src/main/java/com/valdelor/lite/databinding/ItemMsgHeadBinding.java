/*
 * Exposes the views of the item_msg_head layout as final fields: three LinearLayouts, three
 * numbered TextViews and a divider View. Static factories either inflate the layout or bind a view
 * built from it. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * the variants that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * id.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ItemMsgHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final LinearLayout llExtra;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * The constructor takes llRoot before llHead and vDivider before llExtra, which is not the order
   * the fields are declared in, so callers must match it by position.
   */
  public ItemMsgHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, LinearLayout llHead, TextView tvFirst, TextView tvSecond,
      TextView tvThird, View vDivider, LinearLayout llExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHead = llHead;
    this.llRoot = llRoot;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.vDivider = vDivider;
    this.llExtra = llExtra;
  }

  @NonNull
  @Deprecated
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemMsgHeadBinding>inflateInternal(inflater, R.layout.item_msg_head, null, false, component);
  }

  @Deprecated
  public static ItemMsgHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type; the cast holds only for views inflated from
    // item_msg_head.
    return (ItemMsgHeadBinding)bind(component, view, R.layout.item_msg_head);
  }

  public static ItemMsgHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      @Nullable boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the header is added to root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<ItemMsgHeadBinding>inflateInternal(inflater, R.layout.item_msg_head, root, attachToRoot, component);
  }
}
