/*
 * Hashes a file's whole content with the utilcode FileUtils MD5 and returns it as hex text.
 */
package app.net;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The name key of a file the chat uploads: the MD5 of its content, so one file always gets one
 * name.
 */
public class FileNameUtils {

    public static String getFileKey(File file) {
        return FileUtils.getFileMD5ToString(file);
    }
}
