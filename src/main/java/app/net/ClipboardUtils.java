/*
 * Wraps the system clipboard for plain text and for CardInfo invitation cards, which travel as
 * JSON text. fetchCardInfo reads and parses a card, saveCardInfo writes one, and clearCardInfo
 * overwrites the clipboard.
 */
package app.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.CardInfo;

import io.reactivex.observers.DisposableObserver;

/**
 * The clipboard: copying text, and the invitation card a user copied (see CardParser) that seeds
 * registration and the card login.
 */
public class ClipboardUtils {

    public static void copyToClipboard(Context context, String text) {
        clipboard(context).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Reads a card from the clipboard: onNext with it, or onComplete when there is none. */
    public static void fetchCardInfo(LifecycleOwner owner, Context context, DisposableObserver<CardInfo> observer) {
        ClipData clip = clipboard(context).getPrimaryClip();
        // Only the first item of the clip is read. A missing clip, an empty clip or an item
        // without text yields no card.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        String content = text == null ? "" : CardParser.getCardData(text.toString());
        // The observer gets exactly one call: onNext with no onComplete after it, onComplete when
        // nothing was found, or onError when the JSON does not parse.
        if (TextUtils.isEmpty(content)) {
            observer.onComplete();
            return;
        }
        try {
            observer.onNext(buildCardInfo(content, ""));
        } catch (Exception e) {
            observer.onError(e);
        }
    }

    public static CardInfo buildCardInfo(String content, String path) {
        // Gson throws on malformed JSON, and fetchCardInfo turns that into onError.
        CardInfo cardInfo = new Gson().fromJson(content, CardInfo.class);
        cardInfo.setPath(path);
        return cardInfo;
    }

    /** Puts the card back on the clipboard, for the next screen that reads it. */
    public static void saveCardInfo(CardInfo cardInfo) {
        copyToClipboard(Utils.getApp(), new Gson().toJson(cardInfo));
    }

    public static void clearCardInfo(Context context) {
        // Replaces the content with an empty text clip rather than removing the clip.
        clipboard(context).setPrimaryClip(ClipData.newPlainText("", ""));
    }

    /** The card type sent with a share token; a card without one is type 0. */
    public static String encodeCardType(String type) {
        // Example: null or "" becomes "0", and "3" stays "3".
        return TextUtils.isEmpty(type) ? "0" : type;
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
