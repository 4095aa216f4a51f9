/*
 * Holds typed references to the thirty views of the friend-detail layout. These include two
 * ImageViews, many TextViews (often in label and value pairs), several LinearLayout sections,
 * plain View dividers between them, and two buttons. Instances come from the static inflate
 * overloads on activity_friend_detail or from bind on an existing view. The subclass finds the
 * views and passes them to the protected constructor, and every field stays fixed after that.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public abstract class ActivityFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button addFriendButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be used without a cast;
   * the other dividers are typed the same way.
   */
  @NonNull
  public final View banDivider;

  @NonNull
  public final TextView banLabel;

  @NonNull
  public final LinearLayout banLayout;

  @NonNull
  public final TextView banStatusText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View groupIntoDivider;

  @NonNull
  public final LinearLayout groupIntoLayout;

  @NonNull
  public final TextView groupIntoText;

  @NonNull
  public final TextView groupIntoTypeLabel;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView lastActiveTimeLabel;

  @NonNull
  public final TextView lastActiveTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout onlineIndicator;

  @NonNull
  public final View onlineStatusDivider;

  @NonNull
  public final LinearLayout onlineStatusLayout;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final View sendMessageDivider;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final TextView signatureLabel;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final View teamDivider;

  @NonNull
  public final LinearLayout teamLayout;

  @NonNull
  public final TextView teamMemberLabel;

  @NonNull
  public final TextView teamNameText;

  @NonNull
  public final TextView verificationMessageText;

  /**
   * The thirty view parameters follow the alphabetical order of the field names. The subclass
   * passes slots 1 to 30 in that same order, so inserting a view shifts every later slot in both
   * places.
   */
  protected ActivityFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addFriendButton, ImageView avatarImage, View banDivider, TextView banLabel, LinearLayout banLayout, TextView banStatusText, TextView descriptionLabel, TextView descriptionText, View groupIntoDivider, LinearLayout groupIntoLayout, TextView groupIntoText, TextView groupIntoTypeLabel, TextView idText, TextView lastActiveTimeLabel, TextView lastActiveTimeText, TextView nameText, TextView nicknameText, LinearLayout onlineIndicator, View onlineStatusDivider, LinearLayout onlineStatusLayout, Button sendMessageButton, View sendMessageDivider, ImageView sexIcon, TextView signatureLabel, TextView signatureText, View teamDivider, LinearLayout teamLayout, TextView teamMemberLabel, TextView teamNameText, TextView verificationMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriendButton = addFriendButton;
    this.avatarImage = avatarImage;
    this.banDivider = banDivider;
    this.banLabel = banLabel;
    this.banLayout = banLayout;
    this.banStatusText = banStatusText;
    this.descriptionLabel = descriptionLabel;
    this.descriptionText = descriptionText;
    this.groupIntoDivider = groupIntoDivider;
    this.groupIntoLayout = groupIntoLayout;
    this.groupIntoText = groupIntoText;
    this.groupIntoTypeLabel = groupIntoTypeLabel;
    this.idText = idText;
    this.lastActiveTimeLabel = lastActiveTimeLabel;
    this.lastActiveTimeText = lastActiveTimeText;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.onlineIndicator = onlineIndicator;
    this.onlineStatusDivider = onlineStatusDivider;
    this.onlineStatusLayout = onlineStatusLayout;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageDivider = sendMessageDivider;
    this.sexIcon = sexIcon;
    this.signatureLabel = signatureLabel;
    this.signatureText = signatureText;
    this.teamDivider = teamDivider;
    this.teamLayout = teamLayout;
    this.teamMemberLabel = teamMemberLabel;
    this.teamNameText = teamNameText;
    this.verificationMessageText = verificationMessageText;
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_friend_detail and returns the binding for its root. With
    // attachToRoot true and a non-null root, the new tree is also added to root.
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, null, false, component);
  }

  public static ActivityFriendDetailBinding bind(@NonNull View view) {
    // Reuses an existing activity_friend_detail view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for the given view.
    return (ActivityFriendDetailBinding)bind(component, view, R.layout.activity_friend_detail);
  }
}
