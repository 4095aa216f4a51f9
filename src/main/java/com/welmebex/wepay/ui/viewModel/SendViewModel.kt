/*
 * Fetches one page of trade records for the current wallet and passes them to the sending
 * fragment. getData shows the host activity's loading dialog, fills the query map from the wallet
 * account info and the page index, and subscribes to ApiClient's record query. Both callbacks hide
 * the dialog and call finishComplete first, so the fragment's loading state also ends on failure.
 * On success, a page shorter than the page size turns off load more.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import app.net.ApiClient
import io.reactivex.disposables.Disposable
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.RedPacketsActivity
import com.welmebex.wepay.ui.fragment.SendFragment
import com.welmebex.wepay.utlis.WeiPayManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class SendViewModel : BaseVM("") {

    override fun back(view: View) {

    }

    /**
     * The fragment must be attached to a RedPacketsActivity, or this cast fails before any request
     * is made.
     */
    fun getData(fragment: SendFragment, pageIndex: Int) {
        val mBaseActivity = fragment.activity as RedPacketsActivity
        mBaseActivity.showLoadingDialog()

        val map = HashMap<String, String>()
        map["version"] = "3.0"
        map["requestId"] = ""
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        map["merchantId"] = WeiPayManager.getInstance().weiWalletAccountInfo.merchantId
        // Must match the 20 checked in onSuccess, which uses it to detect the last page.
        map["pageSize"] = "20"
        map["startDateTime"] = "2018-08-01 00:00:00"
        // The end bound is today's date with the last second of the day appended, so records from
        // earlier today are included.
        map["endDateTime"] = SimpleDateFormat("yyyy-MM-dd").format(Date()) + " 23:59:59"
        map["pageIndex"] = "$pageIndex"
        map["tradeType"] = "WEBOX_REDPACKET"
        map["direction"] = "DECREASE"
        map["tradeSubType"] = ""

        addDisposable(ApiClient.getInstance().queryTradeRecords(map)
                .subscribeWith(object : BaseNetCallback<ResponseBean.Records>() {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)

                        mBaseActivity.hideLoadingDialog()
                        fragment.finishComplete()
                    }

                    override fun onSuccess(it: NewBaseData<ResponseBean.Records>?) {
                        mBaseActivity.hideLoadingDialog()
                        fragment.finishComplete()

                        if (it == null) {
                            throw NullPointerException()
                        }
                        val data = it.data
                        if (data != null) {
                            val list = data.records
                            // a page shorter than the page size means there is nothing more to load
                            if (list.size < 20) {
                                fragment.setOpenLoadMore(false)
                            }
                            // An empty page leaves the fragment's current data unchanged, but any
                            // page of 0 to 19 items has already disabled load more.
                            if (list.size > 0) {
                                fragment.setData(list)
                            }
                        }
                    }
                }) as Disposable
        )
    }
}
