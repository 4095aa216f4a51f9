/*
 * Typed access to the activity_chat_record_image_video layout: a bottom bar LinearLayout with
 * delete and send Buttons, a RecyclerView and a SmartRefreshLayout. A subclass finds these by id
 * and passes them to the protected constructor, which stores each in a public final field. The
 * inflate and bind overloads all resolve through ViewDataBinding with this layout id, using the
 * default component unless another is passed.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valdelor.lite.R;

public abstract class ActivityChatRecordImageVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button sendButton;

  /**
   * Parameters come in name order, which the subclass matches by passing bindings[1] to
   * bindings[5]. bindings[2] and bindings[5] are both Buttons, so swapping them would still
   * compile and run, with delete and send exchanged.
   */
  protected ActivityChatRecordImageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomBar, Button deleteButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.deleteButton = deleteButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityChatRecordImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRecordImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ActivityChatRecordImageVideoBinding>inflateInternal(inflater, R.layout.activity_chat_record_image_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatRecordImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatRecordImageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityChatRecordImageVideoBinding>inflateInternal(inflater, R.layout.activity_chat_record_image_video, null, false, component);
  }

  public static ActivityChatRecordImageVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatRecordImageVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects this layout's root view.
    return (ActivityChatRecordImageVideoBinding)bind(component, view, R.layout.activity_chat_record_image_video);
  }
}
