/*
 * Declares the view holder for the save-way layout, with a bindable SaveWayPresenter. It exposes
 * fourteen views, including the local and cloud save areas, the save button and the hold-yourself
 * card group. Every inflate and bind overload goes through the data binding library with
 * R.layout.activity_save_way. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The class is abstract and leaves setPresenter to the
 * subclass, which decides how a presenter change reaches the views.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.GeneralBotton;

import app.net.SaveWayPresenter;

public abstract class ActivitySaveWayBinding extends ViewDataBinding {

    /**
     * Current presenter, read by the subclass on every click. It stays null until setPresenter is
     * called, and while null, clicks are ignored.
     */
    @Bindable
    public SaveWayPresenter mPresenter;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final CardView cardView;
    /**
     * The container the subclass makes clickable for cloud save, separate from the cloudSave text
     * view declared below.
     */
    @NonNull
    public final ConstraintLayout cloudSaveLayout;
    @NonNull
    public final TextView cloudSave;
    @NonNull
    public final TextView holdYourself;
    @NonNull
    public final ImageView holdYourselfIv;
    @NonNull
    public final CardView holdYourselfCard;
    @NonNull
    public final TextView holdYourselfTv;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout localSaveLayout;
    @NonNull
    public final GeneralBotton saveButton;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView7;

    /**
     * Each view argument is stored as given. The subclass passes them cast out of the bindings
     * array by slot index.
     */
    public ActivitySaveWayBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLayout, CardView cardView, ConstraintLayout cloudSaveLayout, TextView cloudSave, TextView holdYourself, ImageView holdYourselfIv, CardView holdYourselfCard, TextView holdYourselfTv, ImageView imageView2, ImageView imageView3, ConstraintLayout localSaveLayout, GeneralBotton saveButton, TextView textView2, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.cardView = cardView;
        this.cloudSaveLayout = cloudSaveLayout;
        this.cloudSave = cloudSave;
        this.holdYourself = holdYourself;
        this.holdYourselfIv = holdYourselfIv;
        this.holdYourselfCard = holdYourselfCard;
        this.holdYourselfTv = holdYourselfTv;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.localSaveLayout = localSaveLayout;
        this.saveButton = saveButton;
        this.textView2 = textView2;
        this.textView7 = textView7;
    }

    /**
     * Lets the caller choose the binding component. The three-argument overload below routes here
     * with the default component.
     */
    @Deprecated
    @NonNull
    public static ActivitySaveWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_save_way, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySaveWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_save_way, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, using the library's lookup with the
     * default component.
     */
    public static ActivitySaveWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySaveWayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySaveWayBinding) bind(component, view, R.layout.activity_save_way);
    }

    /**
     * Inflates with no parent and without attaching, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivitySaveWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySaveWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the presenter, marks the binding dirty and notifies observers of the
     * change.
     */
    public abstract void setPresenter(@Nullable SaveWayPresenter presenter);

    @Nullable
    public SaveWayPresenter getPresenter() {
        return this.mPresenter;
    }
}
