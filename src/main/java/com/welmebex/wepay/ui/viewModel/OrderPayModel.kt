/*
 * Builds a payment order from the amount, description and remark fields and sends it to the server
 * for the flow chosen by source. It then hands the returned token to the wallet's evoke call. sure
 * is the entry point: it gathers the request IP, converts the yuan amount to cents, registers a
 * wallet callback, then posts the order on an IO thread and handles the reply on the main thread.
 * In the online flow, a SUCCESS or PROCESS callback starts queryResult, which polls the order
 * status with the same request map until the order settles or maxCount runs out. maxCount and
 * handler are shared by sure and queryResult, so sure resets the counter on each call.
 */
package com.welmebex.wepay.ui.viewModel

import android.os.Handler
import android.view.View

import androidx.databinding.ObservableField

import com.alibaba.fastjson.JSON
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.activity.EndingActivity
import com.welmebex.wepay.ui.activity.OrderPayActivity
import com.welmebex.wepay.utlis.NetUtils
import com.fenretix.sdk.wepay.utlis.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.net.StringUtils3

import android.content.Intent

class OrderPayModel(private val mActivity: OrderPayActivity) {

    val amount = ObservableField("")
    val description = ObservableField("")
    val remark = ObservableField("") //APP支付
    /**
     * Selects the branch in sure, either ONLINEPAY's name or APP_PAY's name; any other value makes
     * sure stop after the wallet is initialised, with no request sent.
     */
    var source: String = AuthType.ONLINEPAY.name
    /**
     * Set true once an order is being built; the token handlers and the failure paths set it back
     * to false.
     */
    val isClick = ObservableField(false)
    /**
     * Polls left for queryResult; sure sets it back to 5 each time it runs, so a new payment gets
     * a full set of attempts.
     */
    private var maxCount = 5
    /**
     * Created with no looper argument, so the delayed polls run on the looper of the thread that
     * constructs this model.
     */
    private var handler = Handler()

    fun sure(view: View) {
        maxCount = 5
        // Captured once so the token handlers can log the time from this tap to the pre-order
        // reply.
        val startTime = System.currentTimeMillis()
        LogUtil.d(AuthTypeName.valueOf(AuthType.ONLINEPAY.name).code + "的业务开始时间:" + startTime)
        val api = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        val walletPay = WalletPay.getInstance()
        // The wallet is initialised with the activity before any callback is set or evoke is
        // called.
        walletPay.init(mActivity)
        when (source) {
            AuthType.ONLINEPAY.name -> {
                // A fresh map on each tap; it is sent as the order request and later reused
                // unchanged as the status query request.
                val rechargeMap = HashMap<String, String>()
                // The request IP is filled in on a worker thread; the calling thread waits for it
                // to finish, so the map holds requestIp when it is sent.
                val ipThread = Thread(Runnable { val netIp = NetUtils.getNetIp()
                rechargeMap["requestIp"] = netIp })
                ipThread.start()
                ipThread.join()
                isClick.set(true)
                rechargeMap["version"] = "3.0"
                // The current time in milliseconds serves as requestId, and every status query for
                // this order sends the same value.
                rechargeMap["requestId"] = "" + System.currentTimeMillis()
                rechargeMap["merchantId"] = Constants.merchantId
                rechargeMap["walletId"] = Constants.walletId
                rechargeMap["timeout"] = "1440"
                rechargeMap["productInfo"] = description.get().toString()
                rechargeMap["wakeUpModel"] = "SDK"
                val product = ResponseBean.Product()
                val products = ArrayList<ResponseBean.Product>()
                products.add(product)
                // hiddenPD is a JSON array holding one default Product.
                rechargeMap["hiddenPD"] = JSON.toJSONString(products)
                LogUtil.d(JSON.toJSONString(product))
                rechargeMap["currency"] = "CNY"
                // Yuan text to integer cents: "12.34" gives 1234. Any digits past two decimals are
                // truncated, not rounded ("1.005" gives 100), and text that is not a number (a lone
                // ".") shows 金额格式错误 and sends no request.
                try {
                    rechargeMap["amount"] = "" + BigDecimal(amount.get().toString()).multiply(BigDecimal(100)).toInt()
                } catch (e: NumberFormatException) {
                    // An empty amount field, which is its initial value, also lands here, because
                    // BigDecimal rejects empty text.
                    isClick.set(false)
                    ToastUtil.showToast(mActivity.applicationContext, "金额格式错误")
                    return
                }
                rechargeMap["notifyUrl"] = Constants.BASE_URL + Constants.onlinePayOrderNotify
                // Registered before the order is sent; a SUCCESS or PROCESS status does not end
                // the flow but starts status polling, and any other status shows the wallet's
                // error message.
                walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                    override fun callback(s: String?, status: String?, errorMessage: String?) {
                        LogUtil.d("status:$status")
                        when(status){
                            "SUCCESS","PROCESS"->{
                                mActivity.showLoadingDialog()
                                // Passes the order map itself, so each query carries this order's
                                // requestId and merchantId.
                                queryResult(rechargeMap)
                            }
                            else-> {
                                isClick.set(false)
                                ToastUtil.showToast(mActivity.applicationContext, "" + errorMessage)
                            }
                        }
                    }
                })
                mActivity.showLoadingDialog()
                // Sent on an IO thread; both handlers run on the main thread, where dialogs,
                // toasts and the bound flag can be touched.
                api.onlinePayOrder(rechargeMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        object : Consumer<ResponseBean.Token> {
                            override fun accept(t: ResponseBean.Token) {
                                mActivity.hideLoadingDialog()
                                isClick.set(false)
                                LogUtil.d(AuthTypeName.valueOf(AuthType.ONLINEPAY.name).code + "的业务预下单的总时间:" + (System.currentTimeMillis() - startTime))
                                // The returned token, together with the merchant and wallet ids,
                                // opens the wallet's payment; its outcome arrives in the callback
                                // registered above.
                                walletPay.evoke(
                                    Constants.merchantId,
                                    Constants.walletId,
                                    t.token,
                                    source
                                )
                            }
                        },
                        object : FailedFlowable(mActivity) {
                            override fun accept(e: Throwable) {
                                super.accept(e)
                                isClick.set(false)
                            }
                        })
            }
            // Same steps as the online branch, but with different field names (orderAmount,
            // orderCurrency, openId) and extra fields; here the wallet outcome only shows a toast,
            // and no status polling follows.
            AuthType.APP_PAY.name -> {
                val rechargeMap = HashMap<String, String>()
                val ipThread = Thread(Runnable { val netIp = NetUtils.getNetIp()
                    rechargeMap["requestIp"] = netIp })
                ipThread.start()
                ipThread.join()
                isClick.set(true)
                rechargeMap["version"] = "3.0"
                rechargeMap["requestId"] = "" + System.currentTimeMillis()
                rechargeMap["merchantId"] = Constants.merchantId
                rechargeMap["timeout"] = "1440"
                rechargeMap["productInfo"] = description.get().toString()
                rechargeMap["remark"] = remark.get().toString()
                rechargeMap["paymentModeCode"] = "WEBOX-APP_PAY-P2P"
                rechargeMap["openId"] = Constants.walletId
                rechargeMap["callbackUrl"] = "https://dev-sdk.wallet.example/callback"
                rechargeMap["notifyUrl"] = "https://dev-sdk.wallet.example/onlinepay/notify_V3"
                val product = ResponseBean.Product()
                val products = ArrayList<ResponseBean.Product>()
                products.add(product)
                rechargeMap["hiddenPD"] = JSON.toJSONString(products)
                LogUtil.d(JSON.toJSONString(product))
                rechargeMap["orderCurrency"] = "CNY"
                try {
                    rechargeMap["orderAmount"] = "" + BigDecimal(amount.get().toString()).multiply(BigDecimal(100)).toInt()
                } catch (e: NumberFormatException) {
                    isClick.set(false)
                    ToastUtil.showToast(mActivity.applicationContext, "金额格式错误")
                    return
                }
                rechargeMap["notifyUrl"] = Constants.BASE_URL + Constants.onlinePayOrderNotify
                walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                    // The source parameter shadows the model's source property inside this block;
                    // statuses other than SUCCESS, FAIL and CANCEL produce no toast.
                    override fun callback(source: String?, status: String?, errorMessage: String?) {
                        if (status == Status.SUCCESS.name) {
                            ToastUtil.showToast(mActivity.applicationContext, "支付成功")
                        } else if (status == Status.FAIL.name) {
                            ToastUtil.showToast(mActivity.applicationContext, "支付失败，原因" + errorMessage)
                        } else if (status == Status.CANCEL.name) {
                            ToastUtil.showToast(mActivity.applicationContext, "取消支付")
                        }
                    }
                })
                mActivity.showLoadingDialog()
                api.appPayCreateOrder(rechargeMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<ResponseBean.Token> {
                            override fun accept(t: ResponseBean.Token) {
                                mActivity.hideLoadingDialog()
                                isClick.set(false)
                                LogUtil.d(AuthTypeName.valueOf(AuthType.ONLINEPAY.name).code + "的业务预下单的总时间:" + (System.currentTimeMillis() - startTime))
                                walletPay.evoke(Constants.merchantId,Constants.walletId,t.token,source)
                            }
                        },
                        object : FailedFlowable(mActivity) {
                            override fun accept(e: Throwable) {
                                super.accept(e)
                                isClick.set(false)
                            }
                        })
            }
        }
    }
    /**
     * Asks the server for the order status using the pre-order map and acts on orderStatus:
     * PROCESS schedules another attempt, SUCCESS moves to the ending screen, and anything else
     * reports failure.
     */
    private fun queryResult(rechargeMap: HashMap<String, String>) {
        val api = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        api.onlinePayOrderQuery(rechargeMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<ResponseBean.RechargeQuery> {
                    override fun accept(t: ResponseBean.RechargeQuery) {
                        when (t.orderStatus) {
                            "PROCESS" -> {
                                // Poll again after a delay until maxCount attempts are used up
                                handler.postDelayed({
                                    // With maxCount reset to 5, the counter goes 4, 3, 2, 1 with a
                                    // new query after each step, so at most five queries run; a
                                    // fifth PROCESS waits 2000 ms more, reaches 0 and stops with
                                    // 支付处理中.
                                    --maxCount
                                    if (maxCount <= 0) {
                                        mActivity.hideLoadingDialog()
                                        ToastUtil.showToast(mActivity.applicationContext, "支付处理中")
                                    } else {
                                        queryResult(rechargeMap)
                                    }
                                }, 2000)
                            }
                            "SUCCESS" -> {
                                mActivity.hideLoadingDialog()
                                // The ending screen gets the description and the returned amount
                                // divided by 100 as a double, so 1234 cents is passed as 12.34;
                                // the pay screen is then finished.
                                mActivity.startActivity(
                                    Intent(mActivity.applicationContext, EndingActivity::class.java)
                                        .putExtra("type", 5)
                                        .putExtra("description", description.get().toString())
                                        .putExtra(
                                            "amount",
                                            StringUtils3.newBuilder("")
                                                .append(BigDecimal(t.amount).toDouble() / 100)
                                                .toString()
                                        )
                                )
                                mActivity.finish()
                            }
                            else -> {
                                mActivity.hideLoadingDialog()
                                // Any status other than PROCESS or SUCCESS ends here, which frees
                                // the button flag for another try.
                                isClick.set(false)
                                ToastUtil.showToast(mActivity.applicationContext, "支付失败")
                            }
                        }
                    }
                },
                object : FailedFlowable(mActivity) {
                    override fun accept(e: Throwable) {
                        super.accept(e)
                        isClick.set(false)
                    }
                })
    }
}
