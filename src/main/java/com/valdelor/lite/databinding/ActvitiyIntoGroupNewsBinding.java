/*
 * Provides the factories that create a binding for R.layout.actvitiy_into_group_news. The layout
 * has no identified views, so the class holds no view fields. Each inflate and bind overload
 * forwards to ViewDataBinding.inflateInternal or bind with that layout ID. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActvitiyIntoGroupNewsBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments; no view references are passed because the layout exposes none.
   */
  protected ActvitiyIntoGroupNewsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActvitiyIntoGroupNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvitiyIntoGroupNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This layout ID decides which binding class inflateInternal creates.
    return ViewDataBinding.<ActvitiyIntoGroupNewsBinding>inflateInternal(inflater, R.layout.actvitiy_into_group_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActvitiyIntoGroupNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvitiyIntoGroupNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the result detached, without container layout parameters.
    return ViewDataBinding.<ActvitiyIntoGroupNewsBinding>inflateInternal(inflater, R.layout.actvitiy_into_group_news, null, false, component);
  }

  public static ActvitiyIntoGroupNewsBinding bind(@NonNull View view) {
    // Used when the view already exists; no inflation happens.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvitiyIntoGroupNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root inflated from actvitiy_into_group_news, since the binding class is
    // resolved from that layout ID.
    return (ActvitiyIntoGroupNewsBinding)bind(component, view, R.layout.actvitiy_into_group_news);
  }
}
