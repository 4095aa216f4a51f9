/*
 * Builds the group-announcement dialog in its constructor: it inflates the layout, fills in the
 * poster's name, the time and the text, and wires the confirm button.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valdelor.lite.R;

/**
 * A group announcement shown over the group chat: who posted it, when, and its text; the button
 * closes it.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context, String creatorName, String time, String content, String creatorId, String avatarFileName) {
        super(context);
        // The layout has to be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.dialog_group_notice);
        ((TextView) findViewById(R.id.notice_dialog_name)).setText(creatorName);
        ((TextView) findViewById(R.id.notice_dialog_time)).setText(time);
        ((TextView) findViewById(R.id.notice_dialog_content)).setText(content);
        // The confirm button only closes the dialog; it reports nothing back.
        findViewById(R.id.notice_dialog_confirm).setOnClickListener(v -> dismiss());
    }
}
