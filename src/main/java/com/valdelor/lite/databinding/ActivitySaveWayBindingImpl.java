/*
 * Concrete save-way binding. It fills all fifteen view slots of the layout in one mapBindings pass
 * and attaches four click listeners on the first binding pass. Each click is routed by source id
 * to the current SaveWayPresenter: the back layout, save button, local save area and cloud save
 * area reach back, onSave, onLocalSave and onCloudSave. mDirtyFlags, guarded by
 * synchronized(this), is the only state shared with executeBindings; invalidateAll and
 * setPresenter set bits and executeBindings takes and clears them. Because the presenter is read
 * at click time, swapping it takes effect without reattaching listeners.
 */
package com.valdelor.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

import app.net.BindingClickListener;
import app.net.SaveWayPresenter;

public class ActivitySaveWayBindingImpl extends ActivitySaveWayBinding
    implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views are found by id into slots 5 to 14. Slots 0 to 4 (root, back layout, save
        // button, local save area, cloud save area) have no entry here, and mapBindings places
        // them from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.hold_yourselfll, 7);
        sViewsWithIds.put(R.id.hold_yourselfiv, 8);
        sViewsWithIds.put(R.id.hold_yourself, 9);
        sViewsWithIds.put(R.id.hold_yourselftv, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.imageView3, 12);
        sViewsWithIds.put(R.id.cloud_save, 13);
        sViewsWithIds.put(R.id.textView7, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener cloudSaveClickListener;
    @Nullable
    private final View.OnClickListener saveClickListener;
    @Nullable
    private final View.OnClickListener localSaveClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;

    public ActivitySaveWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySaveWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example cardView
        // comes from slot 11 and cloudSaveLayout from slot 4. Moving a view to another slot means
        // updating both the id map and this cast list.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CardView) bindings[11]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (CardView) bindings[7]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (GeneralBotton) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            );
        // Clears the tags of the tag-located views now that mapBindings has matched them.
        this.backLayout.setTag(null);
        this.cloudSaveLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.localSaveLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Ids 4, 2, 3 and 1 match the cloud-save, save, local-save and back cases of
        // _internalCallbackOnClick.
        cloudSaveClickListener = new BindingClickListener(this, 4);
        saveClickListener = new BindingClickListener(this, 2);
        localSaveClickListener = new BindingClickListener(this, 3);
        backClickListener = new BindingClickListener(this, 1);
        // Drops the all-ones starting flag value to 0x2, so the first executeBindings attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 17 is the presenter's variable id here, the same id sent by notifyPropertyChanged. Other
        // ids return false.
        if (17 == variableId) {
            setPresenter((SaveWayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SaveWayPresenter Presenter) {
        // Only bit 0x1 is set, and executeBindings does not act on it; the new presenter is picked
        // up by the next click through mPresenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset run under the same lock as setPresenter, so no bit set at the
        // same time is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a pass that has 0x2. For example, flags 0x3 before the
        // first pass attach them, while 0x1 from a later setPresenter leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
            this.cloudSaveLayout.setOnClickListener(cloudSaveClickListener);
            this.localSaveLayout.setOnClickListener(localSaveClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A null presenter at click time turns each case into a no-op. An unknown sourceId matches
        // no case and is ignored.
        switch(sourceId) {
            case 1: {
                SaveWayPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.back();
                }
                break;
            }
            case 2: {
                SaveWayPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onSave();
                }
                break;
            }
            case 3: {
                SaveWayPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onLocalSave();
                }
                break;
            }
            case 4: {
                SaveWayPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onCloudSave();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1L presenter changed, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
