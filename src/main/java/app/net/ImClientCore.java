/*
 * Owns one TCP socket to the IM server and the login state around it. login connects, starts a
 * reader thread for that socket and blocks until the reader sees the server's answer or 10 s pass.
 * send writes chat frames from the calling thread. The reader hands data frames to the manager's
 * listener and acknowledges them, and it passes ACKs to the QoS handler. When a logged-in socket
 * fails, the reader closes it, tells the listener and schedules loginAgain, which replays the
 * stored login. login, logout and close share the instance lock, while writes lock the output
 * stream itself.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.protoc.message.Message;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.IntSupplier;

/**
 * One IM connection: TCP to the IM server, login, sending chat messages and a reader thread that
 * hands what arrives to the session's ImClientManager; a logged-in link that closes is logged in
 * again by itself. The app uses the shared instance.
 */
public class ImClientCore {
    /** Codes of login and send besides 0 (success). */
    public static final int CODE_NOT_CONNECTED = -1;
    public static final int CODE_TIMEOUT = -2;
    public static final int CODE_LOGIN_REFUSED = -3;
    /** Wait before logging in again after the link closed, and between tries. */
    private static final long RELOGIN_DELAY_MS = 2000;

    private static final ImClientCore instance = new ImClientCore();

    private Socket socket;
    private DataOutputStream out;
    /**
     * The volatile fields are read by the reader and retry threads without the instance lock.
     */
    private volatile ImClientManager manager;
    private volatile String userId;
    /** The current user's last successful login, tried again after the link closes; null after logout. */
    private volatile IntSupplier again;
    /**
     * Written by the reader and read by login once the latch opens; it is reset to CODE_TIMEOUT
     * for each attempt, so no answer within 10 s returns -2.
     */
    private volatile int loginCode;
    /** The app's listener got this connection's successful login. */
    private volatile boolean heard;
    /**
     * One latch per login attempt, counted down when the reader sees the login answer.
     */
    private CountDownLatch loginLatch;

    ImClientCore() {
    }

    public static ImClientCore getInstance() {
        return instance;
    }

    public void setManager(ImClientManager manager) {
        this.manager = manager;
    }

    public boolean isLoggedIn() {
        return userId != null;
    }

    /**
     * Connects and logs in, waiting up to 10 s for the server's answer; returns 0 or an error code.
     */
    public synchronized int login(String host, int port, String uid, String token) {
        // The app's start logs in from two places (on coming to the front and from the main
        // screen): a user whose login the app has already heard of keeps the live connection to
        // that server, so no message or call signal is lost to a reconnection. One logged in
        // before the app listened logs in again, and the server hands on what it kept.
        if (uid.equals(userId) && heard && socket != null && !socket.isClosed()
                && new InetSocketAddress(host, port).equals(socket.getRemoteSocketAddress())) {
            return 0;
        }
        // Drops any earlier link first; clearing socket makes the old reader's later failure count
        // as stale.
        close();
        try {
            socket = new Socket();
            // The connect waits up to 10 s, blocking the caller and, since login is synchronized,
            // any other login or logout meanwhile.
            socket.connect(new InetSocketAddress(host, port), 10000);
            out = new DataOutputStream(socket.getOutputStream());
            loginLatch = new CountDownLatch(1);
            loginCode = CODE_TIMEOUT;
            Socket current = socket;
            Thread reader = new Thread(() -> readLoop(current), "im-reader");
            reader.setDaemon(true);
            reader.start();
            new Protocal(Protocal.LOGIN, uid, "0", token, Protocal.genFingerPrint()).write(out);
            loginLatch.await(10, TimeUnit.SECONDS);
        } catch (IOException | InterruptedException e) {
            close();
            return CODE_NOT_CONNECTED;
        }
        if (loginCode == 0) {
            userId = uid;
            // again replays this exact login; loginAgain compares references, so a newer login's
            // supplier stops older retries.
            again = () -> login(host, port, uid, token);
        } else {
            close();
        }
        return loginCode;
    }

    /**
     * Sends a chat message; 0 once it is written, CODE_NOT_CONNECTED when not logged in. The
     * server's ACK later reports it received (MessageQosEvent).
     */
    public int send(Message.IMChatMessage message) {
        // Read once: a concurrent close nulls the field but this send keeps its stream, and a
        // write to the closed socket fails with IOException, giving -1.
        DataOutputStream current = out;
        if (userId == null || current == null) {
            return CODE_NOT_CONNECTED;
        }
        try {
            // Locking the stream keeps this frame from interleaving with the reader's ACK writes.
            synchronized (current) {
                new Protocal(Protocal.DATA, userId, message.getTo(),
                        Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP), message.getMsgId()).write(current);
            }
            return 0;
        } catch (IOException e) {
            return CODE_NOT_CONNECTED;
        }
    }

    public String getUserId() {
        return userId;
    }

    public synchronized void logout() {
        // Cleared first, so no retry is scheduled from here on, and any pending retry finds again
        // changed and stops.
        again = null;
        if (userId != null && out != null) {
            try {
                new Protocal(Protocal.LOGOUT, userId, "0", null, null).write(out);
            } catch (IOException ignored) {
            }
        }
        close();
    }

    private synchronized void close() {
        // With userId and heard cleared, isLoggedIn is false and login's shortcut cannot apply
        // until the next successful login.
        userId = null;
        heard = false;
        out = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    private void readLoop(Socket current) {
        try {
            DataInputStream in = new DataInputStream(current.getInputStream());
            while (true) {
                // Blocks for each frame; an IOException or RuntimeException ends the loop through
                // the catch.
                Protocal p = Protocal.read(in);
                if (p.type == Protocal.LOGIN_RESPONSE) {
                    loginCode = "0".equals(p.dataContent) ? 0 : CODE_LOGIN_REFUSED;
                                if (manager != null && manager.getMessageListener() != null) {
                        manager.getMessageListener().onLoginResponse(loginCode);
                        // heard is set only when a listener is present; without one the login
                        // still succeeds, but the next login for that user reconnects instead of
                        // reusing the link.
                        heard = loginCode == 0;
                    }
                    // after the listener, so that login() returns with the app already online
                    loginLatch.countDown();
                } else if (p.type == Protocal.DATA) {
                    // Acknowledged once handed on, so the server drops it from the offline store; one
                    // that came before the app's listener (initMsgServer) is kept for the next login.
                    // One whose handling fails is acknowledged too (the next connection is not handed
                    // it again), and the failure ends this connection as a network error does.
                    DataOutputStream ackOut = out;
                    // With no listener the frame is neither handed on nor acknowledged; ackOut is
                    // null when close already ran, and then no ACK is sent.
                    if (manager != null && manager.getMessageListener() != null) {
                        try {
                            manager.getMessageListener().onReceiveMessage(p.fp, p.from, p.dataContent, p.typeu);
                        } finally {
                            if (ackOut != null) {
                                synchronized (ackOut) {
                                    // The ACK returns the frame's fingerprint with from and to
                                    // swapped.
                                    new Protocal(Protocal.ACK, p.to, p.from, null, p.fp).write(ackOut);
                                }
                            }
                        }
                    }
                } else if (p.type == Protocal.ACK) {
                    if (manager != null && manager.getQosEvent() != null) {
                        // Fingerprint, content and target go to the QoS handler as the server sent
                        // them.
                        manager.getQosEvent().messagesBeReceived(p.fp, p.dataContent, p.to);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            boolean wasCurrent;
            boolean loggedIn;
            // Checked under the lock: a reader whose socket a newer login replaced neither closes
            // the new link nor triggers a relogin.
            synchronized (this) {
                wasCurrent = current == socket;
                loggedIn = wasCurrent && userId != null;
            }
            if (wasCurrent) {
                close();
                if (manager != null && manager.getMessageListener() != null) {
                    manager.getMessageListener().onLinkClose(CODE_NOT_CONNECTED);
                }
            }
            if (loggedIn) {
                loginAgain(again, manager);
            }
            if (loginLatch != null) {
                loginLatch.countDown();
            }
        }
    }

    /**
     * After a logged-in link closed: the same login again after a short wait, and again until it
     * succeeds. It stops when the server refuses it (the account logged in elsewhere), the user
     * logged out, another login took its place or the app's session ended (a new manager).
     */
    private void loginAgain(IntSupplier login, ImClientManager session) {
        // The delay runs on the main looper, and the login itself runs on a fresh thread because
        // it blocks on network I/O.
        new Handler(Looper.getMainLooper()).postDelayed(() -> new Thread(() -> {
            int code;
            synchronized (this) {
                if (login == null || login != again || session != manager || userId != null) {
                    return;
                }
                // Runs while holding this lock, the same one login takes, which Java allows
                // because monitors are reentrant; a success stores a new supplier in again, so any
                // other pending retry with the old one stops.
                code = login.getAsInt();
            }
            // Timeouts and connection failures (-2, -1) retry after another delay with no limit on
            // tries; a refusal (-3) or a success ends the chain.
            if (code != 0 && code != CODE_LOGIN_REFUSED) {
                loginAgain(login, session);
            }
        }, "im-relogin").start(), RELOGIN_DELAY_MS);
    }
}
