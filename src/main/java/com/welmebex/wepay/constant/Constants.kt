/*
 * Process-wide mutable settings that the wallet screens read: wallet and merchant ids,
 * environment, hex colour strings, base URL, and relative notify paths.
 */
package com.welmebex.wepay.constant

/**
 * The merchant and wallet the wallet screens act for, and the merchant's notify addresses.
 */
object Constants {
    var walletId = ""
    var merchantId = "M0001"
    var environment = "TEST"
    var toolBarColor = "#F3F4F6"
    var buttonColor = "#1494FC"
    var BASE_URL = "http://127.0.0.1/"
    const val onlinePayOrderNotify = "onlinepay/notify"
    const val onlinePayRefundNotify = "onlinepay/refund/notify"
    const val PASSWORD_VALIDATE_NOTIFY_SERVLET = "password/validate/notify"
}
