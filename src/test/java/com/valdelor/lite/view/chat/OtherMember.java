/*
 * Acts as a second client outside the app. It creates an account in the server's store, opens a
 * raw socket to the IM port and logs in with a token the store issues. It then writes and reads
 * Protocal frames whose data is a Base64-encoded protobuf IMChatMessage. The sending methods wait
 * on the same stream for the server's ACK, so calls on one instance must not overlap, while
 * receive acks DATA frames and drops the rest. The HTTP helpers post JSON to the server's API, and
 * close shuts only the socket, leaving the account in the store.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.lite.Screens;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** Another member's app on the stand-in server: a new group through its API, group messages over its IM. */
public class OtherMember implements AutoCloseable {
    /**
     * The account's uid from the store, used as the sender of every frame and as the first member
     * of any group made here.
     */
    public final String uid;
    /**
     * A single socket carries every frame both ways; in and out wrap its two streams.
     */
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    /** A new account, logged in to IM. */
    public OtherMember(StandInServer server, String userName) throws Exception {
        // addAccount returns the new account's uid.
        uid = server.store.addAccount(userName, "86", "", "");
        socket = new Socket("127.0.0.1", server.imPort());
        // A blocking read that gets nothing for 15 s throws SocketTimeoutException, so the test
        // fails instead of hanging.
        socket.setSoTimeout(15000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        // The token is issued straight from the store's entry for this uid, without a login call
        // to the API.
        String token = (String) server.store.issueToken(server.store.users.get(uid)).get("token");
        new Protocal(Protocal.LOGIN, uid, "0", token, Protocal.genFingerPrint()).write(out);
        // The constructor fails unless the server's first reply carries "0" as its data.
        assertEquals("0", Protocal.read(in).dataContent);
    }

    /** A group of this member and the given users, made through the server's API. */
    public String createGroup(StandInServer server, String... uids) throws Exception {
        // The owner is listed first in groupMemberParams, then each given uid; with uids {demo}
        // the list is [{userUid: this uid}, {userUid: demo}].
        List<Map<String, Object>> params = new ArrayList<>(List.of(new LinkedHashMap<>(Map.of("userUid", uid))));
        for (String member : uids) {
            params.add(new LinkedHashMap<>(Map.of("userUid", member)));
        }
        Map<String, Object> body = new LinkedHashMap<>(Map.of("ownerUid", uid, "groupMemberParams", params));
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/postMembers").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body2 = connection.getOutputStream()) {
            body2.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection's getInputStream throws on an error status, so a failed call ends
        // here; otherwise data.groupId is returned.
        Map<?, ?> answer = new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        return (String) ((Map<?, ?>) answer.get("data")).get("groupId");
    }

    /** A call to the server's API as this member's app makes it; answers its JSON. */
    public Map<?, ?> post(StandInServer server, String path, Map<String, Object> body) throws Exception {
        // Same request as in createGroup, but the whole parsed JSON map is returned.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    /** This member asks user uid to be friends and uid agrees. */
    public void befriend(StandInServer server, String uid) throws Exception {
        // The second call agrees on behalf of the other user, with the two uids swapped, so the
        // friendship is made from both sides.
        post(server, "api/addFriend", Map.of("userUid", this.uid, "friendUserUid", uid, "desc", "hi", "friendAddType", "0"));
        post(server, "api/agreeFriend", Map.of("userUid", uid, "friendUserUid", this.uid));
    }

    /** Sends a group message of this type and content. */
    public void send(String gid, int type, String content) throws Exception {
        // One fingerprint serves as both the message id and the frame's fp.
        String fp = Protocal.genFingerPrint();
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder().setMsgId(fp).setCType(Message.ChatType.GroupChat)
                .setMTypeValue(type).setFrom(uid).setTo(gid).setNick("bob").setGName("周末群")
                .setContent(ByteString.copyFromUtf8(content)).setSendTime(System.currentTimeMillis()).build();
        new Protocal(Protocal.DATA, uid, gid, Base64.getEncoder().encodeToString(message.toByteArray()), fp).write(out);
        // The very next frame must be the ACK; any other frame arriving first fails the assertion,
        // unlike sendTo.
        assertEquals(Protocal.ACK, Protocal.read(in).type);
    }

    /** Sends a one-to-one message of this type number and content (messages to this member meanwhile are taken). */
    public void sendTo(String to, int type, String content) throws Exception {
        String fp = Protocal.genFingerPrint();
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder().setMsgId(fp).setCType(Message.ChatType.SingleChat)
                .setMTypeValue(type).setFrom(uid).setTo(to).setNick("alice")
                .setContent(ByteString.copyFromUtf8(content)).setSendTime(System.currentTimeMillis()).build();
        new Protocal(Protocal.DATA, uid, to, Base64.getEncoder().encodeToString(message.toByteArray()), fp).write(out);
        // Every frame before the server's ACK is acked back with its own fp and dropped; the loop
        // ends at the first ACK.
        for (Protocal p = Protocal.read(in); p.type != Protocal.ACK; p = Protocal.read(in)) {
            new Protocal(Protocal.ACK, uid, "0", "", p.fp).write(out); // the open chat's read receipt may come first
        }
    }

    /** Tells user to that this member read the message with fingerprint fp, as the app's open chat does. */
    public void read(String to, String fp) throws Exception {
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder().setMsgId(fp).setCType(Message.ChatType.SingleChat)
                .setMType(Message.IMChatMessage.MessageType.HaveReadMessage).setFrom(uid).setTo(to).setSendTime(System.currentTimeMillis()).build();
        new Protocal(Protocal.DATA, uid, to, Base64.getEncoder().encodeToString(message.toByteArray()), fp).write(out);
    }

    /** Sends a one-to-one text (its content a TextMsgContent, as the app writes it) to user to. */
    public void sendText(String to, String text) throws Exception {
        // The content is Gson's JSON of a TextMsgContent holding the text, the form the app
        // writes.
        TextMsgContent body = new TextMsgContent();
        body.setContent(text);
        String fp = Protocal.genFingerPrint();
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder().setMsgId(fp).setCType(Message.ChatType.SingleChat)
                .setMType(Message.IMChatMessage.MessageType.TextMessage).setFrom(uid).setTo(to).setNick("alice")
                .setContent(ByteString.copyFromUtf8(new Gson().toJson(body))).setSendTime(System.currentTimeMillis()).build();
        new Protocal(Protocal.DATA, uid, to, Base64.getEncoder().encodeToString(message.toByteArray()), fp).write(out);
        // The same strict wait for an ACK as in the group send.
        assertEquals(Protocal.ACK, Protocal.read(in).type);
    }

    /** Sends a one-to-one message of this type (messages to this member meanwhile are taken); its content as the app puts it (a protobuf's bytes as ISO-8859-1 text, in UTF-8). */
    public void send(String to, Message.IMChatMessage.MessageType type, byte[] content) throws Exception {
        // ISO-8859-1 maps each byte to one char, so no byte is lost on the way in; sendTo then
        // stores the string as UTF-8, so a byte 0xE9 becomes 'é' and goes out as C3 A9.
        sendTo(to, type.getNumber(), new String(content, StandardCharsets.ISO_8859_1));
    }

    /** Waits, the app's looper running (it sends from there too), until the app's connection has data for this phone. */
    public static void awaitData(InputStream in) throws InterruptedException {
        // Screens.await polls the condition while the app's looper runs; available() above zero
        // means at least one byte is buffered. The IOException is wrapped because the lambda may
        // not throw it.
        Screens.await(() -> {
            try {
                return in.available() > 0;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The next message this member's app gets. */
    public Message.IMChatMessage receive() throws Exception {
        // Each pass waits for data and reads one frame; a DATA frame is acked by its fp and
        // decoded, any other frame is dropped and the loop goes on.
        while (true) {
            awaitData(in);
            Protocal p = Protocal.read(in);
            if (p.type == Protocal.DATA) {
                new Protocal(Protocal.ACK, uid, "0", "", p.fp).write(out);
                return Message.IMChatMessage.parseFrom(Base64.getDecoder().decode(p.dataContent));
            }
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
