/*
 * Starts the system content picker, from an activity or a fragment, for pictures or videos. The
 * chosen items come back to that screen's onActivityResult under the request code each method
 * passes.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

/** Opens the picture picker; the picked pictures come back to the screen's onActivityResult. */
public class EmojiNavigator {

    /** Pictures to add to the favourite stickers (request 1000). */
    public static void openAddEmoji(Activity activity) {
        // Uses the same request code 1000 as openGallery and the fragment picker, so the receiving
        // screen must tell them apart itself.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1000);
    }

    /** One picture, e.g. an avatar. */
    public static void navigate(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
    }

    /** Pictures and videos, several at once, to send in a chat (request 1000). */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"}).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, 1000);
    }

    /** One picture for a fragment (the Me tab's background); it comes back with request code 1000. */
    public static void openPhotoPickerForFragment(androidx.fragment.app.Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Started from the fragment so the result reaches the fragment's own onActivityResult.
        fragment.startActivityForResult(intent, 1000);
    }
}
