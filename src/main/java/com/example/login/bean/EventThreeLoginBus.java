/*
 * Carries a single access token string; both the setter and the getter turn null into an empty
 * string, so getAccessToken returns "" even on a fresh instance.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class EventThreeLoginBus {

    private String accessToken;

    public String getAccessToken() {
        if (accessToken == null) {
            return "";
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        if (accessToken == null) {
            accessToken = "";
        }
        this.accessToken = accessToken;
    }
}
