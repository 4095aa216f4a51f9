/*
 * Base type for the test screen layout, holding fourteen views as public final fields: ten
 * TextViews, an EditText, an ImageView, a LinearLayout and a VideoView. Its static inflate and
 * bind helpers turn R.layout.test_activity into a concrete binding. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent() and forward to the forms that take
 * one.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class TestActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnImServer;

  @NonNull
  public final TextView btnLocalPing;

  @NonNull
  public final TextView btnOtherServer;

  @NonNull
  public final TextView btnSendMsg;

  @NonNull
  public final EditText etId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTextSendMsg;

  @NonNull
  public final TextView tvAllGroup;

  @NonNull
  public final TextView tvForeign;

  @NonNull
  public final TextView tvGetAllMsg;

  @NonNull
  public final TextView tvImServer;

  @NonNull
  public final TextView tvLocalPing;

  @NonNull
  public final TextView tvSendMsgInfo;

  @NonNull
  public final VideoView videoView;

  /**
   * Each parameter is assigned to the field of the same name. The subclass decides which found
   * view fills each one, so this parameter order fixes the order of its cast arguments.
   */
  public TestActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnImServer, TextView btnLocalPing, TextView btnOtherServer, TextView btnSendMsg,
      EditText etId, ImageView ivClose, LinearLayout llTextSendMsg, TextView tvAllGroup,
      TextView tvForeign, TextView tvGetAllMsg, TextView tvImServer, TextView tvLocalPing,
      TextView tvSendMsgInfo, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImServer = btnImServer;
    this.btnLocalPing = btnLocalPing;
    this.btnOtherServer = btnOtherServer;
    this.btnSendMsg = btnSendMsg;
    this.etId = etId;
    this.ivClose = ivClose;
    this.llTextSendMsg = llTextSendMsg;
    this.tvAllGroup = tvAllGroup;
    this.tvForeign = tvForeign;
    this.tvGetAllMsg = tvGetAllMsg;
    this.tvImServer = tvImServer;
    this.tvLocalPing = tvLocalPing;
    this.tvSendMsgInfo = tvSendMsgInfo;
    this.videoView = videoView;
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with the test_activity layout id; the view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestActivityBinding>inflateInternal(inflater, R.layout.test_activity, null, false, component);
  }

  public static TestActivityBinding bind(@NonNull View view) {
    // Uses the default component, the same as the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from test_activity and casts the result to this type.
    return (TestActivityBinding)bind(component, view, R.layout.test_activity);
  }
}
