/*
 * Data-binding base for the dialog_updat_app layout, holding direct references to its five views:
 * three TextViews, an ImageView and a Button. Each static factory either inflates the layout or
 * binds a view that is already inflated. The short overloads pass in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one. Those call ViewDataBinding
 * with R.layout.dialog_updat_app, and the framework then builds the concrete subclass, which finds
 * the views and hands them to the constructor.
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.module_base.R;

public abstract class DialogUpdatAppBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final Button btnUpdate;
    @NonNull
    public final TextView tvUpdateContent;
    @NonNull
    public final TextView tvVersion;


    /**
     * The subclass finds every view before calling this, so the final fields are assigned once
     * here and are never null afterwards.
     */
    public DialogUpdatAppBinding(Object _bindingComponent, View _root, int _localFieldCount

        , TextView tvDesc, ImageView ivHead, Button btnUpdate, TextView tvUpdateContent,
        TextView tvVersion

    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tvDesc = tvDesc;
        this.ivHead = ivHead;
        this.btnUpdate = btnUpdate;
        this.tvUpdateContent = tvUpdateContent;
        this.tvVersion = tvVersion;

    }


    @Deprecated @NonNull public static DialogUpdatAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // With no parent and attachToRoot false, the returned root is not attached to anything,
        // and the caller must add it to a window or container.
        return (DialogUpdatAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_updat_app, null, false, component);

    }

    @Deprecated public static DialogUpdatAppBinding bind(@NonNull View view, @Nullable Object component) {

        // The layout id tells the data-binding mapper which binding class to build for this
        // already-inflated view.
        return (DialogUpdatAppBinding) ViewDataBinding.bind(component, view, R.layout.dialog_updat_app);

    }


    /**
     * Same as the two-argument bind, with the default component filled in.
     */
    public static DialogUpdatAppBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @NonNull public static DialogUpdatAppBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    /**
     * When attachToRoot is true, root must be non-null so the inflated view has somewhere to be
     * attached.
     */
    @NonNull public static DialogUpdatAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated @NonNull public static DialogUpdatAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable
    boolean attachToRoot, Object component) {

        // This is the overload that all the inflate variants end up calling.
        return (DialogUpdatAppBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_updat_app, root, attachToRoot, component);

    }
}
