/*
 * Forwards each click, with the clicked view, to MeFragment.onQrCodeEvent; the listener keeps no
 * state of its own.
 */
package app.net;

import android.view.View;

import com.valdelor.lite.view.personal_info.MeFragment;

/** The Me tab's "my QR code" row. */
public class QrCodeClickListener implements View.OnClickListener {
    private final MeFragment fragment;

    public QrCodeClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onQrCodeEvent(v);
    }
}
