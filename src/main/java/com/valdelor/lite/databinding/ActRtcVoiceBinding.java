/*
 * Declares typed handles to the views of the act_rtc_voice layout and the static ways to get a
 * binding for it. The constructor stores each view a subclass passes, in parameter order, into a
 * public final field. The inflate overloads default the component and parent as needed and all end
 * in inflateInternal with this layout id. The bind overloads wrap a view that already exists and
 * cast the library's result to this type.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class ActRtcVoiceBinding extends ViewDataBinding {
  /**
   * Comes first in the constructor, ahead of the root, and is filled from slot 2 of the subclass's
   * array.
   */
  @NonNull
  public final FrameLayout bigView;

  /**
   * Receives slot 0, which is the inflated root ConstraintLayout itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This FrameLayout comes from slot 1; bigView and smallView are the layout's other two
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout infoLl;

  @NonNull
  public final CheckedImageView ivAnswer;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCancel;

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
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLoudspeaker;

  @NonNull
  public final LinearLayout llMute;

  /**
   * Filled from slot 3, next to bigView's slot 2.
   */
  @NonNull
  public final FrameLayout smallView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCancel;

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
   * Matching is purely by position. bigView, frameLayout and smallView share a type, as do the
   * eight TextViews, so swapping any of them compiles cleanly but attaches the wrong view.
   */
  public ActRtcVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bigView, ConstraintLayout rootLayout, FrameLayout frameLayout,
      RelativeLayout infoLl, CheckedImageView ivAnswer, RoundedImageView ivAvatar,
      ImageView ivCancel, CheckedImageView ivLoudspeakerIcon, ImageView ivMiniWindow,
      CheckedImageView ivMute, LinearLayout llAction, LinearLayout llAnswer, LinearLayout llCancel,
      LinearLayout llLoudspeaker, LinearLayout llMute, FrameLayout smallView, TextView tvAnswer,
      TextView tvCancel, TextView tvDuration, TextView tvHint, TextView tvLoudspeakerTxt,
      TextView tvMute, TextView tvName, TextView tvRoomId) {
    // The subclass passes 0 here, so the base class tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigView = bigView;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.infoLl = infoLl;
    this.ivAnswer = ivAnswer;
    this.ivAvatar = ivAvatar;
    this.ivCancel = ivCancel;
    this.ivLoudspeakerIcon = ivLoudspeakerIcon;
    this.ivMiniWindow = ivMiniWindow;
    this.ivMute = ivMute;
    this.llAction = llAction;
    this.llAnswer = llAnswer;
    this.llCancel = llCancel;
    this.llLoudspeaker = llLoudspeaker;
    this.llMute = llMute;
    this.smallView = smallView;
    this.tvAnswer = tvAnswer;
    this.tvCancel = tvCancel;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.tvLoudspeakerTxt = tvLoudspeakerTxt;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvRoomId = tvRoomId;
  }

  @NonNull
  public static ActRtcVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the overload at the bottom then supplies a null parent
    // and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRtcVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose the parent and whether to attach, while still using the default
    // component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActRtcVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.act_rtc_voice, and the result is
    // typed as this class.
    return androidx.databinding.ViewDataBinding.<com.valdelor.lite.databinding.ActRtcVoiceBinding>inflateInternal(inflater, R.layout.act_rtc_voice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActRtcVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added anywhere.
    return androidx.databinding.ViewDataBinding.<com.valdelor.lite.databinding.ActRtcVoiceBinding>inflateInternal(inflater, R.layout.act_rtc_voice, null, false, component);
  }

  public static ActRtcVoiceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActRtcVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast narrows its general result
    // to this class.
    return (ActRtcVoiceBinding)bind(component, view, R.layout.act_rtc_voice);
  }
}
