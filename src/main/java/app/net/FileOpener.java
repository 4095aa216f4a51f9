/*
 * Holds two separate helpers. open hands an image file to an outside viewer through
 * FileShareHelper's content URI. createInviteCard paints a fixed 750×1200 layout onto a bitmap and
 * writes it out as a PNG. The card work runs on the calling thread and reports through Callback:
 * success with the saved path, or failure with the exception.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Opens a saved file in the app that shows its type, and draws invitation cards into image files.
 */
public class FileOpener {

    public interface Callback {
        void onSuccess(String saveImagePath);

        void onFailure(String errorMsg, Throwable throwable);
    }

    /** Shows the file (an image the app saved) in the phone's viewer. */
    public static void open(Context context, String path) {
        // The content URI plus the read grant lets the viewer open a file in the app's own
        // storage. NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(FileShareHelper.uriOf(context, new File(path)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Draws an invitation card: the background, the inviter's avatar, the team name and its
     * description, the QR code and the logo (image paths; a missing one is left out), under the
     * app's name, and saves it as a PNG in the app's pictures.
     */
    public static void createInviteCard(String appName, Context context, String bg, String avatarPath, String teamName,
                                        String desc, String erCode, String logo, Callback callback) {
        try {
            int width = 750, height = 1200;
            Bitmap card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(card);
            canvas.drawColor(Color.WHITE);
            // The background is stretched over the whole card after the white fill, so white shows
            // only when bg is missing or cannot be decoded.
            draw(canvas, bg, new Rect(0, 0, width, height));
            // Every box is centred on x = 375: the avatar is 120 px wide (315–435), the QR code
            // 400 px (175–575) and the logo 80 px (335–415).
            draw(canvas, avatarPath, new Rect(315, 80, 435, 200));
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.BLACK);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(40);
            // Null texts draw as empty. The app name further down reuses the 28 px size set for
            // the description.
            canvas.drawText(teamName == null ? "" : teamName, width / 2f, 270, text);
            text.setTextSize(28);
            canvas.drawText(desc == null ? "" : desc, width / 2f, 320, text);
            draw(canvas, erCode, new Rect(175, 380, 575, 780));
            draw(canvas, logo, new Rect(335, 820, 415, 900));
            canvas.drawText(appName == null ? "" : appName, width / 2f, 960, text);
            // getExternalFilesDir can return null when external storage is unavailable; the
            // exception that follows is reported through onFailure.
            File dir = context.getExternalFilesDir("Pictures");
            dir.mkdirs();
            // The millisecond timestamp gives each card its own file, so earlier cards are never
            // overwritten.
            File file = new File(dir, "invite_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                card.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            // Any failure, from drawing to writing, ends here, and onSuccess is not called.
            callback.onFailure(e.getMessage(), e);
        }
    }

    private static void draw(Canvas canvas, String path, Rect into) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image != null) {
            // A null source rectangle scales the whole image into the box, stretching it when the
            // ratios differ. A file that cannot be decoded is skipped.
            canvas.drawBitmap(image, null, into, null);
        }
    }
}
