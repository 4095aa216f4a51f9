/*
 * Binds the user-information layout and turns its click targets into calls on UserInfoViewModel.
 * The constructor maps 16 view slots, builds six BindingClickListener objects tagged with source
 * ids 1 to 6, and requests a full rebind. executeBindings attaches those listeners on that pass.
 * Each click goes through _internalCallbackOnClick, which reads mUserInfoViewModel at click time,
 * so a model swapped in later is used without reattaching anything. mDirtyFlags is shared between
 * the setters and executeBindings and is always touched under synchronized(this).
 */
package com.valdelor.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;

import app.net.BindingClickListener;
import app.net.UserInfoViewModel;

public class ActivityUserInformationBindingImpl extends ActivityUserInformationBinding implements BindingClickListener.ClickCallback {

    /**
     * Only the views without listeners are found by id, in slots 7 to 15. Slots 1 to 6 are the
     * clickable views, and slot 0 is the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.manlogo, 11);
        sViewsWithIds.put(R.id.man, 12);
        sViewsWithIds.put(R.id.secret, 13);
        sViewsWithIds.put(R.id.womanlogo, 14);
        sViewsWithIds.put(R.id.woman, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is created once in the constructor and is never replaced. They are attached in
     * executeBindings only when the full-rebind bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener womanClickListener;
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener manClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public ActivityUserInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover index 0 up to the highest id index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order differs from slot order. For example, slot 7 is infoIcon, slot 12
        // is manLabel and slot 6 is submitButton.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (com.valdelor.lite.custom_view.GeneralBotton) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.example.login.custom_view.EditTextWithClearAndCodeBtn) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the tags of the root and the six clickable views after mapBindings has found
        // them. This uses the base fields set by super above.
        this.backLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.manLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.nameLayout.setTag(null);
        this.womanLayout.setTag(null);
        setRootTag(root);
        // listeners; the number is the source id passed back to _internalCallbackOnClick
        submitClickListener = new BindingClickListener(this, 6);
        nameClickListener = new BindingClickListener(this, 4);
        womanClickListener = new BindingClickListener(this, 5);
        avatarClickListener = new BindingClickListener(this, 2);
        manClickListener = new BindingClickListener(this, 3);
        backClickListener = new BindingClickListener(this, 1);
        // Replaces the all-ones initial value with the full-rebind bit 0x2, so the first
        // executeBindings attaches the listeners.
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
        // 18 is the id this class also passes to notifyPropertyChanged for the view model. Any
        // other id returns false, so the caller knows the variable was not accepted.
        if (18 == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setUserInfoViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel) {
        // Stores the model before flagging dirty, so a rebind or click that follows already sees
        // the new model.
        this.mUserInfoViewModel = userInfoViewModel;
        synchronized(this) {
            // ORs in bit 0x1 rather than assigning, so a pending 0x2 survives. For example,
            // setting a model before the first pass gives 0x2 | 0x1 = 0x3, and the listeners are
            // still attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and clears them in one locked step, so a setter that runs during the
        // pass marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners. A later model change sets only 0x1, and 0x1
        // & 0x2 == 0, so the listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
            this.avatarImage.setOnClickListener(avatarClickListener);
            this.manLayout.setOnClickListener(manClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.nameLayout.setOnClickListener(nameClickListener);
            this.womanLayout.setOnClickListener(womanClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Each case copies the field to a local, so the null check and the call use the same
        // model. A click that arrives before any model is set does nothing.
        switch (sourceId) {
            case 1: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.back();
                }
                break;
            }
            case 2: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.onAvatarClick();
                }
                break;
            }
            case 3: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.onManClick();
                }
                break;
            }
            case 4: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.onNameClick();
                }
                break;
            }
            case 5: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.onWomanClick();
                }
                break;
            }
            case 6: {
                UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
                if (userInfoViewModel != null) {
                    userInfoViewModel.onSubmitClick();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags: 0x1L view model changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
