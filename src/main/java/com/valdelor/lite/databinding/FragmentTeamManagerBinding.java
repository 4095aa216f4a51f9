/*
 * Exposes the six views of the fragment_team_manager layout (an action button, a top
 * ConstraintLayout holding a rounded head image and a name text, a RecyclerView and a further
 * TextView) as final fields. Static factories inflate the layout or bind an existing view from it.
 * Overloads without a component take DataBindingUtil.getDefaultComponent() and forward to the
 * variants that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentTeamManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clMyTop;

  @NonNull
  public final RoundedImageView rivHeadImg;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Named after its view id textView20, with no other meaning attached to it in this binding.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in this fixed order (button, top container, head image, list, textView20,
   * name), which differs from the order of their ids in the layout, so callers must match it by
   * position.
   */
  public FragmentTeamManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ConstraintLayout clMyTop, RoundedImageView rivHeadImg,
      RecyclerView rvContent, TextView textView20, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clMyTop = clMyTop;
    this.rivHeadImg = rivHeadImg;
    this.rvContent = rvContent;
    this.textView20 = textView20;
    this.tvName = tvName;
  }

  @NonNull
  @Deprecated
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the root view for the caller to
    // attach.
    return ViewDataBinding.<FragmentTeamManagerBinding>inflateInternal(inflater, R.layout.fragment_team_manager, null, false, component);
  }

  @Deprecated
  public static FragmentTeamManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_team_manager; for another layout the cast does
    // not hold.
    return (FragmentTeamManagerBinding)bind(component, view, R.layout.fragment_team_manager);
  }

  public static FragmentTeamManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeamManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentTeamManagerBinding>inflateInternal(inflater, R.layout.fragment_team_manager, root, attachToRoot, component);
  }
}
