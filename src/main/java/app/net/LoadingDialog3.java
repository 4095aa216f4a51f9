/*
 * A dialog with the module_base loading layout; setMessage changes its one text line, which is
 * looked up once in the constructor.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.valdelor.module_base.R;

/**
 * The loading dialog of the base screens: a spinner and one line of text.
 */
public class LoadingDialog3 extends Dialog {

    private final TextView messageView;

    public LoadingDialog3(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading3);
        // Looked up after setContentView, since findViewById finds nothing before the layout is
        // set.
        messageView = findViewById(R.id.loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
