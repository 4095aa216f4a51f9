/*
 * Abstract binding type for R.layout.fragment_big_emoji that exposes a single RecyclerView. The
 * constructor stores the list view handed up by the subclass. Each static factory resolves to
 * ViewDataBinding.inflateInternal or the base bind lookup for that layout, defaulting the
 * component through DataBindingUtil.getDefaultComponent().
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

import com.valdelor.lite.R;

public abstract class FragmentBigEmojiBinding extends ViewDataBinding {
  /**
   * Taken from the layout's recycler_view id; the root LinearLayout is not exposed here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentBigEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentBigEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root; root is also used for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBigEmojiBinding>inflateInternal(inflater, R.layout.fragment_big_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBigEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBigEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout parameters come from a container.
    return ViewDataBinding.<FragmentBigEmojiBinding>inflateInternal(inflater, R.layout.fragment_big_emoji, null, false, component);
  }

  public static FragmentBigEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_big_emoji.
    return (FragmentBigEmojiBinding)bind(component, view, R.layout.fragment_big_emoji);
  }
}
