/*
 * ConfirmDialog pinned to the bottom of the screen, stretched to full width, with its height
 * following its content.
 */
package app.net;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 底部弹出的确认面板
 */
public class ActionSheetDialog extends ConfirmDialog {

    public ActionSheetDialog(@NonNull Context context, ConfirmDialogBuilder builder) {
        super(context, builder);
        // The window exists once the Dialog constructor returns, so gravity and size can be
        // changed right after super.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
