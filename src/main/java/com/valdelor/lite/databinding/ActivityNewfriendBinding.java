/*
 * Typed view holder for the activity_newfriend layout: it exposes four views as final fields and
 * offers static factories that either inflate the layout or wrap an already inflated root. The
 * short inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * component-taking forms. Those forms hand the layout id to the ViewDataBinding base. The concrete
 * subclass supplies the view references through the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityNewfriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final EditText searchMessage;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Stores the views exactly as passed; _localFieldCount tells the base how many observable fields
   * it tracks.
   */
  public ActivityNewfriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView rcv, EditText searchMessage,
      SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.rcv = rcv;
    this.searchMessage = searchMessage;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  public static ActivityNewfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewfriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
    // When attachToRoot is false the root only supplies layout parameters and the returned view
    // stays detached.
    return ViewDataBinding.<ActivityNewfriendBinding>inflateInternal(inflater, R.layout.activity_newfriend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewfriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated tree gets no layout parameters from a
    // parent and is not attached anywhere.
    return ViewDataBinding.<ActivityNewfriendBinding>inflateInternal(inflater, R.layout.activity_newfriend, null, false, component);
  }

  public static ActivityNewfriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewfriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_newfriend inflation; the base resolves the
    // binding for that layout id and the cast narrows it to this type.
    return (ActivityNewfriendBinding)bind(component, view, R.layout.activity_newfriend);
  }
}
