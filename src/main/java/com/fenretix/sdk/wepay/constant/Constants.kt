/*
 * The const strings name Intent extras that WalletPay and its screens share; setColor changes only
 * buttonColor and toolBarColor, so buttonTextColor keeps its default.
 */
package com.fenretix.sdk.wepay.constant

/**
 * Intent keys and the look set by the host app through WalletPay.setColor.
 */
object Constants {
    const val businessCode = "businessCode"
    const val currentBusinessCode = "currentBusinessCode"
    const val tokenId = "tokenId"
    const val contentText = "contentText"
    const val forgetPasswordToken = "forgetPasswordToken"
    var buttonColor = "#1494FC"
    var buttonTextColor = "#FFFFFF"
    var toolBarColor = "#F3F4F6"
    //实名
    var REALNAME = ""
}
