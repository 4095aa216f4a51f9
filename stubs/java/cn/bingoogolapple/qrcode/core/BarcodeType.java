/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by Maven Central): only the
 * members the app calls; decoding and encoding are done by the served zxing core.
 */
package cn.bingoogolapple.qrcode.core;

/** Which barcodes a scanner looks for. */
public enum BarcodeType {
    /** Every format zxing reads. */
    ALL,
    /** QR codes only. */
    ONLY_QR_CODE
}
