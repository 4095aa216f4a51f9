/*
 * Gathers the thirteen views of the activity_my_red_envelop_detail layout into typed public
 * fields. These include a top bar with back and title, an avatar, name, money and count texts, a
 * year selector, and a refreshable list. Static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that already exists.
 * Both return the concrete subclass for the layout, whose constructor assigns each field once.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMyRedEnvelopDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView count;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView myRedEnvelopDetail;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView year;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. Several
   * share a type, such as the five TextViews and two LinearLayouts, so a misplaced argument would
   * compile and bind the wrong view.
   */
  public ActivityMyRedEnvelopDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, TextView count, RoundedImageView head,
      ConstraintLayout llTop, LinearLayout llYear, TextView money, ImageView myRedEnvelopDetail,
      TextView name, RecyclerView rcv, SmartRefreshLayout refresh, TextView title, TextView unit,
      TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.count = count;
    this.head = head;
    this.llTop = llTop;
    this.llYear = llYear;
    this.money = money;
    this.myRedEnvelopDetail = myRedEnvelopDetail;
    this.name = name;
    this.rcv = rcv;
    this.refresh = refresh;
    this.title = title;
    this.unit = unit;
    this.year = year;
  }

  @NonNull
  public static ActivityMyRedEnvelopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyRedEnvelopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyRedEnvelopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // Every inflate path ends here with this layout id, so the returned binding always matches
    // activity_my_red_envelop_detail.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_red_envelop_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyRedEnvelopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is left for the caller to attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_red_envelop_detail, null, false, component);
  }

  public static ActivityMyRedEnvelopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRedEnvelopDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the binding class is looked
    // up from the layout id.
    return (ActivityMyRedEnvelopDetailBinding)bind(component, view, R.layout.activity_my_red_envelop_detail);
  }
}
