/*
 * Fills the red envelope detail binding's fields from the inflated view tree and keeps the
 * dirty-flag state used by ViewDataBinding. A static table gives each view id a slot, mapBindings
 * fills an array of 18 slots, and the private constructor casts each slot into the parent
 * constructor before tagging the root and requesting a first rebind. The layout has no variables,
 * so setVariable, onFieldChange and executeBindings do no view work.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

public class ActivityRedEnvelopeDetailBindingImpl extends ActivityRedEnvelopeDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids take slots 1 to 17, and slot 0 holds the root ConstraintLayout; that gives the count of
    // 18 passed to mapBindings. A new view id needs both an entry here and a matching cast in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.my_red_envelop_detail, 4);
    sViewsWithIds.put(R.id.top_bottom, 5);
    sViewsWithIds.put(R.id.head, 6);
    sViewsWithIds.put(R.id.name, 7);
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.remark, 9);
    sViewsWithIds.put(R.id.money, 10);
    sViewsWithIds.put(R.id.unit, 11);
    sViewsWithIds.put(R.id.receive_progress, 12);
    sViewsWithIds.put(R.id.divider12, 13);
    sViewsWithIds.put(R.id.rcv, 14);
    sViewsWithIds.put(R.id.group_show, 15);
    sViewsWithIds.put(R.id.money_show, 16);
    sViewsWithIds.put(R.id.alarm, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityRedEnvelopeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityRedEnvelopeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot given to that view's id above. For example, R.id.head maps to 6, so
    // bindings[6] is cast to HeadGifView and arrives as the fifth view argument, which becomes the
    // field head.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[15]
        , (com.valdelor.lite.custom_view.HeadGifView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root is not in the id table and is held only in mboundView0. Its plain tag is cleared
    // here, and setRootTag then records the binding on it.
    this.mboundView0.setTag(null);


    setRootTag(root);
    // Marks the binding dirty right away, so a first executeBindings pass is scheduled after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes to the flag are made under the lock on this, matching the reads in
        // hasPendingBindings and executeBindings.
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
    // Claims success for every variable id, though nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so changes are never
    // handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
