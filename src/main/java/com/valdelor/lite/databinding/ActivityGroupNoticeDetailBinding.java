/*
 * Gives typed access to the thirteen views of the activity_group_notice_detail layout, among them
 * a NestedScrollView, a CornersGifView and several TextViews and LinearLayouts. The static inflate
 * and bind overloads go through ViewDataBinding with this layout id and cast the result to this
 * type. The non-deprecated ones fill in DataBindingUtil's default component and then delegate.
 * Fields are final and are set once, by the constructor.
 */
package com.valdelor.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;

public abstract class ActivityGroupNoticeDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView alarm;
    @NonNull
    public final TextView content;
    /**
     * Typed only as View, so text or other subclass-specific calls on it need a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout empty;
    @NonNull
    public final CornersGifView head;
    @NonNull
    public final TextView name;
    @NonNull
    public final NestedScrollView svContent;
    /**
     * Distinct from textview1 and textview2: the field names differ in case and come from
     * different ids (R.id.textView versus R.id.textview1 and R.id.textview2).
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textview1;
    @NonNull
    public final TextView textview2;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView top;
    @NonNull
    public final LinearLayout update;

    /**
     * After the ViewDataBinding arguments, the views are sorted by field name, with alarm first
     * and update last. Since most of them are TextViews, swapping two arguments would still
     * compile but would bind the wrong views.
     */
    public ActivityGroupNoticeDetailBinding(Object binding, View root, int index, TextView alarm, TextView content, View divider, LinearLayout empty, CornersGifView head, TextView name, NestedScrollView svContent, TextView textView, TextView textview1, TextView textview2, TextView time, TextView top, LinearLayout update) {
        super(binding, root, index);
        this.alarm = alarm;
        this.content = content;
        this.divider = divider;
        this.empty = empty;
        this.head = head;
        this.name = name;
        this.svContent = svContent;
        this.textView = textView;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.time = time;
        this.top = top;
        this.update = update;
    }

    @NonNull
    @Deprecated
    public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container.
        return (ActivityGroupNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_notice_detail, null, false, component);
    }

    @Deprecated
    public static ActivityGroupNoticeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_group_notice_detail, because the layout id picks the
        // binding class.
        return (ActivityGroupNoticeDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_notice_detail);
    }

    public static ActivityGroupNoticeDetailBinding bind(@NonNull View view) {
        // If no default component was ever set, getDefaultComponent returns null and the binding
        // is made without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root. With false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
        // All inflate overloads in this class end at this call or at the two-argument inflate, and
        // they share one layout id.
        return (ActivityGroupNoticeDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_notice_detail, root, attachToRoot, component);
    }
}
