/*
 * QR card screen contract: the generated code arrives as a Bitmap, and a save ends in the drawn
 * card view or a failure.
 */
package app.net;

import android.graphics.Bitmap;
import android.view.View;

/**
 * View of the group QR card screen (GroupQrCodeActivity).
 */
public interface GroupQrCodeView extends BaseView {

    void showQrCode(Bitmap bitmap);

    /** The card to save is drawn (laid out, not shown). */
    void saveQrCodeSuccess(View card);

    void saveQrCodeFailed();
}
