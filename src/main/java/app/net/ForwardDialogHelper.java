/*
 * Builds the forwarding dialogs. show turns each message into one preview line with
 * ForwardHelper.describe and opens a ForwardConfirmDialog with the names and the caller's
 * listener. createHintDialog only creates a ConfirmDialog4 around the unsupported-forward text;
 * the caller shows it.
 */
package app.net;

import android.app.Activity;
import android.content.Context;

import com.protoc.message.Message;
import com.valdelor.lite.R;

/**
 * The dialogs of forwarding: the confirmation before messages go to the picked chats, and the
 * hint that some picked messages cannot be forwarded.
 */
public class ForwardDialogHelper {

    /**
     * Called when send is tapped, with the trimmed added line (possibly empty) and the still open
     * dialog.
     */
    public interface OnSendListener {
        void onSend(String text, ForwardConfirmDialog dialog);
    }

    /** Shows the confirmation for the picked chats (their avatars and names) and the messages. */
    public static ForwardConfirmDialog show(Activity activity, String[] avatars, String[] names, OnSendListener listener, Message.IMChatMessage[] messages) {
        StringBuilder preview = new StringBuilder();
        for (Message.IMChatMessage message : messages) {
            // Lines are separated by newlines with none before the first, so three messages give
            // three lines and an empty array gives an empty preview.
            if (preview.length() > 0) {
                preview.append('\n');
            }
            preview.append(ForwardHelper.describe(message));
        }
        ForwardConfirmDialog dialog = new ForwardConfirmDialog(activity, names, preview, listener);
        dialog.show();
        // Returned already shown, so the caller can keep it to dismiss later.
        return dialog;
    }

    public static ConfirmDialog4 createHintDialog(Context context) {
        return new ConfirmDialog4(context, DialogFactory.create(context, context.getString(R.string.forward_unsupported_hint)));
    }
}
