/*
 * Builds a picture URL through AvatarManager from the file name alone; size does not enter the
 * result.
 */
package app.net;

/** The URL of a stored picture on the object storage; the size code is kept by the storage as is. */
public class ImageUrlBuilder {

    public static String build(String fileName, int size) {
        return AvatarManager.getInstance().getAvatarUrl(fileName);
    }
}
