/*
 * Turns avatar file names into URLs. A bare name becomes the server base URL plus "file/" plus the
 * name, and a full URL passes through unchanged. A group's URL comes from the name that
 * AvatarDefaults keeps under its id.
 */
package app.net;

import android.text.TextUtils;

/**
 * Where avatars are: a stored avatar file is served by the server's file storage.
 */
public class AvatarManager {
    private static final AvatarManager INSTANCE = new AvatarManager();

    public static AvatarManager getInstance() {
        return INSTANCE;
    }

    /** The URL of an avatar file; a full URL is kept as it is, no file gives "". */
    public String getAvatarUrl(String fileName) {
        if (TextUtils.isEmpty(fileName) || fileName.contains("://")) {
            return fileName == null ? "" : fileName;
        }
        return ServerConfigManager.getInstance().getBaseUrl() + "file/" + fileName;
    }

    /** The URL of user uid's avatar file (its own, or the default one kept for that user). */
    public String getAvatarUrl(String uid, String fileName) {
        return getAvatarUrl(fileName);
    }

    /** The URL of group gid's avatar (the file last seen for the group). */
    public String getGroupAvatar(String gid) {
        return getAvatarUrl(AvatarDefaults.getInstance().getGroupDefaultAvatar(gid));
    }
}
