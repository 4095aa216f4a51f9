/*
 * Holds the thirteen views of the activity_team_invate_card layout as public final fields,
 * including a HeadGifView, a CardView, a NestedScrollView, two LinearLayouts, an ImageView and
 * several TextViews. Static factories create or attach the binding for that layout id. Each
 * inflate overload ends in inflateInternal, each bind overload ends in ViewDataBinding.bind, and
 * the component-free overloads pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * finds every view and passes them to the constructor in the field order declared here.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;

public abstract class ActivityTeamInvateCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bgCl;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnInvate;

  /**
   * Typed as the custom HeadGifView, so callers get its own methods without a cast.
   */
  @NonNull
  public final HeadGifView civHeadImage;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView copyLinksToClipboard;

  @NonNull
  public final CardView erCv;

  @NonNull
  public final ImageView ivErCode;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvRefreshCardNum;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Parameter order is alphabetical by field name, and the subclass must pass views in exactly
   * this order because several share a type. Swapping two TextView or LinearLayout arguments still
   * compiles but wires the wrong views.
   */
  public ActivityTeamInvateCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bgCl, LinearLayout btnCopy, LinearLayout btnInvate,
      HeadGifView civHeadImage, TextView content2, TextView copyLinksToClipboard, CardView erCv,
      ImageView ivErCode, NestedScrollView svContent, TextView textview1, TextView tvRefreshCardNum,
      TextView tvSavePic, TextView tvTeamName) {
    // _localFieldCount is the number of observed fields the parent tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCl = bgCl;
    this.btnCopy = btnCopy;
    this.btnInvate = btnInvate;
    this.civHeadImage = civHeadImage;
    this.content2 = content2;
    this.copyLinksToClipboard = copyLinksToClipboard;
    this.erCv = erCv;
    this.ivErCode = ivErCode;
    this.svContent = svContent;
    this.textview1 = textview1;
    this.tvRefreshCardNum = tvRefreshCardNum;
    this.tvSavePic = tvSavePic;
    this.tvTeamName = tvTeamName;
  }

  @Deprecated
  @NonNull
  public static ActivityTeamInvateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached until the caller adds it.
    return (ActivityTeamInvateCardBinding)ViewDataBinding.<ActivityTeamInvateCardBinding>inflateInternal(inflater, R.layout.activity_team_invate_card, null, false, component);
  }

  @NonNull
  public static ActivityTeamInvateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamInvateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // Both paths resolve the subclass for this layout id; the result is cast to the abstract type.
    return (ActivityTeamInvateCardBinding)ViewDataBinding.<ActivityTeamInvateCardBinding>inflateInternal(inflater, R.layout.activity_team_invate_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamInvateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamInvateCardBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamInvateCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_team_invate_card layout for the cast to succeed.
    return (ActivityTeamInvateCardBinding)bind(component, view, R.layout.activity_team_invate_card);
  }
}
