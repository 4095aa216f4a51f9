/*
 * Holds typed references to the three views of the activity_my_like_emoji layout: one list and two
 * text views. It also offers static ways to obtain an instance. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view tree
 * that is already inflated. Both paths return the concrete subclass that the library pairs with
 * the layout. The constructor fills the view fields once, and they cannot change afterward.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivityMyLikeEmojiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMove;

  /**
   * Subclasses pass the views in the order of this parameter list, not the order of their ids in
   * the layout. Swapping two same-typed arguments would compile and quietly swap tvDel with
   * tvMove.
   */
  public ActivityMyLikeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, TextView tvDel, TextView tvMove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvDel = tvDel;
    this.tvMove = tvMove;
  }

  @NonNull
  public static ActivityMyLikeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component fall back to DataBindingUtil's default component, so callers
    // never have to supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyLikeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyLikeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_like_emoji, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyLikeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached tree, so the caller must put the
    // root view on screen itself, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_like_emoji, null, false, component);
  }

  public static ActivityMyLikeEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyLikeEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the library picks the binding
    // class from the layout id given here.
    return (ActivityMyLikeEmojiBinding)bind(component, view, R.layout.activity_my_like_emoji);
  }
}
