/*
 * Typed view holder for tool_bar, holding the frame, its inner row, the back image, the centred
 * title and the BaseVM that expressions read. An outer binding that includes this layout keeps one
 * of these and hands it the screen's model, as the withdraw binding does. inflate and bind also
 * allow it to be used on its own. The concrete subclass implements setData and turns the model
 * into the title text and a back click handler.
 */
package com.welmebex.wepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.viewModel.BaseVM;

/**
 * Binding for tool_bar, the title bar included by the wallet screens: back and title of the bound view model.
 */
public abstract class ToolBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final TextView tvCenterTitle;

  /**
   * Any BaseVM subclass fits here; the withdraw screen passes its WithdrawModel. Set it through
   * setData so that a rebind is scheduled.
   */
  @Bindable
  public BaseVM mData;

  /**
   * The subclass passes 0 as _localFieldCount, because the tool bar observes nothing inside the
   * model.
   */
  public ToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flActionBar, ImageView ivLeftBack, RelativeLayout rlActionBar, TextView tvCenterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActionBar = flActionBar;
    this.ivLeftBack = ivLeftBack;
    this.rlActionBar = rlActionBar;
    this.tvCenterTitle = tvCenterTitle;
  }

  public abstract void setData(@Nullable BaseVM data);

  @Nullable
  public BaseVM getData() {
    return mData;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolBarBinding>inflateInternal(inflater, R.layout.tool_bar, null, false, component);
  }

  /**
   * view must be the root of an inflated tool_bar layout, because the layout id passed below picks
   * this binding.
   */
  public static ToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolBarBinding)bind(component, view, R.layout.tool_bar);
  }
}
