/*
 * Only deserialization fills these fields. balance is a boxed Long, so it is null when the
 * response lacks it and must be checked before unboxing.
 */
package com.valdelor.module_base.model.bean;

/**
 * The signed-in user's wallet as the server answers it (wallet id and balance in cents); kept per
 * user by RouterInitializer.saveWalletInfo.
 */
public class MyWalletInfoBean {
    private String walletId;
    private String userUid;
    private Long balance;

    public String getWalletId() {
        return walletId;
    }

    public Long getBalance() {
        return balance;
    }
}
