/*
 * Builds one FileBean per file directly inside the app's chat-file folder. Each bean gets the
 * file's name, path, raw and formatted size, extension type, timestamp, display time and month
 * heading.
 */
package app.net;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.FileBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The files the chats brought to this phone: those in the app's chat file folder. */
public class FileStore {

    /** Each file of the folder, headed by the month it came in. */
    public static List<FileBean> getAllFiles() {
        List<FileBean> list = new ArrayList<>();
        File[] files = new File(LiteApplication.getInstance().getFileDir()).listFiles();
        // A folder that is missing or cannot be listed yields an empty list.
        if (files == null) {
            return list;
        }
        // The formatters are made on each call because SimpleDateFormat is not safe to share
        // across threads.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat month = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        for (File file : files) {
            // Subfolders are skipped, not entered. The order is whatever listFiles returns,
            // unsorted.
            if (!file.isFile()) {
                continue;
            }
            FileBean bean = new FileBean();
            bean.setName(file.getName());
            bean.setPath(file.getPath());
            bean.setFileSize(file.length());
            bean.setSize(FileSizeHelper.formatSize(file.length()));
            bean.setType(FileTypeUtils.getFileType(file.getPath()));
            bean.setTimeStamp(file.lastModified());
            bean.setTime(time.format(new Date(file.lastModified())));
            // Files changed in the same month get the same heading text, which is what groups
            // them.
            bean.setHeadName(month.format(new Date(file.lastModified())));
            list.add(bean);
        }
        return list;
    }
}
