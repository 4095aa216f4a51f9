/*
 * Data-binding base for the float_button_service layout, holding its root LinearLayout, a
 * RecyclerView and two TextViews as public final fields. The static factories either inflate the
 * layout or bind an existing view. The overloads without a component supply DataBindingUtil's
 * default one and forward to the deprecated overloads, which call ViewDataBinding with
 * R.layout.float_button_service. The framework then builds the concrete subclass, which finds each
 * view and passes it to the constructor here.
 */
package com.valdelor.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.module_base.R;

public abstract class FloatButtonServiceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;


    /**
     * All four views arrive already found and cast, so the fields are set exactly once.
     */
    public FloatButtonServiceBinding(Object _bindingComponent, View _root, int _localFieldCount

        , LinearLayout rootLayout, RecyclerView rvContent, TextView tvDesc, TextView tvTitle

    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.rvContent = rvContent;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;

    }


    @Deprecated @NonNull public static FloatButtonServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // The inflated root gets no parent and is not attached; the caller adds it wherever it is
        // shown.
        return (FloatButtonServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_button_service, null, false, component);

    }

    @Deprecated public static FloatButtonServiceBinding bind(@NonNull View view, @Nullable Object component) {

        // The layout id tells the mapper which binding class to create for the given view.
        return (FloatButtonServiceBinding) ViewDataBinding.bind(component, view, R.layout.float_button_service);

    }


    public static FloatButtonServiceBinding bind(@NonNull View view) {

        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @NonNull public static FloatButtonServiceBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }


    /**
     * If attachToRoot is true, root must be a real container for the attach to happen.
     */
    @NonNull public static FloatButtonServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated @NonNull public static FloatButtonServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable
    boolean attachToRoot, Object component) {

        // Every inflate overload ends here.
        return (FloatButtonServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.float_button_service, root, attachToRoot, component);

    }
}
