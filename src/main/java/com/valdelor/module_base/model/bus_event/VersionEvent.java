package com.valdelor.module_base.model.bus_event;

import androidx.annotation.Keep;

/**
 * Holds version, description and download link for an update prompt; the fields are read through
 * getters.
 */
@Keep
public class VersionEvent {
    private String version;
    private String updateDesc;
    private String url;

    public VersionEvent(String version, String updateDesc, String url) {
        this.version = version;
        this.updateDesc = updateDesc;
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUrl() {
        return url;
    }
}
