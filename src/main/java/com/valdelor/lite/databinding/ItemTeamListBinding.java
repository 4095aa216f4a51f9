/*
 * Base type for the team-list row layout, holding the five row views as public final fields. Its
 * static inflate and bind helpers return a concrete binding for R.layout.item_team_list. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the forms that take one, which call the ViewDataBinding library routines.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class ItemTeamListBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HeadGifView rivHeadImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Only stores the view references that the subclass supplies; _localFieldCount goes straight to
   * ViewDataBinding, which sets up its observed-field tracking from it.
   */
  public ItemTeamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ConstraintLayout clRoot, HeadGifView rivHeadImg, TextView tvName,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.clRoot = clRoot;
    this.rivHeadImg = rivHeadImg;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout under root and returns the binding created for it; the view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemTeamListBinding>inflateInternal(inflater, R.layout.item_team_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTeamListBinding>inflateInternal(inflater, R.layout.item_team_list, null, false, component);
  }

  public static ItemTeamListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_team_list; the result is cast to this type, so the
    // view must come from that layout.
    return (ItemTeamListBinding)bind(component, view, R.layout.item_team_list);
  }
}
