/*
 * Holds one recharge order as immutable values: amount, bank card, status fields, timing, and
 * merchant and wallet identifiers.
 */
package com.welmebex.wepay.net.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class or its fields.
 */
@Keep
data class RechargeInfo(
    val amount: Int,
    val bankCardNumber: String,
    val bankCode: String,
    val bankName: String,
    val completeDateTime: String,
    val createDateTime: Long,
    val currency: String,
    val id: Int,
    val merchantId: String,
    val notifyUrl: String,
    val orderErrorMessage: String,
    val orderStatus: String,
    val remark: String,
    val requestId: String,
    val serialNumber: String,
    val status: String,
    val timeout: Int,
    val token: String,
    val userUid: Int,
    val walletId: String
)
