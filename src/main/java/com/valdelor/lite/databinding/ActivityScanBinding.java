/*
 * Declares the view holder for the scan layout: a ZXingView scanner surface, the action bar with
 * close and flashlight icons, and the photo-album and QR-code rows with their labels. Unlike the
 * other screens it has no bindable variable, so it only gives access to views. The static inflate
 * and bind methods go through the data binding library with R.layout.activity_scan, using the
 * default component when none is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valdelor.lite.R;

public abstract class ActivityScanBinding extends ViewDataBinding {

    /**
     * Filled by the constructor from its photoAlbumTv parameter, and distinct from the photoAlbum
     * view.
     */
    @NonNull
    public final TextView Photo_album_tv;
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView flashlight;
    @NonNull
    public final TextView iconQrCodeTv;
    @NonNull
    public final LinearLayout llActionBar;
    @NonNull
    public final TextView photoAlbum;
    @NonNull
    public final LinearLayout photoLl;
    @NonNull
    public final LinearLayout qrLl;
    @NonNull
    public final TextView textView25;
    /**
     * Scanner view from the bingoogolapple ZXing QR code library. This binding only exposes it and
     * calls none of its methods.
     */
    @NonNull
    public final ZXingView zxing;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The subclass passes 0 because
     * nothing here is observed.
     */
    public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView photoAlbumTv, ImageView close, ImageView flashlight, TextView iconQrCodeTv, LinearLayout llActionBar, TextView photoAlbum, LinearLayout photoLl, LinearLayout qrLl, TextView textView25, ZXingView zxing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Photo_album_tv = photoAlbumTv;
        this.close = close;
        this.flashlight = flashlight;
        this.iconQrCodeTv = iconQrCodeTv;
        this.llActionBar = llActionBar;
        this.photoAlbum = photoAlbum;
        this.photoLl = photoLl;
        this.qrLl = qrLl;
        this.textView25 = textView25;
        this.zxing = zxing;
    }

    /**
     * Inflates detached from any parent with the given component. The one-argument inflate below
     * delegates here.
     */
    @Deprecated
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, null, false, component);
    }

    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result for a view inflated from activity_scan to this type.
     */
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScanBinding) bind(component, view, R.layout.activity_scan);
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Full-control overload. The three-argument inflate supplies the default component and ends
     * here.
     */
    @Deprecated
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, @Nullable boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
    }
}
