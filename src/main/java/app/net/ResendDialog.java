/*
 * An OptionsPopup with no behaviour of its own: every constructor argument goes straight to the
 * parent.
 */
package app.net;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 重发消息的确认选项弹窗
 */
public class ResendDialog extends OptionsPopup {

    public ResendDialog(@NonNull Context context, List<String> items, String title, boolean showCancel) {
        super(context, items, title, showCancel);
    }
}
