/*
 * Immutable token result with its hmac, status fields, and merchant, request and wallet
 * identifiers.
 */
package com.welmebex.wepay.net.bean

import androidx.annotation.Keep

@Keep
data class TokenInfo(
    val createDateTime: String,
    val createStatus: String,
    val hmac: String,
    val merchantId: String,
    val requestId: String,
    val status: String,
    val token: String,
    val walletId: String
)
