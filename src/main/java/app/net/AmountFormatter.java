package app.net;

import android.content.Context;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts: the server counts in cents (fen), the screens show and take yuan with two
 * decimals.
 */
public class AmountFormatter {

    /** Cents as yuan text with two decimals: 12345 gives "123.45". */
    public static String formatAmount(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Cents sent as text, as formatAmount shows them; no text counts as 0. */
    public static String formatAmount(String cents) {
        return formatAmount(cents.isEmpty() ? 0 : Long.parseLong(cents));
    }

    /** Yuan text as typed (e.g. "1.5") as the cents text a request sends ("150"); extra decimals are cut. */
    public static String toCents(String yuan) {
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** Yuan text as typed, in cents for comparing with a balance; text that is no amount counts as 0. */
    public static double parseAmount(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long add(long cents, long moreCents) {
        return cents + moreCents;
    }

    /** Shows cents in view as yuan; nothing to show when either is missing. */
    public static void format(Context context, TextView view, String cents) {
        if (view != null && cents != null) {
            view.setText(formatAmount(cents));
        }
    }
}
