/*
 * Exposes the thirteen views of the item_msg row layout as final fields and offers static
 * factories that inflate the layout or bind a view built from it. The row sits in a
 * SwipeMenuLayout that holds the main ConstraintLayout content (avatar, nick name, message text,
 * time, count, hint views and a top icon) plus the tvTop, tvHaveRead and tvDel texts. Short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the ones that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Named isHint as given by its view id; it is an ImageView, not a boolean.
   */
  @NonNull
  public final ImageView isHint;

  @NonNull
  public final ImageView ivTopIcon;

  /**
   * The avatar is a CornersGifView rather than a plain ImageView, so code that loads images into
   * it must go through that type.
   */
  @NonNull
  public final CornersGifView rivHeadImg;

  /**
   * The swipe container is the row's root view, not a child of it.
   */
  @NonNull
  public final SwipeMenuLayout swipeRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvHaveRead;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vMsgHint;

  /**
   * Parameters come in alphabetical order of field name, not the order of the views' ids in the
   * layout, so callers must match them by name.
   */
  public ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView isHint, ImageView ivTopIcon, CornersGifView rivHeadImg,
      SwipeMenuLayout swipeRoot, TextView tvContent, TextView tvDel, TextView tvHaveRead,
      TextView tvMsgNum, TextView tvNickName, TextView tvTime, TextView tvTop, View vMsgHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.isHint = isHint;
    this.ivTopIcon = ivTopIcon;
    this.rivHeadImg = rivHeadImg;
    this.swipeRoot = swipeRoot;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvHaveRead = tvHaveRead;
    this.tvMsgNum = tvMsgNum;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.vMsgHint = vMsgHint;
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached; a list adapter would normally use the overload
    // that takes the parent with attachToRoot false so layout parameters come from it.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_msg, since the layout id selects the
    // binding type.
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      @Nullable boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the row is added to root; with false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }
}
