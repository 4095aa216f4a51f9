/*
 * Plain public fields, unset until assigned: serverIp null, both ports zero.
 */
package app.net;

/**
 * The line the SDK opens: the IM server's address and the local port that leads to it.
 */
public class ServerConfig {
    public String serverIp;
    public int serverPort;
    public int localPort;
}
