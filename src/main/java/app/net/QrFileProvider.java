/*
 * Every call returns the same path in the app's cache folder, which Android may clear when storage
 * runs low.
 */
package app.net;

import com.valdelor.module_base.app.BaseApplication;

import java.io.File;

/** Where the user's own QR code picture is written (one file, overwritten each time). */
public class QrFileProvider {
    private static final QrFileProvider INSTANCE = new QrFileProvider();

    public static QrFileProvider getInstance() {
        return INSTANCE;
    }

    public File getQrCodeFile() {
        // A new File object is made on each call, but it always points to the same name, so each
        // write replaces the previous picture.
        return new File(BaseApplication.getInstance().getCacheDir(), "my_qr_code.jpg");
    }
}
