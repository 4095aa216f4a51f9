/*
 * Request parameter types, grouped in one object so each is named as RequestBean.X. Each is a
 * Kotlin data class with mutable properties, so equals, hashCode, toString and copy cover every
 * constructor field. Most carry an isEncryption flag that defaults to true.
 * AutoGenerateCertBySecretKey defaults it to false, and RetrieveTradePasswordRequest, GenerateCert
 * and SendSms have no flag at all.
 */
package com.fenretix.sdk.wepay.net.bean

/**
 * Holds no state, only nested classes. They are not inner, so they are built without an instance,
 * e.g. RequestBean.SendSms(null).
 */
object RequestBean {

    //解绑并删除银行卡
    data class DeleteCardRequest(
        var bindCardId: String,
        var isEncryption: Boolean = true
    )

    //校验原密码
    data class PayPassWordValidOriginal(
        var originalPayPassWord: String,
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    /**
     * Same shape as PayPassWordValidOriginal, but a non-null token takes the place of the original
     * password.
     */
    data class PayPassWordForForgetPassword(
        var token: String,
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    //设置支付密码请求参数
    data class SetTradePasswordRequest(
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    //校验支付密码请求参数
    data class CheckTradePasswordRequest(
        var payPassWord: String,
        var isEncryption: Boolean = true
    )

    //更新支付密码请求参数
    data class UpdateTradePasswordRequest(
        var tradePassword: String,
        var newTradePassword: String,
        var isEncryption: Boolean = true
    )

    /**
     * Has only the flag, so IsEncryption() equals any other IsEncryption() built with the default.
     */
    data class IsEncryption(
        var isEncryption: Boolean = true
    )

    //找回支付密码请求参数
    data class RetrieveTradePasswordRequest(
        var mobile: String,
        var tradePassword: String,
        var kaptcha: String,
    )

    /**
     * The token must be supplied and cannot be null.
     */
    data class ValidateToken(
        var token: String,
        var isEncryption: Boolean = true
    )

    /**
     * Both token and payAuthType are required non-null strings.
     */
    data class AllCardList(
        var token: String,
        var payAuthType: String,
        var isEncryption: Boolean = true
    )

    //获取证书
    data class GenerateCert(
        var deviceDesc: String,
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?
    )

    //绑卡请求1
    data class BindCardSubmit(
        var phoneNumber: String,
        var bankCardNumber: String,
        var requestId: String,
        var deviceNo: String,
        var allowCredit: String = "false",
        var isEncryption: Boolean = true
    )

    //绑卡请求2
    data class BindCardConfirm(
        var bindCardId: String?,
        var kaptchaCode: String,
        var bankCardExpireYear: String,
        var bankCardExpireMonth: String,
        var bankCardCvv: String,
        var businessType: String,
        var isEncryption: Boolean = true
    )

    /**
     * captcha and businessType are required, while phoneNumber and kaptchaId may be null.
     */
    data class BindCardPhoneSms(
        var phoneNumber: String?,
        var kaptchaId: String?,
        var captcha: String,
        var businessType: String,
        var isEncryption: Boolean = true
    )

    /**
     * Only the phone number is carried, and it may be null.
     */
    data class BindSendSms(
        var phoneNumber: String?,
        var isEncryption: Boolean = true
    )

    /**
     * Carries a single nullable walletId and no encryption flag.
     */
    data class SendSms(
        var walletId: String?
    )

    /**
     * Same fields as GenerateCert minus deviceDesc, plus the flag.
     */
    data class AuthenticationModel(
        var idCardNo: String?,
        var captcha: String?,
        var kaptchaId: String?,
        var isEncryption: Boolean = true
    )

    data class AuthenticationIdNum(
        var idCardNo: String?,
        var isEncryption: Boolean = true
    )

    /**
     * businessCode is required and cannot be null.
     */
    data class BusinessCode(
        var businessCode: String,
        var isEncryption: Boolean = true
    )

    //提交认证照片
    data class AuthPerson(
        var photo: String?,
        var isEncryption: Boolean = true
    )

    /**
     * token and bindCardId may be null, but payPassWord, payAuthType and facePhoto must be given.
     */
    data class Withdraw(
        var token: String?,
        var bindCardId: String?,
        var payPassWord: String,
        var payAuthType: String,
        var facePhoto: String,
        var isEncryption: Boolean = true
    )

    /**
     * Same fields as Withdraw plus a required paymentModel.
     */
    data class Transfer(
        var token: String?,
        var bindCardId: String?,
        var payPassWord: String,
        var paymentModel: String,
        var payAuthType: String,
        var facePhoto: String,
        var isEncryption: Boolean = true
    )

    /**
     * The auth type here is named authType, not payAuthType as in Withdraw and Transfer.
     */
    data class ValidatePassword(
        var token: String?,
        var payPassWord: String,
        var authType: String,
        var facePhoto: String,
        var isEncryption: Boolean = true
    )

    /**
     * Every field has a default, so BindQueryResult() gives two empty strings and the flag set to
     * true.
     */
    data class BindQueryResult(
        var bindCardId: String = "",
        var businessType: String = "",
        var isEncryption: Boolean = true
    )

    /**
     * Defaults to an empty facePhoto when none is passed.
     */
    data class FaceSwitch(
        var facePhoto: String = "",
        var isEncryption: Boolean = true
    )

    /**
     * The only class whose flag defaults to false.
     */
    data class AutoGenerateCertBySecretKey(
        var secretKey: String = "",
        var isEncryption: Boolean = false
    )

    /**
     * All string fields default to empty.
     */
    data class OcrIdentify(
        var imageBase64: String = "",
        var requestId: String = "",
        var suffix: String = "",
        var type: String = "",
        var isEncryption: Boolean = true
    )

    /**
     * Every field defaults to empty, so callers can pass only the values they have as named
     * arguments. Because the properties are var, the rest can be set later.
     */
    data class IdCardPicSubmit(
        var requestId: String = "",
        var address: String = "",
        var backBase64: String = "",
        var backBase64Suffix: String = "",
        var birthday: String = "",
        var frontBase64: String = "",
        var frontBase64Suffix: String = "",
        var idCardNumber: String = "",
        var issue: String = "",
        var nation: String = "",
        var period: String = "",
        var sex: String = "",
        var isEncryption: Boolean = true
    )

    /**
     * requestId has no default and must be passed.
     */
    data class UserInfoRequest(
        var requestId: String,
        var isEncryption: Boolean = true
    )


}
