/*
 * Gives typed access to the four views of the activity_group_notice layout: a SmartRefreshLayout,
 * a RecyclerView, a LinearLayout called empty and a TextView. Inflating and binding go through
 * ViewDataBinding with this layout id. The non-deprecated overloads fill in DataBindingUtil's
 * default component before delegating.
 */
package com.valdelor.lite.databinding;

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

import com.valdelor.lite.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupNoticeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout empty;
    /**
     * A RecyclerView shows no items until the caller gives it a LayoutManager and an adapter.
     */
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final TextView textview;

    /**
     * After ViewDataBinding's three arguments, the views come sorted by field name, which the
     * subclass must follow exactly.
     */
    public ActivityGroupNoticeBinding(Object binding, View root, int index, LinearLayout empty, RecyclerView rvContent, SmartRefreshLayout srlRefresh, TextView textview) {
        super(binding, root, index);
        this.empty = empty;
        this.rvContent = rvContent;
        this.srlRefresh = srlRefresh;
        this.textview = textview;
    }

    @NonNull
    @Deprecated
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root stays detached and its XML layout params are not
        // resolved against a container.
        return (ActivityGroupNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_notice, null, false, component);
    }

    @Deprecated
    public static ActivityGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_group_notice, because the layout id decides which
        // binding class is built.
        return (ActivityGroupNoticeBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_notice);
    }

    public static ActivityGroupNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may be null if no default was set. With attachToRoot false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
        return (ActivityGroupNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_notice, root, attachToRoot, component);
    }
}
