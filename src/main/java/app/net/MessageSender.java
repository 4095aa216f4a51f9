/*
 * Gathers the app's sharing helpers: a QR card's JSON, an invitation card image built from that
 * JSON, a plain-text share, the pay-code bitmap delivered through an Rx emitter, and saving a
 * bitmap to the app's pictures. Results go back through MessageListener, with onSuccess then
 * onComplete on success and onError alone on failure. captureBitmap works differently: it returns
 * at once, and its bitmap reaches the emitter after the network call answers.
 */
package app.net;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.File;
import android.graphics.Bitmap;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.ObservableEmitter;

/**
 * Shares the app's cards: builds the content of a QR card and hands a card to the system's share
 * sheet.
 */
public class MessageSender {

    /**
     * Result channel of the share helpers. Success calls onSuccess and then onComplete; failure
     * calls only onError, so a caller must not wait for onComplete after an error.
     */
    public interface MessageListener {
        void onSuccess(String message);

        void onError(String message, Throwable error);

        void onComplete();
    }

    /**
     * The JSON card a QR code carries (read back by QrCodeHelper.parseCardInfo): its type (0 user,
     * 1 the user's team invitation, 2 team card, 3 group), the group or team id, and the team id or
     * invitation code; the user's wallet address and the server come with it.
     */
    public static String buildQrContent(String type, String gid, String teamId) {
        JsonObject card = new JsonObject();
        // type must be a decimal integer string, or parseInt throws NumberFormatException; "2" is
        // written as "type":2.
        card.addProperty("type", Integer.parseInt(type));
        // The keys are matched by name where the card is read back, so they keep their spelling,
        // sever included.
        card.addProperty("gid", gid);
        card.addProperty("teamID", teamId);
        card.addProperty("userid", BaseApplication.getInstance().getUserInfoBean().getWallet_address());
        card.addProperty("sever", ServerConfigManager.getInstance().getBaseUrl());
        return card.toString();
    }

    /**
     * Draws the team's invitation card (its QR code, which carries the team card, and the team
     * name under the app's name) into the app's pictures; the listener gets the file's path.
     */
    public static void saveInviteCard(Context context, String appName, String teamName, String teamId, MessageListener listener) {
        try {
            // The QR image goes to one fixed cache file, so each call overwrites the last one.
            File qrFile = new File(context.getCacheDir(), "invite_qr.png");
            try (FileOutputStream out = new FileOutputStream(qrFile)) {
                // Type 2 with gid "0" makes the team card. 400 is the encoder's bitmap size in
                // pixels. The quality value 100 does not matter for lossless PNG.
                QRCodeEncoder.syncEncodeQRCode(buildQrContent("2", "0", teamId), 400).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Runs only after the try block above has closed the stream, so the PNG is complete
            // when the card builder reads it.
            FileOpener.createInviteCard(appName, context, null, null, teamName, null, qrFile.getAbsolutePath(), null, new FileOpener.Callback() {
                @Override
                public void onSuccess(String saveImagePath) {
                    listener.onSuccess(saveImagePath);
                    listener.onComplete();
                }

                @Override
                public void onFailure(String errorMsg, Throwable throwable) {
                    listener.onError(errorMsg, throwable);
                }
            });
        } catch (IOException e) {
            // Only the QR file's write throws here; a card-building failure arrives through
            // onFailure instead.
            listener.onError(e.getMessage(), e);
        }
    }

    /** Shares a card (its non-empty texts, one a line) through the system's share sheet. */
    public static void send(LifecycleOwner owner, Context context, String title, String description,
                            String thumbnailUrl, String link, String target, MessageListener listener) {
        // Joins the non-empty texts with newlines. Title T, no description and link L give "T\nL";
        // if all three are empty the text is empty.
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, link}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        // NEW_TASK lets the chooser start from a context that is not an activity; title becomes
        // the chooser's heading.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Success is reported once the chooser starts, not after the user picks a target; target
        // is only handed back.
        listener.onSuccess(target);
        listener.onComplete();
    }

    /**
     * The user's receive-money code: the server gives the signed-in user a pay token, and the QR
     * code of the app id followed by that token (what the scanner reads as a pay code) goes to the
     * emitter. The code comes later, so null comes back.
     */
    public static Bitmap captureBitmap(ObservableEmitter<Bitmap> emitter) {
        // Subscribing starts the request. The emitter must stay open until one of the callbacks
        // below ends it.
        ApiClient.getInstance().postEwmToken(BaseApplication.getInstance().getUserInfoBean().getToken())
                .subscribe(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // App id and token are joined with no separator: app id A and token T give
                        // the content AT.
                        String content = LiteApplication.getInstance().getConfig().getAppId() + data.getData();
                        emitter.onNext(QRCodeEncoder.syncEncodeQRCode(content, 400));
                        // One onNext and then onComplete, so the subscriber gets exactly one
                        // bitmap on success.
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // A server error reaches the subscriber as an IOException with the
                        // server's message; the code is not passed on.
                        emitter.onError(new IOException(message));
                    }
                });
        return null;
    }

    /** Saves the receive-money card (or, without one, the bare code) into the app's pictures; the listener gets the file's path. */
    public static void saveImage(Context context, Bitmap qrBitmap, Bitmap cardBitmap, MessageListener listener) {
        // The millisecond timestamp in the name keeps repeated saves apart.
        File file = new File(context.getExternalFilesDir("Pictures"), "collection_" + System.currentTimeMillis() + ".png");
        // Creates the Pictures folder on first use. Its result is not checked, so a failed create
        // shows up as the stream's IOException.
        file.getParentFile().mkdirs();
        // Saves the card when one is given, otherwise the bare QR code.
        try (FileOutputStream out = new FileOutputStream(file)) {
            (cardBitmap != null ? cardBitmap : qrBitmap).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            listener.onError(e.getMessage(), e);
            return;
        }
        // Runs after the stream is closed, so the scan sees the whole file.
        FileShareHelper.scanFile(context, file, null);
        listener.onSuccess(file.getAbsolutePath());
        listener.onComplete();
    }
}
