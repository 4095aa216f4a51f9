/*
 * Title-less dialog that fills dialog_action_qr with three things: an avatar loaded from
 * avatarPath, a name, and a QR image loaded from a local file. Its copy and save buttons are
 * routed to an optional listener, which the caller supplies and which decides what copying and
 * saving do.
 */
package app.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelor.lite.R;

/**
 * A QR card: avatar, name and the QR picture, with copy (the card's text) and save (the picture).
 */
public class ActionDialog extends Dialog {

    public interface DialogActionListener {
        void onCopy();

        void onSave();
    }

    private DialogActionListener listener;

    public ActionDialog(Activity activity, String avatarPath, String name, String qrCodePath) {
        super(activity);
        // requestWindowFeature must run before setContentView; Android throws
        // AndroidRuntimeException if a feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action_qr);
        ImageLoader.loadImage(activity, avatarPath, (ImageView) findViewById(R.id.iv_action_avatar));
        ((TextView) findViewById(R.id.tv_action_name)).setText(name);
        // qrCodePath must be non-null, because new File throws NullPointerException on null.
        ImageLoader.loadImage(activity, new java.io.File(qrCodePath), (ImageView) findViewById(R.id.iv_action_qr));
        // The listener is read at click time, so setActionListener may be called after
        // construction. Clicks made before any listener is set do nothing.
        findViewById(R.id.btn_action_copy).setOnClickListener(v -> { if (listener != null) listener.onCopy(); });
        findViewById(R.id.btn_action_save).setOnClickListener(v -> { if (listener != null) listener.onSave(); });
    }

    public void setActionListener(DialogActionListener listener) {
        this.listener = listener;
    }
}
