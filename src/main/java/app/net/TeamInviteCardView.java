/*
 * Its one callback hands the screen the finished QR code bitmap.
 */
package app.net;

import android.graphics.Bitmap;

/**
 * The team invitation card as its presenter sees it.
 */
public interface TeamInviteCardView extends BaseView {

    void showQrCode(Bitmap qrCode);
}
