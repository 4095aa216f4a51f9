package standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM endpoint of the stand-in server, over TCP with the frames of Protocal. A client logs in
 * with its uid and token (LOGIN, answered by LOGIN_RESPONSE "0", or "1" for a bad token). A chat
 * message (DATA, a base64 IMChatMessage) gets a server message id, is acknowledged to its sender
 * (ACK with the fingerprint and that id) and is relayed to each recipient (the user, or the
 * group's members): at once to those online, and kept until the recipient acknowledges it, so an
 * offline one gets it on its next login. Each relayed message but a read mark is kept in the store's
 * history: a chat's history is its messages, as the phone keeps them.
 */
public class ImServer {
    private final Store store;
    private ServerSocket serverSocket;
    private Thread acceptor;
    /** Open client connections. */
    private final Set<Socket> connections = ConcurrentHashMap.newKeySet();
    /** Connection output by logged-in uid. */
    private final Map<String, DataOutputStream> online = new ConcurrentHashMap<>();
    /** Undelivered messages by recipient uid, by fingerprint, in order. */
    private final Map<String, Map<String, Protocal>> pending = new ConcurrentHashMap<>();

    ImServer(Store store, int port) throws IOException {
        this.store = store;
        listen(port);
    }

    /** Takes connections on port: at the start, and again after a restart with the same data. */
    void listen(int port) throws IOException {
        ServerSocket listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        serverSocket = listener;
        acceptor = new Thread(() -> acceptLoop(listener), "standin-im");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /** Goes down as a restarting server does: it takes no connection, and the open ones end. */
    void down() throws IOException, InterruptedException {
        stop();
        acceptor.join(); // its port is free once it stopped accepting
        for (Socket socket : connections) {
            socket.close();
        }
    }

    private void acceptLoop(ServerSocket listener) {
        while (!listener.isClosed()) {
            try {
                Socket socket = listener.accept();
                connections.add(socket);
                Thread connection = new Thread(() -> serve(socket), "standin-im-client");
                connection.setDaemon(true);
                connection.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String uid = null;
        DataOutputStream out = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            while (true) {
                Protocal p = Protocal.read(in);
                if (p.type == Protocal.LOGIN) {
                    boolean ok = p.from != null && p.from.equals(store.uidOf(p.dataContent));
                    new Protocal(Protocal.LOGIN_RESPONSE, "0", p.from, ok ? "0" : "1", p.fp).write(out);
                    if (ok) {
                        uid = p.from;
                        online.put(uid, out);
                        store.online.add(uid);
                        Map<String, Protocal> mine = pendingOf(uid);
                        Protocal[] waitingList;
                        synchronized (mine) {
                            waitingList = mine.values().toArray(new Protocal[0]);
                        }
                        for (Protocal waiting : waitingList) {
                            waiting.write(out);
                        }
                    }
                } else if (uid == null) {
                    return;
                } else if (p.type == Protocal.DATA) {
                    relay(uid, p, out);
                } else if (p.type == Protocal.ACK) {
                    pendingOf(uid).remove(p.fp);
                } else if (p.type == Protocal.LOGOUT) {
                    return;
                }
            }
        } catch (IOException ignored) {
            // connection closed
        } finally {
            connections.remove(socket);
            // a newer connection of the same user (logged in before this one's end arrived) stays
            if (uid != null && online.remove(uid, out)) {
                store.online.remove(uid);
            }
        }
    }

    /**
     * A message the server itself sends in from's name (a red packet or a transfer made over HTTP),
     * its content the app's way (the protobuf's bytes as ISO-8859-1 text, in UTF-8): relayed as
     * from's own; answers its server id.
     */
    String push(String from, String to, boolean group, Message.IMChatMessage.MessageType type, byte[] content) throws IOException {
        String fp = Protocal.genFingerPrint();
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder().setMsgId(fp).setCType(group ? Message.ChatType.GroupChat : Message.ChatType.SingleChat)
                .setMType(type).setFrom(from).setTo(to).setNick(String.valueOf(store.users.get(from).get("nickname")))
                .setContent(ByteString.copyFromUtf8(new String(content, StandardCharsets.ISO_8859_1))).setSendTime(System.currentTimeMillis()).build();
        return relay(from, new Protocal(Protocal.DATA, from, to, Base64.getEncoder().encodeToString(message.toByteArray()), fp), null);
    }

    private String relay(String from, Protocal p, DataOutputStream senderOut) throws IOException {
        Message.IMChatMessage message;
        try {
            message = Message.IMChatMessage.parseFrom(Base64.getDecoder().decode(p.dataContent));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            return null;
        }
        String sMsgId = store.nextId();
        message = message.toBuilder().setFrom(from).setSMsgId(sMsgId).build();
        Protocal forward = new Protocal(Protocal.DATA, from, p.to, Base64.getEncoder().encodeToString(message.toByteArray()), p.fp);
        forward.typeu = p.typeu;
        if (senderOut != null) {
            new Protocal(Protocal.ACK, "0", p.to, sMsgId, p.fp).write(senderOut);
        }
        if (message.getMType() != Message.IMChatMessage.MessageType.HaveReadMessage) {
            store.history.computeIfAbsent(Store.conversationKey(from, p.to, message.getCType() == Message.ChatType.GroupChat),
                    k -> Collections.synchronizedList(new ArrayList<>())).add(message);
        }
        for (String recipient : store.recipients(p.to, message.getCType() == Message.ChatType.GroupChat)) {
            if (recipient.equals(from)) {
                continue;
            }
            pendingOf(recipient).put(p.fp, forward);
            DataOutputStream out = online.get(recipient);
            if (out != null) {
                try {
                    forward.write(out);
                } catch (IOException e) {
                    online.remove(recipient, out);
                }
            }
        }
        return sMsgId;
    }

    /**
     * Sends a user a message of the server itself (from "0", a base64 IMServerMessage): at once
     * when online, kept like a chat message until acknowledged.
     */
    void sendServerMessage(Message.IMServerMessage message) {
        Protocal p = new Protocal(Protocal.DATA, "0", message.getTo(), Base64.getEncoder().encodeToString(message.toByteArray()), Protocal.genFingerPrint());
        pendingOf(message.getTo()).put(p.fp, p);
        DataOutputStream out = online.get(message.getTo());
        if (out != null) {
            try {
                p.write(out);
            } catch (IOException e) {
                online.remove(message.getTo(), out);
            }
        }
    }

    private Map<String, Protocal> pendingOf(String uid) {
        return pending.computeIfAbsent(uid, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }
}
