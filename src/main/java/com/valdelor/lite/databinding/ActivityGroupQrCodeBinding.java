/*
 * Typed holder for the group QR code layout: nine public final view references (buttons, a group
 * name TextView and two ImageViews), each filled once by the protected constructor. Only the
 * concrete subclass calls that constructor, with views pulled from its mapped slot array. Callers
 * get an instance through the static inflate or bind overloads, which pass
 * R.layout.activity_group_qr_code to the base class and use DataBindingUtil's default component
 * unless one is given.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityGroupQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button copyLinkButton;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final Button saveAlbumButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button shareNewsButton;

  /**
   * Parameter order must match the slot order the subclass passes, since six arguments share the
   * Button type and a swap would still compile; for example, slot 8 goes to saveButton and slot 9
   * to shareNewsButton.
   */
  protected ActivityGroupQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, Button copyLinkButton, TextView groupNameView, Button moreButton, ImageView qrCodeImage, ImageView qrCodeView, Button saveAlbumButton, Button saveButton, Button shareNewsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.copyLinkButton = copyLinkButton;
    this.groupNameView = groupNameView;
    this.moreButton = moreButton;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeView = qrCodeView;
    this.saveAlbumButton = saveAlbumButton;
    this.saveButton = saveButton;
    this.shareNewsButton = shareNewsButton;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping the caller's parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupQrCodeBinding>inflateInternal(inflater, R.layout.activity_group_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityGroupQrCodeBinding>inflateInternal(inflater, R.layout.activity_group_qr_code, null, false, component);
  }

  public static ActivityGroupQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupQrCodeBinding)bind(component, view, R.layout.activity_group_qr_code);
  }
}
