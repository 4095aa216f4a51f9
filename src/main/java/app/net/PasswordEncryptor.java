/*
 * Hashes a password to its MD5 string before it is sent anywhere.
 */
package app.net;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Passwords leave the app only as their MD5 digest (login, register, reset, verify).
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        // null is hashed as the empty string, so the method never fails on it.
        return EncryptUtils.encryptMD5ToString(password == null ? "" : password);
    }
}
