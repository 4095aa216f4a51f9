/*
 * Creates the dialog_index_pwd_dialog binding from a root view: mapBindings fills a six-slot
 * array, five views go to the parent fields, and the root LinearLayout stays in a private field.
 * No variables or observed fields exist, so binding work is tracked only by mDirtyFlags.
 * invalidateAll sets the flag and asks for a rebind, executeBindings resets it to zero, and
 * hasPendingBindings tests it.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdelor.lite.R;

public class DialogIndexPwdDialogBindingImpl extends DialogIndexPwdDialogBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots follow this map rather than field order, so ll_btn takes slot 3 between tv_content and
    // tv_left_btn.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.ll_btn, 3);
    sViewsWithIds.put(R.id.tv_left_btn, 4);
    sViewsWithIds.put(R.id.tv_right_btn, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogIndexPwdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root LinearLayout at 0 and the five id views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogIndexPwdDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // llBtn comes from slot 3 and tvContent from slot 2, as the parent's alphabetical parameter
    // list demands, and a view whose type differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 0, (LinearLayout)bindings[3], (EditText)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view after its plain tag was cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The lock guards only the flag write, so the rebind request happens outside it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the lock so a concurrent invalidateAll or executeBindings is seen consistently.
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
    // Always false, because no observable field is tracked that could need a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
