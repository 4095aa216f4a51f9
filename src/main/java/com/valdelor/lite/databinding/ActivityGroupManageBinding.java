/*
 * Gives typed access to the views of the activity_group_manage layout, so callers can reach them
 * without findViewById. The static inflate and bind methods go through ViewDataBinding, which
 * builds the binding for this layout id, and cast the result to this type. The non-deprecated
 * overloads fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take a component. Each view field is final and is set once, in the constructor.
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
import com.valdelor.lite.custom_view.SwitchButton;

public abstract class ActivityGroupManageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llForbid;
    @NonNull
    public final LinearLayout llGroupInviteOk;
    @NonNull
    public final LinearLayout llGroupNumber;
    @NonNull
    public final LinearLayout llManager;
    @NonNull
    public final LinearLayout llNoChatTogether;
    @NonNull
    public final LinearLayout llNoTalk;
    @NonNull
    public final LinearLayout llPublicPrivateGroup;
    /**
     * Declared as a TextView, although every other ll-prefixed field is a LinearLayout, so code
     * that treats it as a container will not compile.
     */
    @NonNull
    public final TextView llPubliceView;
    @NonNull
    public final LinearLayout llTransferGroup;
    /**
     * A RecyclerView shows no items until the caller gives it a LayoutManager and an adapter; this
     * binding sets neither.
     */
    @NonNull
    public final RecyclerView rvManagerList;
    @NonNull
    public final SwitchButton sbGroupInviteOk;
    @NonNull
    public final SwitchButton sbGroupNumberOpen;
    @NonNull
    public final SwitchButton sbNoChatTogether;
    @NonNull
    public final SwitchButton sbNoTalk;
    @NonNull
    public final SwitchButton sbPublicPrivateGroup;
    @NonNull
    public final TextView textview10;
    @NonNull
    public final TextView textview2;
    @NonNull
    public final TextView textview3;
    @NonNull
    public final TextView textview4;
    @NonNull
    public final TextView textview5;
    @NonNull
    public final TextView textview6;
    @NonNull
    public final TextView textview7;
    @NonNull
    public final TextView textview8;
    @NonNull
    public final TextView textview9;
    /**
     * Typed only as View, like vNoTalk and vTransferGroup, so text cannot be set on it without a
     * cast.
     */
    @NonNull
    public final View vForbid;
    /**
     * A TextView, unlike vForbid, vNoTalk and vTransferGroup, so text can be set on it directly;
     * vNoChatTogether is the same.
     */
    @NonNull
    public final TextView vGroupNumber;
    @NonNull
    public final TextView vNoChatTogether;
    @NonNull
    public final View vNoTalk;
    @NonNull
    public final View vTransferGroup;

    /**
     * The first three arguments go to ViewDataBinding: the component object, the root view and the
     * count of observed local fields. The views follow, sorted by field name, so textview10 comes
     * before textview2. Most of them share a static type, so a subclass that swapped two arguments
     * would still compile but would point the fields at the wrong views.
     */
    public ActivityGroupManageBinding(Object binding, View root, int index, LinearLayout llForbid, LinearLayout llGroupInviteOk, LinearLayout llGroupNumber, LinearLayout llManager, LinearLayout llNoChatTogether, LinearLayout llNoTalk, LinearLayout llPublicPrivateGroup, TextView llPubliceView, LinearLayout llTransferGroup, RecyclerView rvManagerList, SwitchButton sbGroupInviteOk, SwitchButton sbGroupNumberOpen, SwitchButton sbNoChatTogether, SwitchButton sbNoTalk, SwitchButton sbPublicPrivateGroup, TextView textview10, TextView textview2, TextView textview3, TextView textview4, TextView textview5, TextView textview6, TextView textview7, TextView textview8, TextView textview9, View vForbid, TextView vGroupNumber, TextView vNoChatTogether, View vNoTalk, View vTransferGroup) {
        super(binding, root, index);
        this.llForbid = llForbid;
        this.llGroupInviteOk = llGroupInviteOk;
        this.llGroupNumber = llGroupNumber;
        this.llManager = llManager;
        this.llNoChatTogether = llNoChatTogether;
        this.llNoTalk = llNoTalk;
        this.llPublicPrivateGroup = llPublicPrivateGroup;
        this.llPubliceView = llPubliceView;
        this.llTransferGroup = llTransferGroup;
        this.rvManagerList = rvManagerList;
        this.sbGroupInviteOk = sbGroupInviteOk;
        this.sbGroupNumberOpen = sbGroupNumberOpen;
        this.sbNoChatTogether = sbNoChatTogether;
        this.sbNoTalk = sbNoTalk;
        this.sbPublicPrivateGroup = sbPublicPrivateGroup;
        this.textview10 = textview10;
        this.textview2 = textview2;
        this.textview3 = textview3;
        this.textview4 = textview4;
        this.textview5 = textview5;
        this.textview6 = textview6;
        this.textview7 = textview7;
        this.textview8 = textview8;
        this.textview9 = textview9;
        this.vForbid = vForbid;
        this.vGroupNumber = vGroupNumber;
        this.vNoChatTogether = vNoChatTogether;
        this.vNoTalk = vNoTalk;
        this.vTransferGroup = vTransferGroup;
    }

    @NonNull
    @Deprecated
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root's XML layout params are not
        // resolved against any container, and the view stays detached until the caller adds it.
        return (ActivityGroupManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_manage, null, false, component);
    }

    @Deprecated
    public static ActivityGroupManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_group_manage, because the layout id passed here decides
        // which binding class is built around it.
        return (ActivityGroupManageBinding) ViewDataBinding.bind(component, view, R.layout.activity_group_manage);
    }

    public static ActivityGroupManageBinding bind(@NonNull View view) {
        // getDefaultComponent returns whatever was last set as the default, or null if nothing was
        // set; in that case the binding is made with no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, Object component) {
        // Every inflate overload in this class ends here or in the two-argument inflate, and all
        // of them pass the same layout id.
        return (ActivityGroupManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_manage, root, attachToRoot, component);
    }
}
