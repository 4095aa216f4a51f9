/*
 * Base binding for acitivty_team_content. It keeps final references to the title bar, the search
 * panel, two lists with a SmartRefreshLayout, the bottom and head frames, and five ViewStubProxy
 * holders for parts inflated on demand. A subclass that maps the views by id passes them all to
 * the protected constructor. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.acitivty_team_content, and the shorter ones use DataBindingUtil's default component.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdelor.lite.R;

public abstract class AcitivtyTeamContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView searchBackButton;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout normalHeader;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * recyclerView and searchRecyclerView are separate lists, each needing its own adapter;
   * searchRecyclerView belongs with searchLayout and searchPanel.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView oneClickBuildButton;

  @NonNull
  public final TextView searchPanel;

  @NonNull
  public final TextView tvTeamCard;

  /**
   * A ViewStubProxy wraps a ViewStub, and its view exists only after the stub is inflated, so
   * check isInflated before using getRoot.
   */
  @NonNull
  public final ViewStubProxy vsEditBottom;

  @NonNull
  public final ViewStubProxy vsEditHead;

  @NonNull
  public final ViewStubProxy vsLeftMenu;

  @NonNull
  public final ViewStubProxy vsRightIvMenu;

  @NonNull
  public final ViewStubProxy vsRightTvMenu;

  /**
   * Arguments are bound by position and many share a type. Swapping two TextViews or the two
   * RecyclerViews in a caller still compiles but puts each view in the other's field.
   */
  protected AcitivtyTeamContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flActionBar, FrameLayout flBottomBar, FrameLayout flHead, ImageView searchBackButton, ImageView ivLeftBack, LinearLayout contentView, LinearLayout normalHeader, RelativeLayout titleBar, RelativeLayout searchLayout, RecyclerView recyclerView, RecyclerView searchRecyclerView, SmartRefreshLayout srlRefresh, TextView tvCenterTitle, TextView oneClickBuildButton, TextView searchPanel, TextView tvTeamCard, ViewStubProxy vsEditBottom, ViewStubProxy vsEditHead, ViewStubProxy vsLeftMenu, ViewStubProxy vsRightIvMenu, ViewStubProxy vsRightTvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActionBar = flActionBar;
    this.flBottomBar = flBottomBar;
    this.flHead = flHead;
    this.searchBackButton = searchBackButton;
    this.ivLeftBack = ivLeftBack;
    this.contentView = contentView;
    this.normalHeader = normalHeader;
    this.titleBar = titleBar;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
    this.srlRefresh = srlRefresh;
    this.tvCenterTitle = tvCenterTitle;
    this.oneClickBuildButton = oneClickBuildButton;
    this.searchPanel = searchPanel;
    this.tvTeamCard = tvTeamCard;
    this.vsEditBottom = vsEditBottom;
    this.vsEditHead = vsEditHead;
    this.vsLeftMenu = vsLeftMenu;
    this.vsRightIvMenu = vsRightIvMenu;
    this.vsRightTvMenu = vsRightTvMenu;
  }

  /**
   * Inflates the layout with root as its parent, attached only when attachToRoot is true; the
   * returned binding already holds all the views.
   */
  @NonNull
  public static AcitivtyTeamContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyTeamContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitivtyTeamContentBinding>inflateInternal(inflater, R.layout.acitivty_team_content, root, attachToRoot, component);
  }

  @NonNull
  public static AcitivtyTeamContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyTeamContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's layout_ attributes aren't applied until the view is added
    // to one.
    return ViewDataBinding.<AcitivtyTeamContentBinding>inflateInternal(inflater, R.layout.acitivty_team_content, null, false, component);
  }

  /**
   * The view must be the root of an acitivty_team_content layout; the default component is filled
   * in.
   */
  public static AcitivtyTeamContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivtyTeamContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from acitivty_team_content.
    return (AcitivtyTeamContentBinding)bind(component, view, R.layout.acitivty_team_content);
  }
}
