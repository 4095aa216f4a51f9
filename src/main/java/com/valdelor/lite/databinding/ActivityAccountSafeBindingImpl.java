/*
 * Concrete binding for R.layout.activity_account_safe. A static table maps 28 view ids to slots 1
 * through 28. The public constructor has mapBindings gather them into a 29-slot array, and the
 * private constructor casts each slot and passes it to the parent in field order. There are no
 * variables or observed fields. Invalidating sets one dirty bit, and executing bindings clears it
 * without touching any view.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots follow the table rather than the field order. For example, R.id.tv_phone_hint is slot 2
   * and R.id.tv_statue is slot 21. Adding a view needs a new unused slot and a matching count in
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.ll_bind_phone, 1);
    viewIdMap.put(R.id.tv_phone_hint, 2);
    viewIdMap.put(R.id.right, 3);
    viewIdMap.put(R.id.tv_phone, 4);
    viewIdMap.put(R.id.phone_round, 5);
    viewIdMap.put(R.id.phone_view, 6);
    viewIdMap.put(R.id.ll_update_pwd, 7);
    viewIdMap.put(R.id.tv_update_pw, 8);
    viewIdMap.put(R.id.ll_pay_password, 9);
    viewIdMap.put(R.id.tv_pay_password, 10);
    viewIdMap.put(R.id.right_pay_password, 11);
    viewIdMap.put(R.id.ll_pay_password_view, 12);
    viewIdMap.put(R.id.ll_three, 13);
    viewIdMap.put(R.id.tv_three, 14);
    viewIdMap.put(R.id.right_three, 15);
    viewIdMap.put(R.id.three_round, 16);
    viewIdMap.put(R.id.ll_three_view, 17);
    viewIdMap.put(R.id.ll_encrypted, 18);
    viewIdMap.put(R.id.tv_encrypted, 19);
    viewIdMap.put(R.id.right_encrypted, 20);
    viewIdMap.put(R.id.tv_statue, 21);
    viewIdMap.put(R.id.encrypted_round, 22);
    viewIdMap.put(R.id.ll_encrypted_view, 23);
    viewIdMap.put(R.id.ll_card, 24);
    viewIdMap.put(R.id.tv_card, 25);
    viewIdMap.put(R.id.right_card, 26);
    viewIdMap.put(R.id.ll_card_view, 27);
    viewIdMap.put(R.id.tv_alarm_card_create, 28);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAccountSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 29 is the 28 mapped ids plus root slot 0. It must stay above the highest slot in
    // viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includedLayouts, viewIdMap));
  }
  private ActivityAccountSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast and position must line up with the parent's parameter list. For example, slot 2
    // (R.id.tv_phone_hint) is passed as phoneHintText and slot 21 (R.id.tv_statue) as statueText,
    // while slots 12, 17, 23 and 27 are cast only to View.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[22]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.view.View) bindings[27]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.view.View) bindings[23]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.view.View) bindings[12]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.view.View) bindings[17]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        );
    // Slot 0 holds the root, cast to LinearLayout and kept privately rather than exposed as a
    // field.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding after its layout tag is cleared. invalidateAll then
    // schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x1 bit is the only flag this class uses. Taking the lock keeps the write consistent
        // with reads in hasPendingBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero value means invalidateAll ran after the last executeBindings.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true whatever the id, and keeps no value.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, which matches the local field count of 0
        // passed to the base constructor.
        return false;
    }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared under the lock, so a concurrent invalidateAll either lands before it
        // and is cleared, or lands after it and remains pending.
        this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private long dirtyFlags = -1L;
}
