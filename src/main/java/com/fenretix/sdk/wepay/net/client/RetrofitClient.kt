/*
 * Keeps one shared instance. Each call to create builds a fresh OkHttp client and Retrofit for the
 * given service. The interceptor reads WalletPay when each request is sent, not when the service
 * is built, so a token changed later still reaches calls made through an older service.
 */
package com.fenretix.sdk.wepay.net.client

import android.content.Context
import app.net.UrlSelector
import com.fenretix.sdk.wepay.interfaces.WalletPay
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the wallet API services, at "wepay/" on the app's server (UrlSelector's setting); every
 * call carries the wallet's merchant, wallet id and token from WalletPay as headers.
 */
class RetrofitClient private constructor() {
    companion object {
        private val instance = RetrofitClient()

        @JvmStatic
        fun getInstance() = instance
    }

    fun <T> create(context: Context, service: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val pay = WalletPay.getInstance()
            chain.proceed(chain.request().newBuilder()
                .header("merchantId", pay.merchantId).header("walletId", pay.walletId).header("token", pay.token).build())
        }.build()
        // Endpoint paths are relative, so "sdk/pay" resolves under serverUrl plus "wepay/".
        // Retrofit needs a base URL that ends in a slash, and the suffix supplies it.
        return Retrofit.Builder().baseUrl(UrlSelector.serverUrl() + "wepay/").client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(service)
    }
}
