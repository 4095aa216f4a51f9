/*
 * Gives typed access to the views of the image and video preview screen, and creates or attaches
 * that screen's layout. The inflate overloads without a component fill in DataBindingUtil's
 * default component and then call the component overloads. Those pass
 * R.layout.activity_image_video_preview to ViewDataBinding.inflateInternal. bind does the same for
 * a view that is already inflated. A concrete subclass maps the inflated views and passes them to
 * this constructor, so the public fields are usable as soon as an instance exists.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.UpDownCloseRl;

public abstract class ActivityImageVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final LinearLayout llIsImageOutData;

  @NonNull
  public final UpDownCloseRl upDownCloseRl;

  @NonNull
  public final TextView tvClearImage;

  @NonNull
  public final TextView tvLookOriginalImage;

  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the concrete
   * subclass passes 0. The views arrive already cast, so this constructor only stores them.
   */
  public ActivityImageVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSaveImage, LinearLayout llIsImageOutData, UpDownCloseRl upDownCloseRl,
      TextView tvClearImage, TextView tvLookOriginalImage, View vBg, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSaveImage = ivSaveImage;
    this.llIsImageOutData = llIsImageOutData;
    this.upDownCloseRl = upDownCloseRl;
    this.tvClearImage = tvClearImage;
    this.tvLookOriginalImage = tvLookOriginalImage;
    this.vBg = vBg;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters for the inflated root;
    // with true, the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate paths end here or in the overload below, so changing the layout
    // id must happen in both places.
    return ViewDataBinding.<ActivityImageVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_image_video_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag make this the detached form of the call above.
    return ViewDataBinding.<ActivityImageVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_image_video_preview, null, false, component);
  }

  public static ActivityImageVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageVideoPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the base type that
    // ViewDataBinding.bind returns.
    return (ActivityImageVideoPreviewBinding)bind(component, view, R.layout.activity_image_video_preview);
  }
}
