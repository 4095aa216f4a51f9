/*
 * Plain holder with public fields; both ports read 0 and server_ip stays null until a caller sets
 * them.
 */
package com.valdelor.module_base.model.bean;

/**
 * An IM server line: its address and port, and the local port the client binds.
 */
public class MsgServerConfigEntity {
    public String server_ip;
    public int serverPort;
    public int localPort;
}
