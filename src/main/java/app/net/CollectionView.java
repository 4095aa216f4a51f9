/*
 * Extends BaseView with the two outcomes of building the collection QR code, a bitmap or an error.
 */
package app.net;

import android.graphics.Bitmap;

/** View of the receive-money QR code screen: CollectionPresenter hands it the code or the failure. */
public interface CollectionView extends BaseView {
    void showQrCode(Bitmap bitmap);

    void showQrError();
}
