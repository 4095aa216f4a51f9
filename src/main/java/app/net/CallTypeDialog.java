/*
 * A dialog of three text rows built in code. Each row dismisses the dialog and then calls the
 * matching listener method.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.R;

/** The choice of a call: video, voice or cancel. */
public class CallTypeDialog extends Dialog {

    public interface CallSelectListener {
        void onVideoCall();

        void onVoiceCall();

        void onCancel();
    }

    private CallSelectListener listener;

    public CallTypeDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The lambdas read the listener when clicked, not when built, so setListener may be called
        // after construction.
        layout.addView(row(context, R.string.video_call, () -> listener.onVideoCall()));
        layout.addView(row(context, R.string.voice_call, () -> listener.onVoiceCall()));
        layout.addView(row(context, R.string.cancel, () -> listener.onCancel()));
        setContentView(layout);
    }

    private TextView row(Context context, int text, Runnable action) {
        TextView view = new TextView(context);
        view.setText(text);
        // The padding values are pixels, not dp.
        view.setPadding(48, 36, 48, 36);
        view.setOnClickListener(v -> {
            dismiss();
            // With no listener set, a click only dismisses the dialog.
            if (listener != null) {
                action.run();
            }
        });
        return view;
    }

    public void setListener(CallSelectListener listener) {
        this.listener = listener;
    }
}
