/*
 * Retrofit service for the merchant endpoints. Each call POSTs its map as the JSON request body to
 * a path under the client's base URL. It returns a Flowable that emits the parsed reply. The
 * order-creating calls reply with a Token, which the wallet SDK takes next, as TransferModel does
 * after transferCreate.
 */
package com.welmebex.wepay.net.api

import com.welmebex.wepay.net.bean.ResponseBean
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The merchant side of the wallet API (JSON bodies and replies).
 */
interface WepayApi {
    @POST("merchant/walletQuery")
    fun walletQuery(@Body map: Map<String, String>): Flowable<ResponseBean.WalletQuery>

    @POST("merchant/onlinePayOrder")
    fun onlinePayOrder(@Body map: Map<String, String>): Flowable<ResponseBean.Token>

    @POST("merchant/onlinePayOrderQuery")
    fun onlinePayOrderQuery(@Body map: Map<String, String>): Flowable<ResponseBean.RechargeQuery>

    @POST("merchant/appPayCreateOrder")
    fun appPayCreateOrder(@Body map: Map<String, String>): Flowable<ResponseBean.Token>

    /**
     * The reply is not parsed into any particular type.
     */
    @POST("merchant/onlinePayRefundOrder")
    fun onlinePayRefundOrder(@Body map: Map<String, String>): Flowable<Any>

    @POST("merchant/payPasswordValidateCreate")
    fun payPasswordValidateCreate(@Body map: Map<String, String>): Flowable<ResponseBean.Token>

    /**
     * This is the only call whose map accepts null keys and values.
     */
    @POST("merchant/valueAddedCreate")
    fun valueAddedCreate(@Body map: Map<String?, String?>): Flowable<ResponseBean.Token>

    @POST("merchant/transferCreate")
    fun transferCreate(@Body map: Map<String, String>): Flowable<ResponseBean.Token>
}
