/*
 * Declares typed handles to the views of the act_rtc_video layout, plus static factories that
 * produce a binding for it. Each public final field holds one view, and the constructor only
 * stores what a subclass passes in. The subclass's positional arguments therefore decide which
 * view lands in which field. The inflate overloads all end in inflateInternal with this layout id,
 * and the shorter ones fill in the library's default component. The bind overloads do the same for
 * a view that is already inflated, and cast the library's result to this type.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.CheckedImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActRtcVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout infoLl;

  @NonNull
  public final CheckedImageView ivAnswer;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final CheckedImageView ivCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final CheckedImageView ivChangeCamera;

  @NonNull
  public final CheckedImageView ivLoudspeakerIcon;

  @NonNull
  public final ImageView ivMiniWindow;

  @NonNull
  public final CheckedImageView ivMute;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llChangeCamrea;

  @NonNull
  public final LinearLayout llLoudspeaker;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeCamrea;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLoudspeakerTxt;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomId;

  /**
   * Filled from slot 1, the first id in the subclass's table.
   */
  @NonNull
  public final RelativeLayout videoBig;

  /**
   * Ten parameters are TextViews and several others share types, so reordering them still compiles
   * but wires the wrong views. Keep this order in step with the subclass's super call.
   */
  public ActRtcVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout infoLl, CheckedImageView ivAnswer,
      RoundedImageView ivAvatar, CheckedImageView ivCamera, ImageView ivCancel,
      CheckedImageView ivChangeCamera, CheckedImageView ivLoudspeakerIcon, ImageView ivMiniWindow,
      CheckedImageView ivMute, LinearLayout llAction, LinearLayout llAnswer, LinearLayout llCamera,
      LinearLayout llCancel, LinearLayout llChangeCamrea, LinearLayout llLoudspeaker,
      LinearLayout llMute, TextView tvAnswer, TextView tvCamera, TextView tvCancel,
      TextView tvChangeCamrea, TextView tvDuration, TextView tvHint, TextView tvLoudspeakerTxt,
      TextView tvMute, TextView tvName, TextView tvRoomId, RelativeLayout videoBig) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.infoLl = infoLl;
    this.ivAnswer = ivAnswer;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivChangeCamera = ivChangeCamera;
    this.ivLoudspeakerIcon = ivLoudspeakerIcon;
    this.ivMiniWindow = ivMiniWindow;
    this.ivMute = ivMute;
    this.llAction = llAction;
    this.llAnswer = llAnswer;
    this.llCamera = llCamera;
    this.llCancel = llCancel;
    this.llChangeCamrea = llChangeCamrea;
    this.llLoudspeaker = llLoudspeaker;
    this.llMute = llMute;
    this.tvAnswer = tvAnswer;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvChangeCamrea = tvChangeCamrea;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.tvLoudspeakerTxt = tvLoudspeakerTxt;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvRoomId = tvRoomId;
    this.videoBig = videoBig;
  }

  @NonNull
  public static ActRtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which passes a null parent and false, so the root
    // comes back unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and decide whether the root is attached to
    // it. The library's default component is filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal inflates R.layout.act_rtc_video and returns
    // the binding the library builds for it, typed as this class.
    return androidx.databinding.ViewDataBinding.<com.valdelor.lite.databinding.ActRtcVideoBinding>inflateInternal(inflater, R.layout.act_rtc_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // hierarchy itself.
    return androidx.databinding.ViewDataBinding.<com.valdelor.lite.databinding.ActRtcVideoBinding>inflateInternal(inflater, R.layout.act_rtc_video, null, false, component);
  }

  public static ActRtcVideoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRtcVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is cast
    // because the shared bind method is not typed to this class.
    return (ActRtcVideoBinding)bind(component, view, R.layout.act_rtc_video);
  }
}
