/*
 * Uploads a list of picture files strictly one at a time through FileUploader, each as the report
 * file type, under the current user's uid and token. Each success appends the stored name and
 * starts the next upload from inside its callback. The first failure stops the chain and is
 * reported, and the names gathered so far are dropped.
 */
package app.net;

import com.valdelor.lite.model.bean.PicktureBean;
import com.valdelor.module_base.app.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads pictures one after another to the file storage and reports the stored names, joined by
 * commas, or the first failure.
 */
public class PictureUploader {
    /** The kind of file FileUploader names: a screenshot attached to a report. */
    private static final int TYPE_REPORT = 4;

    public interface UploadCallback {
        void onSuccess(String fileNames);

        void onFailure(String error);
    }

    public static void upload(List<PicktureBean> pictures, UploadCallback callback) {
        uploadFrom(pictures, 0, new ArrayList<>(), callback);
    }

    private static void uploadFrom(List<PicktureBean> pictures, int index, List<String> names, UploadCallback callback) {
        // Reached only after every picture has succeeded. An empty list reports an empty string at
        // once, and names [a.jpg, b.jpg] give "a.jpg,b.jpg".
        if (index == pictures.size()) {
            callback.onSuccess(String.join(",", names));
            return;
        }
        FileUploader.upload(BaseApplication.getInstance(), StringUtils3.getCurrentUserUid(), null, StringUtils3.getToken(),
                new File(pictures.get(index).getUrl()), TYPE_REPORT, (success, result) -> {
                    if (success) {
                        names.add(result);
                        uploadFrom(pictures, index + 1, names, callback);
                    } else {
                        // No further pictures are tried after a failure, and onSuccess is never
                        // called for this run.
                        callback.onFailure(result);
                    }
                });
    }
}
