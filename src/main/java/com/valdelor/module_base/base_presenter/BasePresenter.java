/*
 * Holds the view, of type V, and a CompositeDisposable that is made on first use. As a lifecycle
 * observer it forwards onCreate, onResume, onPause and onDestroy to the no-argument hooks that
 * subclasses override. On destroy it also stops observing, clears the subscriptions and calls
 * release. getContext and getLifecycleProvider cast the view, so V must be an Activity or a
 * Fragment, or at least a Context and a LifecycleOwner.
 */
package com.valdelor.module_base.base_presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.net.StringResourceEncryptor;

/**
 * Base of the presenters. The screen attaches itself as the view and adds the presenter to its
 * lifecycle; the subscriptions the presenter adds are disposed when the screen is destroyed.
 */
public abstract class BasePresenter<V> implements DefaultLifecycleObserver {

    /**
     * Null before attachView and after detachView, so callbacks that arrive late must check it.
     */
    public V view;
    private CompositeDisposable compositeDisposable;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void onCreate() {
    }

    /**
     * init and start are not lifecycle callbacks. BaseActivity calls them, in that order, after
     * its views and listeners are set up.
     */
    public void init() {
    }

    public void start() {
    }

    public void onReady() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void release() {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
        // Removed here so the destroyed owner's lifecycle keeps no reference to the presenter.
        owner.getLifecycle().removeObserver(this);
        if (compositeDisposable != null) {
            // clear() disposes the subscriptions but leaves the container usable for new ones,
            // unlike dispose().
            compositeDisposable.clear();
        }
        release();
    }

    public void addDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    /** The screen the presenter belongs to, as the owner of its lifecycle. */
    public LifecycleOwner getLifecycleProvider() {
        return (LifecycleOwner) view;
    }

    public Context getContext() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        // A view that is neither a Fragment nor a Context throws ClassCastException. A null view
        // (after detachView) returns null, as does a Fragment that is not attached.
        return (Context) view;
    }

    public String getFormattedString(int resId, Object... formatArgs) {
        return StringResourceEncryptor.getString(getContext(), resId, formatArgs);
    }
}
