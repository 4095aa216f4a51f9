/*
 * Handlers for the two actions of the phone-number screen.
 */
package app.net;

/** Clicks of the phone-number screen (activity_verify_phone_number). */
public interface PhoneNumberViewModel {

    void back();

    void next();
}
