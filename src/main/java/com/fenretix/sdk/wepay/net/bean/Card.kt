/*
 * One card of the CardList reply, filled by Gson; usable and isSupportCredit default to true when
 * the reply omits them.
 */
package com.fenretix.sdk.wepay.net.bean

data class Card(
    var id: String? = null,
    var bankName: String? = null,
    var bankCardNumberDesc: String? = null,
    var bankCardType: String = "",
    var bankLogoUrl: String? = null,
    var blance: String? = null,
    var isSupportCredit: Boolean = true,
    var usable: Boolean = true,
    var usableMessage: String? = null
)
