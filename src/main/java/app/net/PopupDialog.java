/*
 * Builds a vertical menu of three text rows in code; tapping a row closes the dialog and starts
 * that row's screen. The dialog window is pinned to the top end corner of the screen.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdelor.lite.shell.ShellAddFriendA;
import com.valdelor.lite.shell.ShellCreateGroupA;
import com.valdelor.lite.shell.ShellScanA;

/**
 * The "+" menu of the conversation list: start a group chat, add a friend, scan a code.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addItem(layout, "发起群聊", ShellCreateGroupA.class);
        addItem(layout, "添加朋友", ShellAddFriendA.class);
        addItem(layout, "扫一扫", ShellScanA.class);
        setContentView(layout);
        // END rather than RIGHT puts the window on the left in right-to-left layouts.
        getWindow().setGravity(Gravity.TOP | Gravity.END);
    }

    private void addItem(LinearLayout layout, String text, Class<?> screen) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setPadding(48, 32, 96, 32);
        // Dismisses before starting the screen, so the menu is already gone when the user comes
        // back.
        item.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), screen));
        });
        layout.addView(item);
    }
}
