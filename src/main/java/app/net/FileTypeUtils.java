/*
 * Takes the name after the last slash and returns what follows its last dot, in lower case.
 */
package app.net;

import java.util.Locale;

/** A file's type: its extension in lower case ("" when it has none). */
public class FileTypeUtils {

    public static String getFileType(String path) {
        // Examples: "a/b.JPG" gives "jpg", "x.tar.gz" gives "gz", and "dir.v2/readme" gives "".
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
