/*
 * Keeps one avatar file name per id in the private SharedPreferences file "avatar_defaults", with
 * users and groups sharing the same keys. Saves come from friend, user and group beans. Reads
 * return the stored name, or build its URL through AvatarManager. Saves skip null or empty names,
 * so a stored avatar is replaced only by a real one.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

/**
 * The last known avatar file of each user and group, kept on the device, so that an avatar can be
 * shown for someone who is not (or no longer) in the friend or group tables.
 */
public class AvatarDefaults {
    private static final AvatarDefaults INSTANCE = new AvatarDefaults();

    public static AvatarDefaults getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("avatar_defaults", Context.MODE_PRIVATE);
    }

    /** The avatar file last seen for the user uid; "" when none is known. */
    public String getDefaultAvatar(String uid) {
        // String.valueOf turns a null uid into the key "null" rather than passing null to
        // getString.
        return prefs().getString(String.valueOf(uid), "");
    }

    /** The avatar file last seen for the group gid, kept under its id as a user's is; "" when none is known. */
    public String getGroupDefaultAvatar(String gid) {
        return getDefaultAvatar(gid);
    }

    /** The URL of the avatar file last seen for the user uid; "" when none is known. */
    public String getAvatarUrl(String uid) {
        return AvatarManager.getInstance().getAvatarUrl(getDefaultAvatar(uid));
    }

    public void saveAvatarFileName(String uid, String fileName) {
        if (uid != null && fileName != null && !fileName.isEmpty()) {
            // apply writes to disk in the background, while the in-memory value is visible to the
            // next read at once.
            prefs().edit().putString(uid, fileName).apply();
        }
    }

    public void saveAvatar(FriendBean friend) {
        saveAvatarFileName(friend.getUser_uid(), friend.getUserAvatarFileName());
    }

    public void cacheUserInfo(UserInfoBean user) {
        saveAvatarFileName(user.getUser_uid(), user.getUserAvatarFileName());
    }

    /** The group screens read a group's avatar by getDefaultAvatar(gid) too. */
    public void saveGroupBean(GroupBean group) {
        saveAvatarFileName(group.getG_id(), group.getG_avatar_file_name());
    }
}
