package com.welmebex.wepay.net.api

import com.welmebex.wepay.net.bean.ResponseBean
import io.reactivex.Flowable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The merchant side of the wallet API (form bodies, JSON replies).
 */
interface WepayApi {
    @FormUrlEncoded
    @POST("merchant/walletQuery")
    fun walletQuery(@FieldMap map: Map<String, String>): Flowable<ResponseBean.WalletQuery>

    @FormUrlEncoded
    @POST("merchant/onlinePayOrder")
    fun onlinePayOrder(@FieldMap map: Map<String, String>): Flowable<ResponseBean.Token>

    @FormUrlEncoded
    @POST("merchant/onlinePayOrderQuery")
    fun onlinePayOrderQuery(@FieldMap map: Map<String, String>): Flowable<ResponseBean.RechargeQuery>

    @FormUrlEncoded
    @POST("merchant/appPayCreateOrder")
    fun appPayCreateOrder(@FieldMap map: Map<String, String>): Flowable<ResponseBean.Token>

    @FormUrlEncoded
    @POST("merchant/onlinePayRefundOrder")
    fun onlinePayRefundOrder(@FieldMap map: Map<String, String>): Flowable<Any>

    @FormUrlEncoded
    @POST("merchant/payPasswordValidateCreate")
    fun payPasswordValidateCreate(@FieldMap map: Map<String, String>): Flowable<ResponseBean.Token>

    @FormUrlEncoded
    @POST("merchant/valueAddedCreate")
    fun valueAddedCreate(@FieldMap map: Map<String?, String?>): Flowable<ResponseBean.Token>

    @FormUrlEncoded
    @POST("merchant/transferCreate")
    fun transferCreate(@FieldMap map: Map<String, String>): Flowable<ResponseBean.Token>
}
