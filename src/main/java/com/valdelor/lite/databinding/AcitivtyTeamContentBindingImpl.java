/*
 * Wires an inflated team-content view tree into the base binding class and keeps its rebind cycle.
 * A static table gives each view id a slot, and the constructor has mapBindings fill a 22-slot
 * array from the tree. It casts each slot to the base constructor's views and wraps five ViewStubs
 * in proxies that point back to this binding. No variables are declared, so one dirty bit is all
 * the state there is: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * and then runs pending bindings on any stub that has been inflated.
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class AcitivtyTeamContentBindingImpl extends AcitivtyTeamContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot where mapBindings puts that view. Slots 0 and 1 are not listed,
        // so mapBindings fills them from binding tags, and slot 0 becomes the root LinearLayout.
        // For example, R.id.fl_action_bar lands in slot 3, which becomes the first FrameLayout
        // argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 2);
        sViewsWithIds.put(R.id.fl_action_bar, 3);
        sViewsWithIds.put(R.id.rl_action_bar, 4);
        sViewsWithIds.put(R.id.iv_left_back, 5);
        sViewsWithIds.put(R.id.vs_left_menu, 6);
        sViewsWithIds.put(R.id.tv_center_title, 7);
        sViewsWithIds.put(R.id.vs_right_iv_menu, 8);
        sViewsWithIds.put(R.id.vs_right_tv_menu, 9);
        sViewsWithIds.put(R.id.tv_one_key_create_group, 10);
        sViewsWithIds.put(R.id.vs_edit_head, 11);
        sViewsWithIds.put(R.id.rl_search_bar, 12);
        sViewsWithIds.put(R.id.iv_close_search, 13);
        sViewsWithIds.put(R.id.tv_search2, 14);
        sViewsWithIds.put(R.id.rv_search_result_list, 15);
        sViewsWithIds.put(R.id.srl_refresh, 16);
        sViewsWithIds.put(R.id.rv_content, 17);
        sViewsWithIds.put(R.id.fl_bottom_bar, 18);
        sViewsWithIds.put(R.id.vs_edit_bottom, 19);
        sViewsWithIds.put(R.id.ll_team_card, 20);
        sViewsWithIds.put(R.id.tv_team_card, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AcitivtyTeamContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot used (21), so the array covers indexes 0 through
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AcitivtyTeamContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the base constructor's types and order. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        // Clears the binding tag that mapBindings read, here and on the root two lines down, so
        // the tag is free for other code.
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Until its ViewStub inflates, a proxy's getBinding stays null and executeBindings skips
        // it. Linking the proxy to this binding lets a stub inflated later bind its new view with
        // this binding's component.
        this.vsEditBottom.setContainingBinding(this);
        this.vsEditHead.setContainingBinding(this);
        this.vsLeftMenu.setContainingBinding(this);
        this.vsRightIvMenu.setContainingBinding(this);
        this.vsRightTvMenu.setContainingBinding(this);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a complete object. It
        // also narrows the all-ones initial flags to the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bit; work still pending inside inflated stub bindings
            // is not counted here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored, nothing is stored, and every call reports
        // success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock before touching the stubs means an invalidateAll
            // that arrives mid-pass sets the bit again, and another rebind follows instead of the
            // request being lost.
            mDirtyFlags = 0;
        }
        // The stub bindings run in a fixed order within this same pass: vsEditBottom, vsEditHead,
        // vsLeftMenu, vsRightIvMenu, vsRightTvMenu.
        if (vsEditBottom.getBinding() != null) {
            executeBindingsOn(vsEditBottom.getBinding());
        }
        if (vsEditHead.getBinding() != null) {
            executeBindingsOn(vsEditHead.getBinding());
        }
        if (vsLeftMenu.getBinding() != null) {
            executeBindingsOn(vsLeftMenu.getBinding());
        }
        if (vsRightIvMenu.getBinding() != null) {
            executeBindingsOn(vsRightIvMenu.getBinding());
        }
        if (vsRightTvMenu.getBinding() != null) {
            executeBindingsOn(vsRightTvMenu.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
