/*
 * Keeps one process-wide holder for the current user's wallet account data and a per-user record
 * of whether a wallet is opened, and fetches account data from the app server through ApiClient.
 * The fetch only hands its result to the caller's callback; the held account changes only when
 * refreshOpenAccountInfo is called with it.
 */
package com.welmebex.wepay.utlis;

import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.welmebex.wepay.net.bean.OpenAccountInfo;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the current user's wallet account (as the app server last sent it) and whether each user
 * has opened a wallet.
 */
public class WeiPayManager {
    private static final WeiPayManager INSTANCE = new WeiPayManager();
    /**
     * Keyed by user uid; a repeated uid overwrites the earlier flag.
     */
    private final Map<String, Boolean> openAccountStatus = new HashMap<>();
    private OpenAccountInfo weiWalletAccountInfo;

    public static WeiPayManager getInstance() {
        return INSTANCE;
    }

    public OpenAccountInfo getWeiWalletAccountInfo() {
        return weiWalletAccountInfo;
    }

    public void refreshOpenAccountInfo(OpenAccountInfo info) {
        weiWalletAccountInfo = info;
    }

    public void refreshOpenAccountStatus(String userUid, boolean opened) {
        openAccountStatus.put(userUid, opened);
    }

    //开户资料查询
    public void loadWeiWalletOpenAccountInfo(CompositeDisposable disposable, BaseNetCallback<OpenAccountInfo> callback, boolean isSync, String userUid) {
        Map<String, String> map = new HashMap<>();
        map.put("userUid", userUid);
        // Adding the subscription to the caller's CompositeDisposable lets the caller cancel the
        // request by disposing or clearing it.
        disposable.add(ApiClient.getInstance().queryOpenAccountInfo(map, isSync).subscribeWith(callback));
    }
}
