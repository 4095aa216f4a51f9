/*
 * Names the wallet's businesses, results, card types, auth types and error codes. The code sends
 * and compares their name strings, such as CardType.CREDIT_CARD.name against a reply's cardType.
 * AuthTypeName repeats AuthType's constants with a display title, looked up with valueOf on a
 * business code.
 */
package com.fenretix.sdk.wepay.net.bean

//业务类型
enum class AuthType {
    ACCESS_CARDlIST, ACCESS_SAFETY, ACCESS_SAFETY_OPEN_FACE, APP_PAY, AUTO_CHECK_CER, ONLINEPAY, RECHARGE,
    REDPACKET, TRANSFER, VALIDATE_PASSWORD, WITHHOLDING
}

//业务名称
enum class AuthTypeName(val code: String) {
    ACCESS_CARDlIST("我的银行卡"), ACCESS_SAFETY("安全设置"), ACCESS_SAFETY_OPEN_FACE("开通刷脸"), APP_PAY("APP支付"),
    AUTO_CHECK_CER("证书校验"), ONLINEPAY("在线支付"), RECHARGE("充值"), REDPACKET("红包"), TRANSFER("转账"),
    VALIDATE_PASSWORD("验证密码"), WITHHOLDING("提现")
}

//处理结果
enum class Status { SUCCESS, FAIL, CANCEL, PROCESS }

enum class CardType { DEBIT_CARD, CREDIT_CARD, BALANCE }

enum class PayAuthType { PASSWORD, FACE_SCAN }

enum class ErrorCode {
    //忘记密码时卡已绑定
    EJ0000518
}
