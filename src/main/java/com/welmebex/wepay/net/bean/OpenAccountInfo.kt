package com.welmebex.wepay.net.bean

import androidx.annotation.Keep

/**
 * @desc: 开户信息
 */
@Keep
 data class OpenAccountInfo(
    val accountType: String,
    val balance: String,
    val createIp: String,
    val createTime: Long,
    val id: Int,
    val idCardNo: String,
    val idCardRzStatus: String,
    val idCardType: String,
    val job: String,
    val mac: String,
    val merchantId: String,
    val merchantUserId: String,
    val mobile: String,
    val nickname: String,
    val operatorRzStatus: String,
    val requestId: String,
    val riskScore: String,
    val setUpPassword: Boolean,
    val updateTime: String,
    val userRealName: String,
    val userUid: Int,
    val walletId: String,
    val walletStatus: String
)
