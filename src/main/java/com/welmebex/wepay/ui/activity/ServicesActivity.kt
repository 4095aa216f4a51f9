/*
 * Shows four value-added service entries in a three-column grid, and tapping one opens that
 * service. The tap sends the entry's code to getToken, which shows a loading dialog and registers
 * a logging pay callback. It then requests a token from the wallet API on the io scheduler and
 * handles the result on the main thread. On success the token is passed to
 * ValueAddedServices.evoke with this activity; on success or failure the dialog is dismissed.
 * onDestroy clears the pending requests first and tells ValueAddedServices to release the activity
 * last.
 */
package com.welmebex.wepay.ui.activity

import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.net.StringUtils3

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.service.sdk.instance.ValueAddedServices
import com.welmebex.service.sdk.interfaces.ValueAddServiceCallBack
import com.welmebex.service.sdk.net.bean.ServiceAuthType
import com.welmebex.wepay.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.net.bean.ServiceBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.ui.adapter.AbsRVAdapter
import com.welmebex.wepay.ui.view.adapter.ServiceRVAdapter
import com.welmebex.wepay.ui.view.dialog.LoadingDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.HashMap

class ServicesActivity : BaseActivity() {
    private val TAG = "ServicesActivity"
    private lateinit var mAdapter: ServiceRVAdapter

    /**
     * List order is the grid order, and click positions index straight into this list.
     */
    private var mData: MutableList<ServiceBean> = ArrayList<ServiceBean>()

    private val walletPay = WalletPay.getInstance()

    private val mDisposables = CompositeDisposable()

    private fun getToken(code: String) {
        // The requestId is the current epoch time in milliseconds, written as a decimal string.
        val requestId = System.currentTimeMillis().toString()
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        val create =
            RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
        val param = HashMap<String?, String?>()
        param["version"] = "3.0"
        param["merchantId"] = Constants.merchantId
        param["walletId"] = Constants.walletId
        param["requestId"] = requestId

        param["itemCode"] = code
        // The callback is replaced on every tap. It only logs source, status and error message and
        // does not touch the screen.
        ValueAddedServices.getInstance().setServicePayCallback(ValueAddServiceCallBack { source, status, errorMessage ->
            Log.i(
                TAG, StringUtils3.newBuilder(
                    "来源:",
                    source,
                    "处理结果:",
                    status,
                    "错误原因:"
                ).append(errorMessage).toString()
            )
        })
        // The request runs on the io scheduler, and its results are observed on the main thread so
        // the callbacks can dismiss the dialog and start the service screen.
        mDisposables.add(create.valueAddedCreate(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseBean.Token> {

                loadingDialog.dismiss()
                // The returned token goes with the fixed merchant and wallet ids and the name of
                // ServiceAuthType.VALUE_ADDED. This activity is passed as the last argument.
                ValueAddedServices.getInstance().evoke(
                    Constants.merchantId,
                    Constants.walletId,
                    it.token, ServiceAuthType.VALUE_ADDED.name,
                    this
                )
            },
                object : FailedFlowable(this) {
                    // super.accept runs FailedFlowable's own error handling before the dialog is
                    // dismissed.
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        loadingDialog.dismiss()
                    }
                }))

    }

    override fun initActionBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(
                Constants.toolBarColor
            )
        )
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.setHomeButtonEnabled(true);
    }

    override fun setContentView() {
        setContentView(R.layout.activity_services)
    }

    override fun initView() {
        // Four entries in a three-column grid fill one full row, plus a second row with a single
        // entry.
        mData.add(ServiceBean("KOI_FINANCIAL", "我的金融"))
        mData.add(ServiceBean("UAT_KOI_FINANCIAL", "UAT我的金融"))
        mData.add(ServiceBean("KOI_TEST", "百度"))
        mData.add(ServiceBean("UAT_WBOXSVC", "服务号支付"))
        findViewById<RecyclerView>(R.id.rl_services).layoutManager =
            GridLayoutManager(applicationContext, 3)
        mAdapter = ServiceRVAdapter(applicationContext, mData)
        // The tapped position selects the code to send; for example, position 1 requests a token
        // for UAT_KOI_FINANCIAL.
        mAdapter.onItemClickListener = object : AbsRVAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                getToken(mData[position].code)
            }
        }

        findViewById<RecyclerView>(R.id.rl_services).adapter = mAdapter
    }

    override fun fetchData() {

    }

    override fun onDestroy() {
        // CompositeDisposable.clear disposes any request still running, so its callbacks do not
        // dismiss the dialog or call evoke after the activity is destroyed.
        mDisposables.clear()
        super.onDestroy()
        ValueAddedServices.getInstance().releaseActivity()
    }
}
