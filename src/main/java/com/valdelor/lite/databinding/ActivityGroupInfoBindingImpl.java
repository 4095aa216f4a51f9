/*
 * Builds the concrete binding for activity_group_info. A static table assigns thirty-nine view ids
 * to slots 1 to 39. mapBindings fills a forty-slot array from the root view, with slot 0 holding
 * the root LinearLayout kept in mboundView0. The private constructor casts every slot into the
 * parent's fields in positional order. No variables or observed fields exist, so one dirty bit
 * only marks a pending binding pass, which executeBindings clears without touching any view.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a distinct slot from 1 to 39, and the casts in the private constructor must use
    // the same numbers. For example, R.id.riv_group_img takes slot 1, is cast to the rounded image
    // view and becomes groupImage. Renumbering an entry here without its cast leaves a field
    // holding a different view or fails the cast.
    sViewsWithIds.put(R.id.riv_group_img, 1);
    sViewsWithIds.put(R.id.tv_edit_group_img_hint, 2);
    sViewsWithIds.put(R.id.tv_group_name, 3);
    sViewsWithIds.put(R.id.iv_edit_name, 4);
    sViewsWithIds.put(R.id.encryptionTv, 5);
    sViewsWithIds.put(R.id.announcementLl, 6);
    sViewsWithIds.put(R.id.announcementTv, 7);
    sViewsWithIds.put(R.id.ll_check_msg_content, 8);
    sViewsWithIds.put(R.id.textview6, 9);
    sViewsWithIds.put(R.id.ll_qr_code, 10);
    sViewsWithIds.put(R.id.textview3, 11);
    sViewsWithIds.put(R.id.ll_manager, 12);
    sViewsWithIds.put(R.id.textview5, 13);
    sViewsWithIds.put(R.id.ll_come_in_invite, 14);
    sViewsWithIds.put(R.id.into_group_news, 15);
    sViewsWithIds.put(R.id.tv_invite_num, 16);
    sViewsWithIds.put(R.id.textview1, 17);
    sViewsWithIds.put(R.id.tv_all_group, 18);
    sViewsWithIds.put(R.id.tv_group_num, 19);
    sViewsWithIds.put(R.id.iv_all_group_jt, 20);
    sViewsWithIds.put(R.id.rv_content, 21);
    sViewsWithIds.put(R.id.ll_my_group_nickname, 22);
    sViewsWithIds.put(R.id.textview9, 23);
    sViewsWithIds.put(R.id.my_name, 24);
    sViewsWithIds.put(R.id.textview7, 25);
    // The two SwitchButton views sit in slots 26 and 29. In the private constructor, slot 29
    // becomes messageFreeSwitch and slot 26 becomes topSwitch.
    sViewsWithIds.put(R.id.sb_top, 26);
    sViewsWithIds.put(R.id.ll_is_bell, 27);
    sViewsWithIds.put(R.id.textview8, 28);
    sViewsWithIds.put(R.id.message_free, 29);
    sViewsWithIds.put(R.id.ll_clear_two_all, 30);
    sViewsWithIds.put(R.id.textview10, 31);
    sViewsWithIds.put(R.id.v_clear_two_line, 32);
    sViewsWithIds.put(R.id.ll_clear_all_msg, 33);
    sViewsWithIds.put(R.id.textview11, 34);
    sViewsWithIds.put(R.id.ll_news, 35);
    sViewsWithIds.put(R.id.textview4, 36);
    sViewsWithIds.put(R.id.bulletinTv, 37);
    sViewsWithIds.put(R.id.ll_dissolve_group, 38);
    sViewsWithIds.put(R.id.exit, 39);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGroupInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 40 is the array size: thirty-nine ids from the table plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private ActivityGroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts must match the parent constructor's parameter list, not the slot
    // numbers. For example, the third argument is slot 37, R.id.bulletinTv, and becomes
    // bulletinText, while the fifth is slot 39, R.id.exit, and becomes exitText.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[39]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[10]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[29]
        , (android.widget.TextView) bindings[24]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.valdelor.lite.custom_view.SwitchButton) bindings[26]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[32]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag once mapBindings has used it. setRootTag then stores this binding
    // on the root so lookups on that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough with no variables. hasPendingBindings reports true until the pass
        // scheduled by requestRebind has run executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so a pass only resets the flags and leaves every
        // view as the layout defined it.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
