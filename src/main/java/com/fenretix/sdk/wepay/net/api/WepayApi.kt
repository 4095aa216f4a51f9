/*
 * Declares the wallet endpoints as Retrofit POST calls. Each call takes a RequestBean serialized
 * to JSON and returns a Flowable of the matching Beans reply. RetrofitClient.create turns the
 * interface into a working service. The screens subscribe on the IO scheduler, observe on the main
 * thread and pass errors to FailedFlowable. A 2xx response emits one reply; any other status
 * arrives as an HttpException, whose body FailedFlowable reads for a cause.
 */
package com.fenretix.sdk.wepay.net.api

import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The wallet SDK's API (JSON bodies, JSON replies).
 */
interface WepayApi {
    @POST("sdk/realNameInfo")
    fun realNameInfo(@Body body: RequestBean.UserInfoRequest): Flowable<Beans.UserInfoResult>

    @POST("sdk/ocrIdentify")
    fun ocrIdentify(@Body body: RequestBean.OcrIdentify): Flowable<Beans.OcrResult>

    @POST("sdk/idCardPicSubmit")
    fun idCardPicSubmit(@Body body: RequestBean.IdCardPicSubmit): Flowable<Beans.OcrResult>

    @POST("sdk/authPerson")
    fun authPerson(@Body body: RequestBean.AuthPerson): Flowable<Beans.AuthUser>

    /**
     * bindCardSubmit returns the bindCardId and cardType that BankCardActivity passes on to the
     * SMS step; bindCardConfirm replies in the same BindCard shape.
     */
    @POST("sdk/bindCardSubmit")
    fun bindCardSubmit(@Body body: RequestBean.BindCardSubmit): Flowable<Beans.BindCard>

    @POST("sdk/bindCardConfirm")
    fun bindCardConfirm(@Body body: RequestBean.BindCardConfirm): Flowable<Beans.BindCard>

    @POST("sdk/sendBindCardPhoneSms")
    fun sendBindCardPhoneSms(@Body body: RequestBean.BindSendSms): Flowable<Beans.Captcha>

    @POST("sdk/authBindCardPhoneSms")
    fun authBindCardPhoneSms(@Body body: RequestBean.BindCardPhoneSms): Flowable<Beans.AuthUser>

    @POST("sdk/pay")
    fun pay(@Body body: RequestBean.ValidatePassword): Flowable<Beans.CheckPassword>

    @POST("sdk/checkPassword")
    fun checkPassword(@Body body: RequestBean.CheckTradePasswordRequest): Flowable<Beans.CheckPassword>

    /**
     * setPassword, updatePassword and forgetPassword share this one path and differ only by body:
     * a new password alone, the old and new pair, or a forget token with the new one.
     * SetPwdActivity picks which one to send.
     */
    @POST("sdk/password")
    fun setPassword(@Body body: RequestBean.SetTradePasswordRequest): Flowable<Beans.CheckPassword>

    @POST("sdk/password")
    fun updatePassword(@Body body: RequestBean.PayPassWordValidOriginal): Flowable<Beans.CheckPassword>

    @POST("sdk/password")
    fun forgetPassword(@Body body: RequestBean.PayPassWordForForgetPassword): Flowable<Beans.CheckPassword>

    @POST("sdk/allCardList")
    fun allCardList(@Body body: RequestBean.AllCardList): Flowable<Beans.CardList>

    @POST("sdk/generateCert")
    fun generateCert(@Body body: RequestBean.GenerateCert): Flowable<Beans.CheckPassword>

    @POST("sdk/validateToken")
    fun validateToken(@Body body: RequestBean.ValidateToken): Flowable<Beans.WalletSafety>

    @POST("sdk/openFace")
    fun openFace(@Body body: RequestBean.FaceSwitch): Flowable<Beans.CheckPassword>

    @POST("sdk/closeFace")
    fun closeFace(@Body body: RequestBean.FaceSwitch): Flowable<Beans.CheckPassword>
}
