/*
 * Base activity that shows a data-binding layout and runs its subclasses through a fixed order.
 * onCreate sets the layout from getLayoutId, then calls bindingVM, then initView. onDestroy calls
 * releaseVM, then disposes the collected Rx subscriptions. It also keeps one reusable loading
 * dialog and a lazily created CompositeDisposable.
 */
package com.welmebex.wepay.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.welmebex.wepay.ui.view.dialog.LoadingDialog

abstract class MyBaseActivity<T:ViewDataBinding>:AppCompatActivity() {
    lateinit var binding:T
    var mCompositeDisposable:CompositeDisposable? = null

    private var loadingDialog2: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before bindingVM and initView run, because the subclasses'
        // hooks read binding and binding.data.
        binding = DataBindingUtil.setContentView(this,getLayoutId())
        bindingVM()
        initView()
    }

    abstract fun getLayoutId():Int;
    abstract fun initView()
    abstract fun bindingVM()
    abstract fun releaseVM()

    override fun onDestroy() {
        releaseVM()
        clearDisposable()
        super.onDestroy()
    }

    fun showLoadingDialog(){
        // The dialog is created on first show and reused after that; hideLoadingDialog does
        // nothing if the dialog was never shown.
        if(loadingDialog2==null){
            loadingDialog2 = LoadingDialog(this)
        }
        loadingDialog2!!.show()
    }
    fun hideLoadingDialog(){
        if(loadingDialog2!=null){
            loadingDialog2!!.dismiss()
        }
    }


    public open fun getCompositeDisposable() : CompositeDisposable{
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        return mCompositeDisposable as CompositeDisposable
    }
    public open fun addDisposable(mDisposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // mDisposable must be non-null, since the !! rejects a null argument.
        mCompositeDisposable!!.add(mDisposable!!);
    }

    public open fun clearDisposable() {
        if (null != mCompositeDisposable) {
            // Clearing disposes every added subscription. Setting the field to null makes the next
            // get or add start with a fresh container.
            mCompositeDisposable!!.clear()
            mCompositeDisposable = null
        }
    }
}
