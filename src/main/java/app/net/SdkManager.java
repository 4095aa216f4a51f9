/*
 * start binds a listening socket on the loopback address, and a daemon thread accepts connections
 * on it. Each accepted connection gets its own socket to config.serverIp and serverPort, plus two
 * pipe threads copying bytes each way. stop closes the listening socket, which ends the accept
 * loop. Listeners hear the running state after every start and after a stop that closed something.
 */
package app.net;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's line: a local port on 127.0.0.1 whose connections are carried to the IM server, so
 * an IM client can reach the server through localPort.
 */
public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    /**
     * Copy-on-write, so listeners can be added from any thread while start or stop is notifying
     * them.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;

    public interface Listener {
        void onRunningChanged(boolean running);
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public synchronized boolean isRunning() {
        return serverSocket != null;
    }

    /** The local port the line listens on, or -1 when it is not running. */
    public synchronized int getLocalPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void start(Application application, ServerConfig config) {
        try {
            // Loopback only, so only processes on this device can connect. Port 0 lets the system
            // choose, and getLocalPort then reports the chosen port.
            ServerSocket socket = new ServerSocket(config.localPort, 50, InetAddress.getLoopbackAddress());
            serverSocket = socket;
            Thread acceptor = new Thread(() -> {
                // stop closes this socket, accept then throws, and the loop ends on this check.
                while (!socket.isClosed()) {
                    Socket local = null;
                    try {
                        local = socket.accept();
                        // Connecting to the server blocks this thread, so a slow server delays the
                        // next accept.
                        Socket remote = new Socket(config.serverIp, config.serverPort);
                        pipe(local, remote);
                        pipe(remote, local);
                    } catch (IOException e) {
                        // closed by stop, or the server refused: that connection ends
                        if (local != null) {
                            try {
                                local.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }, "sdk-line");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            // A failed bind leaves the manager stopped, and the listeners below hear false.
            serverSocket = null;
        }
        for (Listener listener : listeners) {
            listener.onRunningChanged(serverSocket != null);
        }
    }

    public synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            // Connections already accepted stay open; their pipes run until either side ends.
            serverSocket = null;
            for (Listener listener : listeners) {
                listener.onRunningChanged(false);
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        Thread thread = new Thread(() -> {
            // Both sockets are closed when this direction ends, so the other pipe's read fails and
            // that direction ends too.
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    // Flushed per chunk, so a short message is not held back waiting for more
                    // data.
                    out.flush();
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    to.close();
                    from.close();
                } catch (IOException ignored) {
                }
            }
        }, "sdk-pipe");
        thread.setDaemon(true);
        thread.start();
    }
}
