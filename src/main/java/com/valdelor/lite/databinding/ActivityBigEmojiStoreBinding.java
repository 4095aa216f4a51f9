/*
 * Typed access to the big emoji store layout: a RecyclerView and the SmartRefreshLayout around it,
 * each a final field set once by the constructor. inflate builds the layout from
 * R.layout.activity_big_emoji_store, and bind wraps an existing view of that layout. Both go
 * through the ViewDataBinding base class, which creates the concrete subclass and supplies the
 * views in parameter order.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdelor.lite.R;

public abstract class ActivityBigEmojiStoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView comes first and the refresh layout second, matching slots 1 and 2 in the
   * subclass.
   */
  protected ActivityBigEmojiStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityBigEmojiStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigEmojiStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBigEmojiStoreBinding>inflateInternal(inflater, R.layout.activity_big_emoji_store, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBigEmojiStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBigEmojiStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, the same as the one-argument inflate.
    return ViewDataBinding.<ActivityBigEmojiStoreBinding>inflateInternal(inflater, R.layout.activity_big_emoji_store, null, false, component);
  }

  public static ActivityBigEmojiStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigEmojiStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.activity_big_emoji_store.
    return (ActivityBigEmojiStoreBinding)bind(component, view, R.layout.activity_big_emoji_store);
  }
}
