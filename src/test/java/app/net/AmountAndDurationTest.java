/*
 * Pins the conversions between cents and yuan text, and the countdown text format, with fixed
 * examples.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money and countdown rules that the wallet, red packet and group-mute screens show and send. */
public class AmountAndDurationTest {

    @Test
    public void amountsGoBetweenYuanTextAndCents() {
        assertEquals("123.45", AmountFormatter.formatAmount(12345));
        assertEquals("0.05", AmountFormatter.formatAmount(5));
        assertEquals("150", AmountFormatter.toCents("1.5"));
        // Surrounding spaces are trimmed and digits past the second decimal are dropped, not
        // rounded: 1.999 yields 199 cents, not 200.
        assertEquals("199", AmountFormatter.toCents(" 1.999 "));
        // parseAmount gives cents as a double, so 1.50 reads as 150.0 and empty text reads as
        // zero.
        assertEquals(150.0, AmountFormatter.parseAmount("1.50"), 0);
        assertEquals(0.0, AmountFormatter.parseAmount(""), 0);
    }

    @Test
    public void muteCountdownShowsFromItsLargestUnit() {
        // One day, one hour and five seconds: the zero minutes still appear once a larger unit has
        // started the text, and units are day, hour, minute and second.
        assertEquals("1天1小时0分5秒", TimeUtils.formatDuration((86400 + 3600 + 5) * 1000L));
        assertEquals("59分59秒", TimeUtils.formatDuration(3599_000L));
        // Under one second there is no unit to show, so 999 ms formats as empty text.
        assertEquals("", TimeUtils.formatDuration(999));
    }
}
