/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by Maven Central): only the
 * members the app calls; decoding and encoding are done by the served zxing core.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/** The scanner view that reads codes with zxing. */
public class ZXingView extends QRCodeView {
    private Map<DecodeHintType, Object> hints = QRCodeDecoder.QR_CODE_HINTS;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets which barcodes are read; hintMap is used only with no type's own hints (ALL). */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        if (barcodeType == BarcodeType.ONLY_QR_CODE) {
            hints = QRCodeDecoder.QR_CODE_HINTS;
        } else {
            // Every other type takes hintMap, or an empty map, with which zxing tries all formats;
            // the library takes a caller's map only for CUSTOM.
            hints = hintMap != null ? hintMap : new EnumMap<>(DecodeHintType.class);
        }
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        return QRCodeDecoder.decode(bitmap, hints);
    }
}
