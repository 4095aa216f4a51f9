/*
 * Loads one page of incoming trade records for the bill screen's income list, in the same way as
 * the expense query except that direction is INCREASE. getData shows the BillActivity dialog,
 * sends the request and registers it with addDisposable. Both outcomes close the dialog and end
 * the fragment's refresh. A successful page goes to the fragment's setData.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import app.net.ApiClient
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.fragment.IncomeFragment
import com.welmebex.wepay.utlis.WeiPayManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class IncomeViewModel : BaseVM("") {

    /**
     * pageIndex is sent as given, so the fragment decides whether the first page is 0 or 1 and
     * advances it between calls.
     */
    fun getData(fragment: IncomeFragment, pageIndex: Int) {
        val billActivity = fragment.activity as BillActivity
        billActivity.showLoadingDialog()
        val map: MutableMap<String, String?> = HashMap()
        map["version"] = "3.0"
        map["requestId"] = ""
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        map["merchantId"] = WeiPayManager.getInstance().weiWalletAccountInfo.merchantId
        map["pageSize"] = "20"
        map["startDateTime"] = "2018-08-01 00:00:00"
        // The end of the range is today's date with a fixed time of 23:59:59, so it moves forward
        // each day, while the start time stays fixed.
        map["endDateTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
        map["pageIndex"] = pageIndex.toString() + ""
        map["tradeType"] = ""
        map["direction"] = "INCREASE"
        map["tradeSubType"] = ""
        addDisposable(
            ApiClient.getInstance().queryTradeRecords(map)
                .subscribeWith(object : BaseNetCallback<ResponseBean.Records>() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        billActivity.hideLoadingDialog()
                        fragment.finishComplete()
                    }

                    override fun onSuccess(response: NewBaseData<ResponseBean.Records>?) {
                        billActivity.hideLoadingDialog()
                        fragment.finishComplete()
                        when {
                            response == null -> throw NullPointerException()
                            response.data != null -> {
                                // The size checks follow pageSize 20. 5 rows disable load-more and
                                // are displayed, and 0 rows disable it without calling setData.
                                if (response.data.records.size < 20) {
                                    fragment.setOpenLoadMore(false)
                                }
                                if (response.data.records.size > 0) {
                                    fragment.setData(response.data.records)
                                }
                            }
                        }
                    }
                })
        )
    }

    override fun back(view: View) {
    }
}
