/*
 * Gives the Authorization header value by returning ApiClient.getToken2() unchanged.
 */
package app.net;

public class AuthUtils {

    /**
     * Authorization header value: the user's token.
     */
    public static String getAuthHeader() {
        return ApiClient.getToken2();
    }
}
