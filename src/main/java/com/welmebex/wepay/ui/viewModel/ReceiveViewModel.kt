/*
 * Loads one page of incoming red-packet trade records into ReceiveFragment. getData builds the
 * query from the wallet account in WeiPayManager, shows the host activity's loading dialog and
 * subscribes to queryTradeRecords. Both callbacks hide the dialog and call finishComplete. Only
 * success hands over records and can switch off load-more.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import app.net.ApiClient
import io.reactivex.disposables.Disposable
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.RedPacketsActivity
import com.welmebex.wepay.ui.fragment.ReceiveFragment
import com.welmebex.wepay.utlis.WeiPayManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class ReceiveViewModel : BaseVM("") {
    override fun back(view: View) {
    }

    fun getData(fragment: ReceiveFragment, pageIndex: Int) {
        // The fragment must be attached to a RedPacketsActivity when this runs, or the cast fails
        // before any request is sent.
        val activity = fragment.activity as RedPacketsActivity
        activity.showLoadingDialog()
        val map = HashMap<String, String>()
        map["version"] = "3.0"
        map["requestId"] = ""
        map["walletId"] = WeiPayManager.getInstance().getWeiWalletAccountInfo().walletId
        map["merchantId"] = WeiPayManager.getInstance().getWeiWalletAccountInfo().merchantId
        // This page size must match the 20 that onSuccess compares against, since a short page is
        // how the end of the list is detected.
        map["pageSize"] = "20"
        map["startDateTime"] = "2018-08-01 00:00:00"
        // The end bound is the current day at 23:59:59, so records from later today are still
        // included.
        map["endDateTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
        map["pageIndex"] = "" + pageIndex
        map["tradeType"] = "WEBOX_REDPACKET"
        map["direction"] = "INCREASE"
        map["tradeSubType"] = ""
        addDisposable(ApiClient.getInstance().queryTradeRecords(map)
            .subscribeWith(object : BaseNetCallback<ResponseBean.Records>() {
                override fun onSuccess(it: NewBaseData<ResponseBean.Records>?) {
                    activity.hideLoadingDialog()
                    fragment.finishComplete()
                    if (it == null) {
                        throw NullPointerException()
                    }
                    if (it.data != null) {
                        // A page with fewer than 20 records is treated as the last one: with 13
                        // records, load-more is turned off and the 13 records are still shown.
                        if (it.data!!.records.size < 20) {
                            fragment.setOpenLoadMore(false)
                        }
                        if (it.data!!.records.size > 0) {
                            fragment.setData(it.data!!.records)
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    activity.hideLoadingDialog()
                    fragment.finishComplete()
                }
            }) as Disposable)
    }
}
