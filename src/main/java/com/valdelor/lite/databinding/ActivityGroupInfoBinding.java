/*
 * Gives typed access to the views of the activity_group_info layout through thirty-nine public
 * final fields. These include linear layouts, text views, image views, two custom SwitchButton
 * views, a rounded image view, a RecyclerView and a plain View. The constructor sets each field
 * once. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_group_info, and the bind overloads end in ViewDataBinding.bind with the same
 * id, so the subclass registered for that layout is what callers receive. Overloads that take no
 * component fill in DataBindingUtil's default component before delegating.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout announcementLayout;

  @NonNull
  public final TextView announcementText;

  /**
   * Filled from the view with id R.id.iv_all_group_jt. That id does not follow the field's name,
   * so search for the id rather than the field when tracing it in the layout.
   */
  @NonNull
  public final ImageView allGroupArrow;

  /**
   * Filled from R.id.ll_is_bell. inviteLayout comes from R.id.ll_come_in_invite and
   * intoGroupNewsLayout from R.id.into_group_news, so these fields do not share their ids' wording
   * either.
   */
  @NonNull
  public final LinearLayout bellLayout;

  @NonNull
  public final TextView bulletinText;

  @NonNull
  public final LinearLayout checkMsgLayout;

  @NonNull
  public final LinearLayout clearAllMsgLayout;

  @NonNull
  public final LinearLayout clearTwoAllLayout;

  @NonNull
  public final ImageView editNameIcon;

  @NonNull
  public final TextView encryptionText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final LinearLayout intoGroupNewsLayout;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final LinearLayout dissolveLayout;

  @NonNull
  public final LinearLayout managerLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final TextView myNameText;

  /**
   * Holds a rounded image view rather than a plain ImageView, filled from R.id.riv_group_img. Code
   * that treats it as an ImageView still works because the cast happens at construction.
   */
  @NonNull
  public final RoundedImageView groupImage;

  /**
   * One of two fields typed as the custom SwitchButton; topSwitch is the other. This one comes
   * from R.id.message_free, and topSwitch from R.id.sb_top.
   */
  @NonNull
  public final SwitchButton messageFreeSwitch;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final SwitchButton topSwitch;

  /**
   * The numbered text views come from ids R.id.textview1 and R.id.textview3 through
   * R.id.textview11. There is no textView2 field.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView allGroupText;

  @NonNull
  public final TextView editGroupImageHint;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView groupNumText;

  @NonNull
  public final TextView inviteNumText;

  /**
   * Typed only as View, so only base View methods are available without a cast. It comes from
   * R.id.v_clear_two_line.
   */
  @NonNull
  public final View clearTwoLine;

  /**
   * The base constructor receives component, root and observed-field count before any field is
   * set. The thirty-nine views then follow in a positional order that differs from the field
   * declarations. Because many neighbouring parameters share a type, such as consecutive TextViews
   * or LinearLayouts, a reordered argument still compiles but puts the wrong view in a field.
   */
  public ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout announcementLayout, TextView announcementText, TextView bulletinText,
      TextView encryptionText, TextView exitText, LinearLayout intoGroupNewsLayout,
      ImageView allGroupArrow, ImageView editNameIcon, LinearLayout checkMsgLayout,
      LinearLayout clearAllMsgLayout, LinearLayout clearTwoAllLayout, LinearLayout inviteLayout,
      LinearLayout dissolveLayout, LinearLayout bellLayout, LinearLayout managerLayout,
      LinearLayout nicknameLayout, LinearLayout newsLayout, LinearLayout qrCodeLayout,
      SwitchButton messageFreeSwitch, TextView myNameText, RoundedImageView groupImage,
      RecyclerView contentRecyclerView, SwitchButton topSwitch,
      TextView textView1, TextView textView10, TextView textView11, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView allGroupText, TextView editGroupImageHint,
      TextView groupNameText, TextView groupNumText, TextView inviteNumText, View clearTwoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementLayout = announcementLayout;
    this.announcementText = announcementText;
    this.bulletinText = bulletinText;
    this.encryptionText = encryptionText;
    this.exitText = exitText;
    this.intoGroupNewsLayout = intoGroupNewsLayout;
    this.allGroupArrow = allGroupArrow;
    this.editNameIcon = editNameIcon;
    this.checkMsgLayout = checkMsgLayout;
    this.clearAllMsgLayout = clearAllMsgLayout;
    this.clearTwoAllLayout = clearTwoAllLayout;
    this.inviteLayout = inviteLayout;
    this.dissolveLayout = dissolveLayout;
    this.bellLayout = bellLayout;
    this.managerLayout = managerLayout;
    this.nicknameLayout = nicknameLayout;
    this.newsLayout = newsLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.messageFreeSwitch = messageFreeSwitch;
    this.myNameText = myNameText;
    this.groupImage = groupImage;
    this.contentRecyclerView = contentRecyclerView;
    this.topSwitch = topSwitch;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.allGroupText = allGroupText;
    this.editGroupImageHint = editGroupImageHint;
    this.groupNameText = groupNameText;
    this.groupNumText = groupNumText;
    this.inviteNumText = inviteNumText;
    this.clearTwoLine = clearTwoLine;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so that the deprecated four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
    // The component is passed unchanged to inflateInternal together with the layout id.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout parameters
    // are not resolved against any parent.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.activity_group_info, null, false, component);
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view passed in is the root of an activity_group_info layout.
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.activity_group_info);
  }
}
