/*
 * Abstract typed handle for the activity_send_report_content layout. It has nine view references:
 * a content EditText, word and picture counters, a picture RecyclerView, report-type, title and
 * screenshot labels, a NestedScrollView and a submit button. A subclass constructor sets each one
 * once. The inflate overloads all reach inflateInternal with this layout id, and those without a
 * component supply DataBindingUtil's default. The bind overloads attach to an inflated tree and
 * cast the library's result to this type.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;

public abstract class ActivitySendReportContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView pictureCountText;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final TextView reportTypeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView uploadScreenshotText;

  @NonNull
  public final TextView wordCountText;

  /**
   * Views arrive in the order the subclass reads its slots, 1 to 9. Several arguments are
   * TextView, so their order, not their type, decides which field each view lands in.
   */
  protected ActivitySendReportContentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText contentEdit, TextView pictureCountText, RecyclerView pictureRecycler, TextView reportTypeText, NestedScrollView scrollView, Button submitButton, TextView titleText, TextView uploadScreenshotText, TextView wordCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.pictureCountText = pictureCountText;
    this.pictureRecycler = pictureRecycler;
    this.reportTypeText = reportTypeText;
    // scrollView is kept as a NestedScrollView, so the layout element must be that class or a
    // subclass.
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.uploadScreenshotText = uploadScreenshotText;
    this.wordCountText = wordCountText;
  }

  @NonNull
  public static ActivitySendReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so both three- and four-argument calls inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root may be null, and attachToRoot controls whether the inflated tree joins it.
    return ViewDataBinding.<ActivitySendReportContentBinding>inflateInternal(inflater, R.layout.activity_send_report_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendReportContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the caller receives a detached root view to
    // install.
    return ViewDataBinding.<ActivitySendReportContentBinding>inflateInternal(inflater, R.layout.activity_send_report_content, null, false, component);
  }

  public static ActivitySendReportContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendReportContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must root an activity_send_report_content tree for the cast to hold.
    return (ActivitySendReportContentBinding)bind(component, view, R.layout.activity_send_report_content);
  }
}
