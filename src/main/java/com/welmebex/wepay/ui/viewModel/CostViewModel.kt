/*
 * Loads one page of outgoing trade records for the bill screen's expense list. getData shows the
 * BillActivity loading dialog and builds the query from the cached wallet and merchant ids. It
 * subscribes to queryTradeRecords through addDisposable, so BaseVM can dispose the request. Each
 * callback closes the dialog and ends the fragment's refresh before any data is used.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import app.net.ApiClient
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.fragment.CostFragment
import com.welmebex.wepay.utlis.WeiPayManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CostViewModel : BaseVM("") {

    /**
     * The fragment's activity is cast to BillActivity first, so a detached fragment or another
     * host makes the call throw before any request is sent.
     */
    fun getData(fragment: CostFragment, pageIndex: Int) {
        val billActivity = fragment.activity as BillActivity
        billActivity.showLoadingDialog()
        val map: MutableMap<String, String?> = HashMap()
        map["version"] = "3.0"
        map["requestId"] = ""
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        map["merchantId"] = WeiPayManager.getInstance().weiWalletAccountInfo.merchantId
        map["pageSize"] = "20"
        map["startDateTime"] = "2018-08-01 00:00:00"
        // The range ends at the last second of the current day, so records made earlier today are
        // included.
        map["endDateTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
        map["pageIndex"] = pageIndex.toString() + ""
        map["tradeType"] = ""
        // DECREASE selects outgoing records; IncomeViewModel sends the same map with INCREASE.
        map["direction"] = "DECREASE"
        map["tradeSubType"] = ""
        addDisposable(
            ApiClient.getInstance().queryTradeRecords(map)
                .subscribeWith(object : BaseNetCallback<ResponseBean.Records>() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        billActivity.hideLoadingDialog()
                        fragment.finishComplete()
                    }

                    override fun onSuccess(response: com.valdelor.module_base.net_utils.NewBaseData<ResponseBean.Records>?) {
                        billActivity.hideLoadingDialog()
                        fragment.finishComplete()
                        when {
                            response == null -> throw NullPointerException()
                            response.data != null -> {
                                // pageSize is 20, so a shorter page is treated as the last one. 13
                                // rows turn load-more off and are shown, 0 rows turn it off and
                                // skip setData, and exactly 20 leave load-more unchanged.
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
