/*
 * Holds typed references to the ten views of the group-creation layout. These are three buttons, a
 * container LinearLayout, two RecyclerViews, a letter SideBar, a search EditText and two
 * TextViews. Instances come either from the static inflate overloads, which inflate
 * activity_creat_group, or from bind on a view already inflated from that layout. The concrete
 * subclass finds the views and hands them to the protected constructor, after which every field is
 * final.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.SideBar;

public abstract class ActivityCreatGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView friendRecycler;

  @NonNull
  public final RecyclerView headRecycler;

  @NonNull
  public final SideBar letterSideBar;

  @NonNull
  public final TextView multiSelectText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final TextView titleText;

  /**
   * The view parameters are in alphabetical order of field name, from backButton to titleText. The
   * subclass passes slots 1 to 10 in this same order, so adding a view means changing both
   * signatures together.
   */
  protected ActivityCreatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button confirmButton, LinearLayout container, RecyclerView friendRecycler, RecyclerView headRecycler, SideBar letterSideBar, TextView multiSelectText, EditText searchEdit, Button selectAllButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.friendRecycler = friendRecycler;
    this.headRecycler = headRecycler;
    this.letterSideBar = letterSideBar;
    this.multiSelectText = multiSelectText;
    this.searchEdit = searchEdit;
    this.selectAllButton = selectAllButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was set, so callers
    // without a component of their own can still inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatGroupBinding>inflateInternal(inflater, R.layout.activity_creat_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is returned detached and the caller must add
    // the root itself.
    return ViewDataBinding.<ActivityCreatGroupBinding>inflateInternal(inflater, R.layout.activity_creat_group, null, false, component);
  }

  public static ActivityCreatGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreatGroupBinding)bind(component, view, R.layout.activity_creat_group);
  }
}
