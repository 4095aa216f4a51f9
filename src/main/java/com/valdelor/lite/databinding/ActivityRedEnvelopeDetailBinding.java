/*
 * Holds typed references to the views of the red envelope detail layout and offers static ways to
 * inflate that layout or bind to a view already inflated from it. The views include a custom
 * HeadGifView, two constraint-layout Group objects, a RecyclerView and several text and image
 * views. Overloads without a component supply DataBindingUtil.getDefaultComponent(), and every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by
 * R.layout.activity_red_envelope_detail. Each field is final and assigned once, so the binding
 * keeps the same views for its whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class ActivityRedEnvelopeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView alarm;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final View divider12;

  @NonNull
  public final Group groupShow;

  @NonNull
  public final HeadGifView head;

  @NonNull
  public final ImageView label;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TextView money;

  @NonNull
  public final Group moneyShow;

  @NonNull
  public final ImageView myRedEnvelopDetail;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView receiveProgress;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBottom;

  @NonNull
  public final TextView unit;

  /**
   * Takes seventeen views in alphabetical field order. The subclass must pass them in exactly this
   * order, since many share a type (seven TextView, three ImageView, two Group) and a mix-up would
   * compile yet bind the wrong view.
   */
  public ActivityRedEnvelopeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alarm, LinearLayout back, View divider12,
      Group groupShow, HeadGifView head, ImageView label, ConstraintLayout llTop,
      TextView money, Group moneyShow, ImageView myRedEnvelopDetail, TextView name,
      RecyclerView rcv, TextView receiveProgress, TextView remark, TextView title,
      ImageView topBottom, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarm = alarm;
    this.back = back;
    this.divider12 = divider12;
    this.groupShow = groupShow;
    this.head = head;
    this.label = label;
    this.llTop = llTop;
    this.money = money;
    this.moneyShow = moneyShow;
    this.myRedEnvelopDetail = myRedEnvelopDetail;
    this.name = name;
    this.rcv = rcv;
    this.receiveProgress = receiveProgress;
    this.remark = remark;
    this.title = title;
    this.topBottom = topBottom;
    this.unit = unit;
  }

  @Deprecated
  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<ActivityRedEnvelopeDetailBinding>inflateInternal(inflater, R.layout.activity_red_envelope_detail, null, false, component);
  }

  @Deprecated
  public static ActivityRedEnvelopeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from this layout, because ViewDataBinding.bind
    // selects the binding class by layout id.
    return (ActivityRedEnvelopeDetailBinding)bind(component, view, R.layout.activity_red_envelope_detail);
  }

  public static ActivityRedEnvelopeDetailBinding bind(@NonNull View view) {
    // Uses the default component, so any binding adapters come from the component that was set
    // globally, if one was.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes root and attachToParent through unchanged. With attachToParent false, root is still
    // given to the inflater, so its layout parameters can apply.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToParent, Object component) {
    // Every inflate overload ends here. The layout id decides which binding subclass
    // inflateInternal builds.
    return ViewDataBinding.<ActivityRedEnvelopeDetailBinding>inflateInternal(inflater, R.layout.activity_red_envelope_detail, root, attachToParent, component);
  }
}
