package net.openmob.mobileimsdk.server.protocal;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the IM client library's protocol frame (net.openmob, not published): one packet
 * between an IM client and the IM server (the stand-in server in stubs/java/standin). On the wire
 * a frame is a 4-byte length followed by the frame as UTF-8 JSON.
 */
public class Protocal {
    public static final int LOGIN = 0;
    public static final int LOGIN_RESPONSE = 1;
    public static final int DATA = 2;
    public static final int ACK = 3;
    public static final int LOGOUT = 5;

    private static final Gson GSON = new Gson();

    /** One of the constants above. */
    public int type;
    public String from;
    public String to;
    /** LOGIN: the token; LOGIN_RESPONSE: the result code; DATA: the payload; ACK: the server message id. */
    public String dataContent;
    /** Fingerprint: the sender's id of a DATA packet, echoed by its ACK. */
    public String fp;
    public int typeu;

    public Protocal() {
    }

    public Protocal(int type, String from, String to, String dataContent, String fp) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.dataContent = dataContent;
        this.fp = fp;
    }

    public static String genFingerPrint() {
        return UUID.randomUUID().toString();
    }

    public void write(DataOutputStream out) throws IOException {
        byte[] bytes = GSON.toJson(this).getBytes(StandardCharsets.UTF_8);
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    public static Protocal read(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), Protocal.class);
    }
}
