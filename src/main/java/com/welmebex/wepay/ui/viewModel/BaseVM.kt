/*
 * Base for screen view models. It holds a title and one lazily created CompositeDisposable, shared
 * by addDisposable and getCompositeDisposable. clearDisposable and release dispose of every
 * tracked subscription and drop the container, so the next call creates a new one.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseVM(var title: String) : ViewModel() {

    abstract fun back(view: View)

    var mCompositeDisposable: CompositeDisposable? = null

    open fun addDisposable(mDisposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // Passing a null disposable throws here.
        mCompositeDisposable!!.add(mDisposable!!)
    }

    open fun clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.clear()
            mCompositeDisposable = null
        }
    }

    open fun getCompositeDisposable(): CompositeDisposable {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        return mCompositeDisposable as CompositeDisposable
    }

    /**
     * onCleared is not overridden, so subscriptions are disposed only when release or
     * clearDisposable is called.
     */
    open fun release() {
        clearDisposable()
    }
}
