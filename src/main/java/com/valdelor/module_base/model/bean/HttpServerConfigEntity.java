/*
 * Holds hostName in a public mutable field; the no-argument constructor leaves it null until a
 * caller assigns it.
 */
package com.valdelor.module_base.model.bean;

/**
 * An HTTP server chosen for a request: its host name or base URL.
 */
public class HttpServerConfigEntity {
    public String hostName;

    public HttpServerConfigEntity() {
    }

    public HttpServerConfigEntity(String hostName) {
        this.hostName = hostName;
    }
}
