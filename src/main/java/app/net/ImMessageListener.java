/*
 * Turns IM connection events into the app's online flag, stored through ImAppCallbacks and posted
 * as an ImOnLineStatusEvent on the default EventBus. It also decodes incoming payloads: server
 * payloads go to the static ChatMessageEvent.handleServerMessage, and chat payloads go to the
 * event that ImClientManager passes on.
 */
package app.net;

import android.util.Base64;
import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;
import com.valdelor.lite.model.bus_event.ImOnLineStatusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Connection events and incoming data of the IM session: keeps the app's online flag and hands
 * chat messages to the session's ChatMessageEvent.
 */
public class ImMessageListener {
    private final ImAppCallbacks app;
    private ChatMessageEvent chatMessageEvent;

    public ImMessageListener(ImAppCallbacks app) {
        this.app = app;
    }

    public void setChatMessageEvent(ChatMessageEvent chatMessageEvent) {
        this.chatMessageEvent = chatMessageEvent;
    }

    public void onLoginResponse(int code) {
        // Only code 0 counts as logged in; any other code stores and posts offline.
        app.setOnLine(code == 0);
        postOnLine(code == 0);
    }

    public void onLinkClose(int code) {
        app.setOnLine(false);
        // The offline time is saved on every close, whatever the code.
        app.saveOffLineTime();
        postOnLine(false);
    }

    /**
     * dataContent is a base64 IMChatMessage, or from the server itself ("0") a base64
     * IMServerMessage (a notice or a payment notice); one that does not parse is dropped.
     */
    public void onReceiveMessage(String fp, String from, String dataContent, int typeu) {
        try {
            if ("0".equals(from)) {
                // Server messages are handled even when no chat event is set, since
                // handleServerMessage is static.
                ChatMessageEvent.handleServerMessage(Message.IMServerMessage.parseFrom(Base64.decode(dataContent, Base64.NO_WRAP)), true);
                return;
            }
            Message.IMChatMessage message = Message.IMChatMessage.parseFrom(Base64.decode(dataContent, Base64.NO_WRAP));
            // A chat message that arrives before a chat event is set is decoded and then dropped.
            if (chatMessageEvent != null) {
                chatMessageEvent.handle(message);
            }
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // Bad base64 makes Base64.decode throw IllegalArgumentException, and bad bytes make
            // parseFrom throw; both end here, with fp logged to name the message.
            Log.w("ImMessageListener", "IM消息解析失败: " + fp);
        }
    }

    private void postOnLine(boolean onLine) {
        EventBus.getDefault().post(new ImOnLineStatusEvent(onLine));
    }
}
