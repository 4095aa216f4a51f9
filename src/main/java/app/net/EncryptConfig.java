/*
 * A single constant flag; because it is false, readers take the plain-text path.
 */
package app.net;

/**
 * Build switch for StringResourceEncryptor: the string resources that ship here are plain text,
 * so nothing is decoded when they are read.
 */
public class EncryptConfig {
    public static final boolean encryptedStrings = false;
}
