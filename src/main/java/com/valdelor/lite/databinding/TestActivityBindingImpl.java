/*
 * Concrete binding for the test screen. The constructor gathers the root ScrollView and fourteen
 * id-mapped views through mapBindings and passes them to the base class in its parameter order. It
 * then tags the root and requests a first bind. Because no variables or observed fields are kept,
 * a bind pass only resets the dirty flag.
 */
package com.valdelor.lite.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

public class TestActivityBindingImpl extends TestActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is left for the root ScrollView, so ids use 1 to 14 and the array built below has 15
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_get_all_msg, 2);
        sViewsWithIds.put(R.id.ll_text_send_msg, 3);
        sViewsWithIds.put(R.id.et_id, 4);
        sViewsWithIds.put(R.id.btn_send_msg, 5);
        sViewsWithIds.put(R.id.tv_all_group, 6);
        sViewsWithIds.put(R.id.tv_send_msg_info, 7);
        sViewsWithIds.put(R.id.btn_local_ping, 8);
        sViewsWithIds.put(R.id.tv_local_ping, 9);
        sViewsWithIds.put(R.id.btn_im_server, 10);
        sViewsWithIds.put(R.id.tv_im_server, 11);
        sViewsWithIds.put(R.id.btn_other_server, 12);
        sViewsWithIds.put(R.id.tv_foreign, 13);
        sViewsWithIds.put(R.id.video_view, 14);
    }

    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public TestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast picks the slot of the matching id. For example, btnImServer, the first view
        // parameter, comes from bindings[10] because R.id.btn_im_server maps to 10, and videoView,
        // the last, comes from bindings[14].
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[4], (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.VideoView) bindings[14]);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise the root; setRootTag then records this
        // binding on root for later lookup.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks a rebind as pending for hasPendingBindings; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
