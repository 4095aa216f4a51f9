/*
 * Builds a Retrofit ApiService with Gson bodies and RxJava2 calls. The no-argument form takes the
 * host from ServerConfigManager, and the other form takes any base URL. Both route through the
 * proxy in ProxySettings.selectedProxy when one is set. A fresh OkHttpClient is built on every
 * call, so a change of proxy applies to the next service built.
 */
package app.net;

import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService for the API host (ServerConfigManager) or a given server.
 */
public class ApiServiceProvider {

    public static ApiService getApiService() {
        return getApiService(ServerConfigManager.getInstance().getBaseUrl());
    }

    public static ApiService getApiService(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(ProxySettings.selectedProxy)) {
            // "protocol:host:port", e.g. "socks5:127.0.0.1:1080"
            String[] node = ProxySettings.selectedProxy.split(":");
            // Any scheme starting with "socks" (socks4, socks5) gives a SOCKS proxy, and anything
            // else, such as "http", gives an HTTP proxy. The value must have all three parts,
            // because node[1] and node[2] are read without a check and the port must parse as an
            // int.
            Proxy.Type type = node[0].startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            client.proxy(new Proxy(type, new InetSocketAddress(node[1], Integer.parseInt(node[2]))));
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
