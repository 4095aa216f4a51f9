package app.net;

import java.io.File;

/**
 * The object-storage key of a file the chat uploads when the object storage is open: the file's
 * content key (lower case) as its folder, and its own name.
 */
public class FileUriUtils {

    public static String getFileUri(File file) {
        return FileNameUtils.getFileKey(file).toLowerCase() + "/" + file.getName();
    }
}
