/*
 * Wires click handling for the user-information registration screen to a UserInfoActions object.
 * The public constructor gathers the views into a 15-slot array and passes them to the superclass.
 * It then creates six BindingClickListener objects numbered 1 to 6 and marks the binding dirty.
 * When executeBindings runs with flag 0x2 set, each listener is attached to its view. A tap sends
 * its number to _internalCallbackOnClick, which calls one UserInfoActions method on whatever
 * actions object is held at that moment. mDirtyFlags is the state shared by the setter,
 * invalidateAll and executeBindings, and all three guard it by synchronizing on this binding.
 */
package com.example.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;

import app.net.BindingClickListener;
import com.example.login.BR;

/**
 * Besides binding the layout, it is the ClickCallback for its own listeners, so each click on a
 * bound view comes back through this object.
 */
public class ActivityRegitsterUserInformationBindingImpl extends ActivityRegitsterUserInformationBinding implements BindingClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings has only the id table below to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the bindings array: slots 7 to 14 come from ids, while
     * slots 0 to 6 are filled from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.manlogo, 10);
        sViewsWithIds.put(R.id.man, 11);
        sViewsWithIds.put(R.id.womanlogo, 12);
        sViewsWithIds.put(R.id.woman, 13);
        sViewsWithIds.put(R.id.secret, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mBackCallback;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRegitsterUserInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 15 slots, one more than the highest index used (14), and resolves them before
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the abstract binding's constructor. Each slot is cast to the
     * view type the layout declares, so a layout change that alters a view's class makes the cast
     * fail at runtime. The 0 is the count of observable local fields, which is why onFieldChange
     * never has anything to handle.
     */
    private ActivityRegitsterUserInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (com.example.login.custom_view.GeneralBotton) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            );
        // These views were found by their binding tags, so the tags are cleared once mapping is
        // done.
        this.headerLayout.setTag(null);
        this.avatarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderLayout.setTag(null);
        this.submitButton.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mBackCallback = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Starts with flag 0x2 set, so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full rebind; 0x2
                // alone is enough because it drives all listener wiring.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit counts as pending, including 0x1, even though executeBindings acts only on
        // 0x2.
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
        // Only the id BR.mSetInformationView is accepted, and any other id returns false. The
        // value is cast to UserInfoActions, so an object of another type throws
        // ClassCastException.
        if (BR.mSetInformationView == variableId) {
            setUserInfoActions((app.net.UserInfoActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoActions(@Nullable app.net.UserInfoActions UserInfoActions) {
        // Written before the dirty bit is set, so click callbacks, which read this field at tap
        // time, see the new actions object without any listener being re-attached.
        this.mUserInfoActions = UserInfoActions;
        synchronized(this) {
            // Sets flag 0x1, which executeBindings does not test, so this setter requests a rebind
            // that leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mSetInformationView);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever marks bindings
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during binding sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit wires listeners: flags 0x1 alone skip this block, while
        // 0x2 or 0x3 attach all six.
        if ((dirtyFlags & 0x2L) != 0) {
            // Views are paired with source ids as follows: headerLayout 1, avatarLayout 2,
            // genderLayout 6, submitButton 5, avatarImage 4, contentLayout 3. Each id selects the
            // action in the switch below.
            this.headerLayout.setOnClickListener(mBackCallback);
            this.avatarLayout.setOnClickListener(mCallback2);
            this.genderLayout.setOnClickListener(mCallback6);
            this.submitButton.setOnClickListener(mCallback5);
            this.avatarImage.setOnClickListener(mCallback4);
            this.contentLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number a listener was built with. For example, a tap on submitButton
        // arrives as 5 and calls onSubmit, and a tap on genderLayout arrives as 6 and calls
        // onSecret.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                // The field is read once into a local, so the null check and the call use the same
                // object even if setUserInfoActions runs on another thread meanwhile.
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                // Despite its name, the flag is true when an actions object is present; with none
                // set, the tap is ignored.
                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.onMan();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.onWoman();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.onNext();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.onSubmit();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean userInfoActionsJavaLangObjectNull = false;
                app.net.UserInfoActions userInfoActions = this.mUserInfoActions;

                userInfoActionsJavaLangObjectNull = (userInfoActions) != (null);
                if (userInfoActionsJavaLangObjectNull) {
                    userInfoActions.onSecret();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
        flag mapping end*/
}
