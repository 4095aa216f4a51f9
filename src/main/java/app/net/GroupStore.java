/*
 * Reads and writes the user's GroupBean rows through greenDAO, each row scoped by my_id so
 * accounts sharing a device keep separate lists. Saves stamp my_id onto the bean before an
 * insert-or-replace. The setting methods all go through update, which loads the row for gid and
 * uid, lets a lambda change one field and writes the row back, doing nothing when the row is
 * absent.
 */
package app.net;

import android.content.Context;

import com.greendao.GroupBeanDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.List;

/**
 * The signed-in user's groups as stored on the device: one row a group in the "group" table,
 * my_id = the user's uid, with the local flags (pinned, no prompt) and the settings the group
 * screens change.
 */
public class GroupStore {

    /**
     * Looked up from the application's DAO session on every call; no DAO is held here.
     */
    private static GroupBeanDao dao() {
        return (GroupBeanDao) BaseApplication.getInstance().getDaoSession().getDao(GroupBean.class);
    }

    /** The user's group gid, or null when the user is not in it. */
    public static GroupBean getGroup(String gid, String uid) {
        // unique() throws when more than one row matches, so at most one row per gid and my_id is
        // assumed.
        return dao().queryBuilder().where(GroupBeanDao.Properties.G_id.eq(gid),
                GroupBeanDao.Properties.My_id.eq(uid)).unique();
    }

    /** The current user's groups. */
    public static List<GroupBean> getAllGroups() {
        return dao().queryBuilder().where(GroupBeanDao.Properties.My_id.eq(StringUtils3.getCurrentUserUid())).list();
    }

    /** The messages of every chat, groups included, stand in one table, told apart by chat id. */
    public static String getTableName(String gid) {
        return "msg";
    }

    public static void saveGroup(GroupBean group, String uid) {
        // The caller's bean is changed in place, then written over any row with the same key.
        group.setMy_id(uid);
        dao().insertOrReplace(group);
    }

    public static void saveGroups(List<GroupBean> groups, String uid) {
        for (GroupBean group : groups) {
            group.setMy_id(uid);
        }
        // The whole batch is written in one transaction.
        dao().insertOrReplaceInTx(groups);
    }

    /** Records uid as in the group, saved as the server gave it. */
    public static void saveMember(GroupBean group, String uid) {
        // Set on the caller's bean before the save, so that object shows the membership too.
        group.setImIsInGroup("1");
        saveGroup(group, uid);
    }

    public static void removeGroup(GroupBean group) {
        dao().deleteByKey(group.getG_id());
    }

    /**
     * Deletes every stored group, including those of other accounts on the device.
     */
    public static void clear() {
        dao().deleteAll();
    }

    /** Changes the stored group through edit, when the user has it. */
    private static void update(String gid, String uid, Edit edit) {
        // Read-modify-write outside any transaction: the other fields go back as they were read.
        GroupBean group = getGroup(gid, uid);
        if (group != null) {
            edit.apply(group);
            dao().update(group);
        }
    }

    private interface Edit {
        void apply(GroupBean group);
    }

    /** Whole-group mute ("1" muted). */
    public static void saveMuteStatus(Context context, String gid, String status) {
        // This method and the two below always act for the signed-in user, while the update*
        // methods take the uid.
        update(gid, StringUtils3.getCurrentUserUid(), group -> group.setIs_group_chat(status));
    }

    /** Join verification ("1" the owner or an admin approves each join). */
    public static void saveGroupStatus(Context context, String gid, String status) {
        update(gid, StringUtils3.getCurrentUserUid(), group -> group.setIs_need_verify(status));
    }

    /** Private chat between members ("1" allowed). */
    public static void saveModifyStatus(Context context, String gid, String status) {
        update(gid, StringUtils3.getCurrentUserUid(), group -> group.setIs_private_chat(status));
    }

    public static void updateNoPromptStatus(String uid, String gid, String status) {
        update(gid, uid, group -> group.setMsg_no_prom(status));
    }

    public static void updateTopStatus(String uid, String gid, String status) {
        update(gid, uid, group -> group.setMsg_top(status));
    }

    public static void updateGroupName(String uid, String gid, String name) {
        update(gid, uid, group -> group.setG_name(name));
    }

    public static void updateGroupNickname(String uid, String gid, String nickname) {
        update(gid, uid, group -> group.setNickname_ingroup(nickname));
    }

    public static void updateAvatar(String gid, String fileName) {
        update(gid, StringUtils3.getCurrentUserUid(), group -> group.setG_avatar_file_name(fileName));
    }

    /** The owner is now ownerUid; the user who handed the group over keeps no role. */
    public static void updateOwner(Context context, String gid, String ownerUid, String ownerName) {
        // Read once, so the row lookup and the role check use the same uid; for example, when user
        // 5 hands the group to user 9, user 5's row gets role "0", and applied on user 9's device
        // the row gets "2".
        String uid = StringUtils3.getCurrentUserUid();
        update(gid, uid, group -> {
            group.setG_owner_user_uid(ownerUid);
            group.setG_owner_name(ownerName);
            group.setRole(uid.equals(ownerUid) ? "2" : "0");
        });
    }
}
