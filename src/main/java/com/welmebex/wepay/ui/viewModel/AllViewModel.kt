/*
 * Loads one page of trade records for the bill list. getData builds the query from the wallet and
 * merchant ids cached in WeiPayManager and subscribes to ApiClient. It registers the subscription
 * with BaseVM. On either outcome it hides the activity's dialog and ends the fragment's refresh or
 * load state before passing any records on.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import app.net.ApiClient
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.fragment.AllFragment
import com.welmebex.wepay.utlis.WeiPayManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class AllViewModel : BaseVM("") {

    fun getData(fragment: AllFragment, pageIndex: Int) {
        // The fragment must be attached to a BillActivity, or this cast throws.
        val activity = fragment.activity as BillActivity
        activity.showLoadingDialog()
        val map = HashMap<String, String>()
        map["version"] = "3.0"
        map["requestId"] = ""
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        map["merchantId"] = WeiPayManager.getInstance().weiWalletAccountInfo.merchantId
        // This page size must stay in step with the 20 used in the short-page check in onSuccess.
        map["pageSize"] = "${20}"
        map["startDateTime"] = "2018-08-01 00:00:00"
        // The end time is the end of the current day, in the device's default time zone. The query
        // therefore covers the fixed start time up to today.
        map["endDateTime"] = "${SimpleDateFormat("yyyy-MM-dd").format(Date())} 23:59:59"
        map["pageIndex"] = "$pageIndex"
        map["tradeType"] = ""
        map["direction"] = ""
        map["tradeSubType"] = ""
        // Registering through addDisposable lets clearDisposable or release cancel an in-flight
        // page request.
        addDisposable(ApiClient.getInstance().queryTradeRecords(map).subscribeWith(object : BaseNetCallback<ResponseBean.Records>() {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                activity.hideLoadingDialog()
                fragment.finishComplete()
            }

            override fun onSuccess(it: NewBaseData<ResponseBean.Records>?) {
                activity.hideLoadingDialog()
                fragment.finishComplete()
                if (it == null) {
                    throw NullPointerException()
                }
                val fetchBillBean = it.data
                if (fetchBillBean != null) {
                    // A page with fewer than 20 records, for example 7, is taken as the last page,
                    // so load-more is turned off. An empty page also turns it off and skips
                    // setData.
                    if (fetchBillBean.records.size < 20) {
                        fragment.setOpenLoadMore(false)
                    }
                    if (fetchBillBean.records.size > 0) {
                        fragment.setData(fetchBillBean.records)
                    }
                }
            }
        }))
    }

    /**
     * Intentionally empty here.
     */
    override fun back(view: View) {
    }
}
