/*
 * Plain reply holders whose var fields all have defaults, so a JSON converter can fill them field
 * by field. @Keep stops the shrinker from renaming them, which would break the name-based mapping.
 */
package com.welmebex.wepay.net.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Replies of the wallet API (WepayApi) and of the app server's wallet calls.
 */
@Keep
object ResponseBean {
    data class WalletQuery(var status: String? = null, var walletId: String? = null, var nameDesc: String? = null, var balance: String? = null)

    data class Token(var status: String? = null, var token: String = "")

    //订单商品
    class Product

    data class RechargeQuery(var orderStatus: String? = null, var amount: String = "0")

    data class Records(var records: ArrayList<Transaction> = ArrayList())

    /**
     * Serializable so that a record can travel as an Intent extra. TransactionAdapter reads amount
     * as hundredths of a yuan and treats direction INCREASE as income.
     */
    data class Transaction(
        var serialNumber: String? = null, var requestId: String? = null, var completeDateTime: String? = null,
        var amount: String = "0", var direction: String? = null, var tradeType: String? = null, var paymentTypeText: String? = null
    ) : Serializable

    data class TradeStatis(var increaseTradeStatisVO: TradeStatisVO = TradeStatisVO())

    data class TradeStatisVO(var sumAmount: String = "", var count: String = "")
}
