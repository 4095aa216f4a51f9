/*
 * A lazily made singleton tied to the application context. init stores the JSON of a login card in
 * content, and setCallback encodes that text into a 600-pixel QR bitmap on a new thread and
 * reports back on the main thread, so init has to come first or the callback gets onError.
 * decodeQr and saveToFile write PNG files through write, and parseCardInfo turns scanned JSON back
 * into a CardInfo.
 */
package app.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.CardInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * QR codes of accounts and cards: an account's login card as a QR picture (what the card login
 * reads back, see CardParser), saving a QR picture or view to a file, and reading a scanned card.
 */
public class QrCodeHelper {
    /**
     * The side, in pixels, of the square QR bitmap.
     */
    private static final int SIZE = 600;
    private static QrCodeHelper instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The last JSON set by init. It is shared by every caller of the singleton, so a later init
     * replaces what an earlier screen set.
     */
    private String content;

    private QrCodeHelper(Context context) {
        // Keeps the application context, so holding the singleton never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized QrCodeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QrCodeHelper(context);
        }
        return instance;
    }

    /**
     * Sets the account whose QR the next setCallback builds: a password-login card (type 1) of the
     * wallet address on its card's server (a card account keeps that host as its login card), or on
     * the current server.
     */
    public void init(Context context, String walletAddress, String loginCard) {
        Map<String, Object> card = new LinkedHashMap<>();
        // A null or empty loginCard falls back to the host of the current server URL; the key is
        // "sever", the same spelling CardInfo's setter uses.
        card.put("sever", TextUtils.isEmpty(loginCard) ? UrlSelector.resolveHost(UrlSelector.serverUrl()) : loginCard);
        card.put("type", 1);
        card.put("userid", walletAddress);
        // LinkedHashMap keeps the keys in insertion order, so the JSON always reads sever, type,
        // userid, as in {"sever":"host","type":1,"userid":"addr"}.
        content = new Gson().toJson(card);
    }

    /** Builds the QR of the account set by init off the main thread and reports it there. */
    public void setCallback(final QrCallback callback) {
        // content is read once here, so an init during encoding can't change the text reported
        // with the bitmap.
        final String text = content;
        new Thread(() -> {
            // Encoding runs on this new thread rather than the main one; null content skips
            // encoding and leads to onError.
            Bitmap bitmap = text == null ? null : QRCodeEncoder.syncEncodeQRCode(text, SIZE);
            main.post(() -> {
                if (bitmap == null) {
                    callback.onError();
                } else {
                    // On success the order is onContent, onBitmap, then onComplete; onComplete
                    // also follows onError.
                    callback.onContent(text);
                    callback.onBitmap(bitmap);
                }
                callback.onComplete();
            });
        }).start();
    }

    /** Writes a QR picture of the account with this wallet address to the app's files; its path. */
    public String decodeQr(Bitmap bitmap, String walletAddress) throws Exception {
        // getExternalFilesDir returns null when shared storage is unavailable, and then internal
        // files are used instead.
        File dir = context.getExternalFilesDir("qr");
        // Names the file by wallet address and the current time, so saves at different times make
        // separate files rather than overwriting one.
        File file = new File(dir == null ? context.getFilesDir() : dir, walletAddress + "_" + DateFormatUtils.now() + ".png");
        write(bitmap, file);
        return file.getAbsolutePath();
    }

    /** Draws the view (a QR card) to a picture and writes it to path. */
    public void saveToFile(View view, String path, QrCallback callback) {
        try {
            // A view not laid out yet has zero size, which createBitmap rejects; a minimum of 1 by
            // 1 avoids that exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File file = new File(path);
            write(bitmap, file);
            callback.onBitmap(bitmap);
            callback.onSaved(file.getAbsolutePath());
        } catch (Exception e) {
            // Any failure, whether in drawing or in writing, is reported only as onError;
            // onComplete is not called on this path.
            callback.onError();
        }
    }

    /** The card a scanned QR carries (JSON, see CardParser), or null when it is none. */
    public static CardInfo parseCardInfo(String cardData) {
        try {
            // Empty input and text that isn't valid JSON both give null instead of an exception.
            return TextUtils.isEmpty(cardData) ? null : new Gson().fromJson(cardData, CardInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static void write(Bitmap bitmap, File file) throws Exception {
        // Creates the folders the path needs; when they already exist, mkdirs just returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What building or saving a QR reports; each screen overrides what it needs. */
    public interface QrCallback {

        default void onContent(String content) {
        }

        default void onBitmap(Bitmap bitmap) {
        }

        default void onSaved(String path) {
        }

        default void onError() {
        }

        default void onComplete() {
        }
    }
}
