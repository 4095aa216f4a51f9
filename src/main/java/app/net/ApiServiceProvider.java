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
            String[] hostPort = ProxySettings.selectedProxy.split(":");
            client.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1]))));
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
