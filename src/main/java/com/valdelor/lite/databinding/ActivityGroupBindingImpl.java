/*
 * Builds the concrete binding for activity_group. A static table maps seven view ids to array
 * slots 1 to 7. mapBindings fills an eight-slot array from the root view, with slot 0 holding the
 * root LinearLayout. The private constructor then casts each slot into the parent's fields. The
 * layout has no variables and no observed fields, so one dirty bit only marks that a binding pass
 * is pending, and executeBindings just clears it.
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

public class ActivityGroupBindingImpl extends ActivityGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers fix the casts in the private constructor. For example, R.id.rcv goes to
    // slot 3, is cast to RecyclerView and becomes recyclerView. Changing a slot here without
    // changing its cast puts the wrong view in a field.
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.search_message, 2);
    sViewsWithIds.put(R.id.rcv, 3);
    sViewsWithIds.put(R.id.v_bottom_line, 4);
    sViewsWithIds.put(R.id.ll_bottom_bar, 5);
    sViewsWithIds.put(R.id.rv_select, 6);
    sViewsWithIds.put(R.id.tv_confirm, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 is the array size: the seven ids in the table plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag once mapBindings has used it. setRootTag then stores this binding
    // on the root so later lookups on that view return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit makes hasPendingBindings report true until executeBindings runs.
        // requestRebind schedules that pass.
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
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
