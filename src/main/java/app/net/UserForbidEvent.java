/*
 * A plain event object carrying the one message string, which stays null until setMessage is
 * called.
 */
package app.net;

/**
 * Posted when the server reports the account as forbidden; message is the server's text.
 */
public class UserForbidEvent {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
