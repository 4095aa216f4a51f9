/*
 * Exposes the views of the group news detail screen as final fields and offers the usual ways to
 * obtain an instance. The inflate overloads without a component supply DataBindingUtil's default
 * component and forward to the component overloads. These inflate
 * R.layout.activity_into_group_news_detail through ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated root of the same layout. A concrete subclass looks the views
 * up and hands them to the constructor in a fixed parameter order.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityIntoGroupNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView describe;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final Button sure;

  @NonNull
  public final TextView title;

  /**
   * The parameters follow a fixed order that the concrete subclass relies on, so reordering them
   * means changing its super call too.
   */
  public ActivityIntoGroupNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView describe, RoundedImageView head, TextView name,
      RecyclerView rcv, TextView subtitle, TextView subtitle2, Button sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
    this.head = head;
    this.name = name;
    this.rcv = rcv;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.sure = sure;
    this.title = title;
  }

  @NonNull
  public static ActivityIntoGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIntoGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntoGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every attached or detached inflate request ends in this call or in its detached twin below.
    return ViewDataBinding.<ActivityIntoGroupNewsDetailBinding>inflateInternal(inflater, R.layout.activity_into_group_news_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityIntoGroupNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give the detached form of the call above.
    return ViewDataBinding.<ActivityIntoGroupNewsDetailBinding>inflateInternal(inflater, R.layout.activity_into_group_news_detail, null, false, component);
  }

  public static ActivityIntoGroupNewsDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntoGroupNewsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root view of this layout fits; the cast narrows the result of ViewDataBinding.bind to
    // this type.
    return (ActivityIntoGroupNewsDetailBinding)bind(component, view, R.layout.activity_into_group_news_detail);
  }
}
