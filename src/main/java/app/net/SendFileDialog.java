/*
 * A title-less dialog over R.layout.dialog_send_file: the constructor wires both buttons,
 * setFileInfo fills the recipient name, the count-and-size line and the avatar, and
 * setOnSendListener registers who receives the typed message. Call setFileInfo before show() so
 * the fields are filled; send dismisses first and then reports the text together with the dialog
 * itself.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelor.lite.R;

/**
 * Asks before files go to a chat: who gets them (name and avatar), how many and how large, and a
 * message to go with them; send hands the message on, cancel closes.
 */
public class SendFileDialog extends Dialog {

    public interface OnSendListener {
        void onSend(String desc, SendFileDialog dialog);
    }

    private final Activity activity;
    private OnSendListener listener;

    public SendFileDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_send_file);
        findViewById(R.id.btn_send_file_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_send_file_send).setOnClickListener(v -> {
            // The text is read at click time and may be empty; nothing checks it before it is
            // passed on.
            String desc = ((EditText) findViewById(R.id.et_send_file_desc)).getText().toString();
            dismiss();
            // Without a listener the click only closes the dialog and the typed text is lost.
            if (listener != null) {
                listener.onSend(desc, this);
            }
        });
    }

    public void setFileInfo(int count, String size, String chatName, String headImagePath) {
        ((TextView) findViewById(R.id.tv_send_file_name)).setText(chatName);
        ((TextView) findViewById(R.id.tv_send_file_info)).setText(activity.getString(R.string.send_file_count, count, size));
        ImageLoader.loadImage(activity, headImagePath, (ImageView) findViewById(R.id.iv_send_file_head));
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }
}
