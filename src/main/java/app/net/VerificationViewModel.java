/*
 * The two click handlers the SMS-code layout binds: back and submit.
 */
package app.net;

/** Clicks of the SMS-code screen (activity_verification_code). */
public interface VerificationViewModel {

    void back();

    void submit();
}
