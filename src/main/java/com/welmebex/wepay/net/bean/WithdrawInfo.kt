/*
 * Holds one record of amount, bank, status, timestamp and identifier fields as an immutable data
 * class, and every property is non-null and must be supplied at construction.
 */
package com.welmebex.wepay.net.bean

import androidx.annotation.Keep

@Keep
data class WithdrawInfo (
    val amount: Int,
    val arrivalAmount: Int,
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
    val rate: Int,
    val remark: String,
    val requestId: String,
    val serialNumber: String,
    val status: String,
    val timeout: Int,
    val token: String,
    val userUid: Int,
    val walletId: String
)
