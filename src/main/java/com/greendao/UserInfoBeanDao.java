/*
 * Maps UserInfoBean objects to rows of the SQLite table "account" for greenDAO's AbstractDao, with
 * a primitive long key stored in the "_id" column. Five places describe the same 39 columns in the
 * same order: the Properties ordinals, the column list in createTable, the bind indexes in both
 * bindValues overloads, and the cursor offsets in both readEntity methods. Ordinal n is cursor
 * column offset + n and bind parameter n + 1. For a write, AbstractDao binds an entity into a
 * reused statement with bindValues and, after an insert, passes the new row id to
 * updateKeyAfterInsert; for a read it turns cursor rows back into beans with readKey and
 * readEntity. Adding, removing or reordering a field means changing all five places together, and
 * the schema of any existing database as well.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.net.DaoSession;

/**
 * DAO for table "account".
 */
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * createTable and dropTable write the name "account" literally in their SQL instead of using
     * this constant, so renaming the table means changing those strings too.
     */
    public static final String TABLENAME = "account";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key (the true flag) and maps field id to column "_id".
         * Every ordinal equals the cursor offset read by readEntity and is one less than the bind
         * index used in bindValues; for example Nickname, ordinal 1, is read at offset + 1 and
         * bound at parameter 2.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property User_psw = new Property(2, String.class, "user_psw", false, "USER_PSW");
        public final static Property User_phone = new Property(3, String.class, "user_phone", false, "USER_PHONE");
        public final static Property User_sex = new Property(4, String.class, "user_sex", false, "USER_SEX");
        public final static Property Parent_id = new Property(5, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Wallet_address = new Property(6, String.class, "wallet_address", false, "WALLET_ADDRESS");
        public final static Property Area_code = new Property(7, String.class, "area_code", false, "AREA_CODE");
        public final static Property Code = new Property(8, String.class, "code", false, "CODE");
        public final static Property Login_card = new Property(9, String.class, "login_card", false, "LOGIN_CARD");
        public final static Property Team_id = new Property(10, String.class, "team_id", false, "TEAM_ID");
        public final static Property Is_new_message_notice = new Property(11, String.class, "is_new_message_notice", false, "IS_NEW_MESSAGE_NOTICE");
        public final static Property Is_shake_notice = new Property(12, String.class, "is_shake_notice", false, "IS_SHAKE_NOTICE");
        public final static Property Is_voice_notice = new Property(13, String.class, "is_voice_notice", false, "IS_VOICE_NOTICE");
        public final static Property Parent_name = new Property(14, String.class, "parent_name", false, "PARENT_NAME");
        /**
         * Field allowAddFriends is stored in column "allow_add_friends_boolean", unlike the
         * upper-case names of the other columns, while the String field allow_add_friends at
         * ordinal 16 has its own column ALLOW_ADD_FRIENDS; queries should go through this Property
         * rather than a guessed column name.
         */
        public final static Property AllowAddFriends = new Property(15, boolean.class, "allowAddFriends", false, "allow_add_friends_boolean");
        public final static Property Allow_add_friends = new Property(16, String.class, "allow_add_friends", false, "ALLOW_ADD_FRIENDS");
        public final static Property Forbid_time = new Property(17, String.class, "forbid_time", false, "FORBID_TIME");
        public final static Property Latest_login_ip = new Property(18, String.class, "latest_login_ip", false, "LATEST_LOGIN_IP");
        public final static Property Latest_login_time = new Property(19, String.class, "latest_login_time", false, "LATEST_LOGIN_TIME");
        /**
         * liveStatus, man (ordinal 21) and online (ordinal 25) are primitives like
         * allowAddFriends, so their columns are INTEGER NOT NULL and bindValues binds them every
         * time instead of leaving them NULL.
         */
        public final static Property LiveStatus = new Property(20, int.class, "liveStatus", false, "LIVE_STATUS");
        public final static Property Man = new Property(21, boolean.class, "man", false, "MAN");
        public final static Property MaxFriend = new Property(22, String.class, "maxFriend", false, "MAX_FRIEND");
        public final static Property My_team_id = new Property(23, String.class, "my_team_id", false, "MY_TEAM_ID");
        public final static Property Team_name = new Property(24, String.class, "team_name", false, "TEAM_NAME");
        public final static Property Online = new Property(25, boolean.class, "online", false, "ONLINE");
        public final static Property Register_time = new Property(26, String.class, "register_time", false, "REGISTER_TIME");
        public final static Property Token = new Property(27, String.class, "token", false, "TOKEN");
        public final static Property UserAvatarFileName = new Property(28, String.class, "userAvatarFileName", false, "USER_AVATAR_FILE_NAME");
        public final static Property UserDesc = new Property(29, String.class, "userDesc", false, "USER_DESC");
        public final static Property UserType = new Property(30, String.class, "userType", false, "USER_TYPE");
        public final static Property User_background_file = new Property(31, String.class, "user_background_file", false, "USER_BACKGROUND_FILE");
        public final static Property User_mail = new Property(32, String.class, "user_mail", false, "USER_MAIL");
        /**
         * This is the column covered by the unique index IDX_account_USER_UID that createTable
         * builds.
         */
        public final static Property User_uid = new Property(33, String.class, "user_uid", false, "USER_UID");
        public final static Property User_uuid = new Property(34, String.class, "user_uuid", false, "USER_UUID");
        public final static Property WhatsUp = new Property(35, String.class, "whatsUp", false, "WHATS_UP");
        public final static Property CarHost = new Property(36, String.class, "carHost", false, "CAR_HOST");
        public final static Property UserName = new Property(37, String.class, "userName", false, "USER_NAME");
        /**
         * Ordinal 38 is the last column; a new property would take ordinal 39, bind index 40 and
         * cursor offset 39.
         */
        public final static Property VerificationCode = new Property(38, String.class, "verificationCode", false, "VERIFICATION_CODE");
    }

    /**
     * Builds the DAO from the table configuration alone, with no DaoSession attached.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the owning DaoSession to AbstractDao along with the configuration.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same "IF NOT EXISTS " guard is added to both the table and the index statement, so
        // calling with true on a database that already has them changes nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the field types: every String field is nullable TEXT, while the id,
        // the three booleans and liveStatus are INTEGER NOT NULL. In SQLite an INTEGER PRIMARY KEY
        // column is the rowid, so the row id an insert returns is this key, and AUTOINCREMENT
        // keeps ids of deleted rows from being handed out again. The unique index built next makes
        // an insert fail when another row already holds the same non-null USER_UID; SQLite still
        // lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"account\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"USER_PSW\" TEXT," + // 2: user_psw
                "\"USER_PHONE\" TEXT," + // 3: user_phone
                "\"USER_SEX\" TEXT," + // 4: user_sex
                "\"PARENT_ID\" TEXT," + // 5: parent_id
                "\"WALLET_ADDRESS\" TEXT," + // 6: wallet_address
                "\"AREA_CODE\" TEXT," + // 7: area_code
                "\"CODE\" TEXT," + // 8: code
                "\"LOGIN_CARD\" TEXT," + // 9: login_card
                "\"TEAM_ID\" TEXT," + // 10: team_id
                "\"IS_NEW_MESSAGE_NOTICE\" TEXT," + // 11: is_new_message_notice
                "\"IS_SHAKE_NOTICE\" TEXT," + // 12: is_shake_notice
                "\"IS_VOICE_NOTICE\" TEXT," + // 13: is_voice_notice
                "\"PARENT_NAME\" TEXT," + // 14: parent_name
                "\"allow_add_friends_boolean\" INTEGER NOT NULL ," + // 15: allowAddFriends
                "\"ALLOW_ADD_FRIENDS\" TEXT," + // 16: allow_add_friends
                "\"FORBID_TIME\" TEXT," + // 17: forbid_time
                "\"LATEST_LOGIN_IP\" TEXT," + // 18: latest_login_ip
                "\"LATEST_LOGIN_TIME\" TEXT," + // 19: latest_login_time
                "\"LIVE_STATUS\" INTEGER NOT NULL ," + // 20: liveStatus
                "\"MAN\" INTEGER NOT NULL ," + // 21: man
                "\"MAX_FRIEND\" TEXT," + // 22: maxFriend
                "\"MY_TEAM_ID\" TEXT," + // 23: my_team_id
                "\"TEAM_NAME\" TEXT," + // 24: team_name
                "\"ONLINE\" INTEGER NOT NULL ," + // 25: online
                "\"REGISTER_TIME\" TEXT," + // 26: register_time
                "\"TOKEN\" TEXT," + // 27: token
                "\"USER_AVATAR_FILE_NAME\" TEXT," + // 28: userAvatarFileName
                "\"USER_DESC\" TEXT," + // 29: userDesc
                "\"USER_TYPE\" TEXT," + // 30: userType
                "\"USER_BACKGROUND_FILE\" TEXT," + // 31: user_background_file
                "\"USER_MAIL\" TEXT," + // 32: user_mail
                "\"USER_UID\" TEXT," + // 33: user_uid
                "\"USER_UUID\" TEXT," + // 34: user_uuid
                "\"WHATS_UP\" TEXT," + // 35: whatsUp
                "\"CAR_HOST\" TEXT," + // 36: carHost
                "\"USER_NAME\" TEXT," + // 37: userName
                "\"VERIFICATION_CODE\" TEXT);"); // 38: verificationCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_account_USER_UID ON \"account\"" +
                " (\"USER_UID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is skipped instead of raising an error; SQLite drops a
        // table's indexes along with it, so IDX_account_USER_UID needs no DROP of its own.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"account\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database wrapper; the SQLiteStatement overload below
     * must bind the same values at the same indexes.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Statements are reused from entity to entity and null Strings are skipped rather than
        // bound, so without this clear a null field would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
        // The key is a primitive long, so parameter 1 is bound on every call.
        stmt.bindLong(1, entity.getId());
 
        // Each String field follows one pattern: read the getter, bind it at ordinal + 1 only when
        // non-null, and otherwise leave the cleared parameter, which SQLite stores as NULL. For
        // example, a null nickname leaves parameter 2 unbound, and the row gets NULL in NICKNAME.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String user_psw = entity.getUser_psw();
        if (user_psw != null) {
            stmt.bindString(3, user_psw);
        }
 
        String user_phone = entity.getUser_phone();
        if (user_phone != null) {
            stmt.bindString(4, user_phone);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(5, user_sex);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(6, parent_id);
        }
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(7, wallet_address);
        }
 
        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(8, area_code);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
 
        String login_card = entity.getLogin_card();
        if (login_card != null) {
            stmt.bindString(10, login_card);
        }
 
        String team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindString(11, team_id);
        }
 
        String is_new_message_notice = entity.getIs_new_message_notice();
        if (is_new_message_notice != null) {
            stmt.bindString(12, is_new_message_notice);
        }
 
        String is_shake_notice = entity.getIs_shake_notice();
        if (is_shake_notice != null) {
            stmt.bindString(13, is_shake_notice);
        }
 
        String is_voice_notice = entity.getIs_voice_notice();
        if (is_voice_notice != null) {
            stmt.bindString(14, is_voice_notice);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(15, parent_name);
        }
        // A boolean is written as 1 or 0 into its INTEGER NOT NULL column; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(16, entity.getAllowAddFriends() ? 1L: 0L);
 
        String allow_add_friends = entity.getAllow_add_friends();
        if (allow_add_friends != null) {
            stmt.bindString(17, allow_add_friends);
        }
 
        String forbid_time = entity.getForbid_time();
        if (forbid_time != null) {
            stmt.bindString(18, forbid_time);
        }
 
        String latest_login_ip = entity.getLatest_login_ip();
        if (latest_login_ip != null) {
            stmt.bindString(19, latest_login_ip);
        }
 
        String latest_login_time = entity.getLatest_login_time();
        if (latest_login_time != null) {
            stmt.bindString(20, latest_login_time);
        }
        // The int liveStatus is widened to long for binding; readEntity reads it back with getInt.
        stmt.bindLong(21, entity.getLiveStatus());
        // Same 1/0 encoding as parameter 16, here for man at parameter 22.
        stmt.bindLong(22, entity.getMan() ? 1L: 0L);
 
        // The local is named after the Property constant but holds field maxFriend, bound to
        // column MAX_FRIEND at parameter 23.
        String MaxFriend = entity.getMaxFriend();
        if (MaxFriend != null) {
            stmt.bindString(23, MaxFriend);
        }
 
        String my_team_id = entity.getMy_team_id();
        if (my_team_id != null) {
            stmt.bindString(24, my_team_id);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(25, team_name);
        }
        // online uses the same 1/0 encoding, at parameter 26.
        stmt.bindLong(26, entity.getOnline() ? 1L: 0L);
 
        String register_time = entity.getRegister_time();
        if (register_time != null) {
            stmt.bindString(27, register_time);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(28, token);
        }
 
        String userAvatarFileName = entity.getUserAvatarFileName();
        if (userAvatarFileName != null) {
            stmt.bindString(29, userAvatarFileName);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(30, userDesc);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(31, userType);
        }
 
        String user_background_file = entity.getUser_background_file();
        if (user_background_file != null) {
            stmt.bindString(32, user_background_file);
        }
 
        String user_mail = entity.getUser_mail();
        if (user_mail != null) {
            stmt.bindString(33, user_mail);
        }
 
        // Parameter 34 is USER_UID, the uniquely indexed column, so binding a value that another
        // row already holds makes the statement fail with a constraint error.
        String user_uid = entity.getUser_uid();
        if (user_uid != null) {
            stmt.bindString(34, user_uid);
        }
 
        String user_uuid = entity.getUser_uuid();
        if (user_uuid != null) {
            stmt.bindString(35, user_uuid);
        }
 
        String WhatsUp = entity.getWhatsUp();
        if (WhatsUp != null) {
            stmt.bindString(36, WhatsUp);
        }
 
        String CarHost = entity.getCarHost();
        if (CarHost != null) {
            stmt.bindString(37, CarHost);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(38, UserName);
        }
 
        // Parameter 39 is the highest index bound, so the statement must carry 39 placeholders in
        // this column order.
        String VerificationCode = entity.getVerificationCode();
        if (VerificationCode != null) {
            stmt.bindString(39, VerificationCode);
        }
    }

    /**
     * Binds exactly as the Database overload above does, but into a plain Android SQLiteStatement;
     * indexes and null handling must stay in step with it.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Needed for the same reason as in the other overload: null fields are skipped, so values
        // bound for an earlier entity would otherwise survive.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String user_psw = entity.getUser_psw();
        if (user_psw != null) {
            stmt.bindString(3, user_psw);
        }
 
        String user_phone = entity.getUser_phone();
        if (user_phone != null) {
            stmt.bindString(4, user_phone);
        }
 
        String user_sex = entity.getUser_sex();
        if (user_sex != null) {
            stmt.bindString(5, user_sex);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(6, parent_id);
        }
 
        String wallet_address = entity.getWallet_address();
        if (wallet_address != null) {
            stmt.bindString(7, wallet_address);
        }
 
        String area_code = entity.getArea_code();
        if (area_code != null) {
            stmt.bindString(8, area_code);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(9, code);
        }
 
        String login_card = entity.getLogin_card();
        if (login_card != null) {
            stmt.bindString(10, login_card);
        }
 
        String team_id = entity.getTeam_id();
        if (team_id != null) {
            stmt.bindString(11, team_id);
        }
 
        String is_new_message_notice = entity.getIs_new_message_notice();
        if (is_new_message_notice != null) {
            stmt.bindString(12, is_new_message_notice);
        }
 
        String is_shake_notice = entity.getIs_shake_notice();
        if (is_shake_notice != null) {
            stmt.bindString(13, is_shake_notice);
        }
 
        String is_voice_notice = entity.getIs_voice_notice();
        if (is_voice_notice != null) {
            stmt.bindString(14, is_voice_notice);
        }
 
        String parent_name = entity.getParent_name();
        if (parent_name != null) {
            stmt.bindString(15, parent_name);
        }
        // Booleans again become 1 or 0 here and at parameters 22 and 26.
        stmt.bindLong(16, entity.getAllowAddFriends() ? 1L: 0L);
 
        String allow_add_friends = entity.getAllow_add_friends();
        if (allow_add_friends != null) {
            stmt.bindString(17, allow_add_friends);
        }
 
        String forbid_time = entity.getForbid_time();
        if (forbid_time != null) {
            stmt.bindString(18, forbid_time);
        }
 
        String latest_login_ip = entity.getLatest_login_ip();
        if (latest_login_ip != null) {
            stmt.bindString(19, latest_login_ip);
        }
 
        String latest_login_time = entity.getLatest_login_time();
        if (latest_login_time != null) {
            stmt.bindString(20, latest_login_time);
        }
        stmt.bindLong(21, entity.getLiveStatus());
        stmt.bindLong(22, entity.getMan() ? 1L: 0L);
 
        String MaxFriend = entity.getMaxFriend();
        if (MaxFriend != null) {
            stmt.bindString(23, MaxFriend);
        }
 
        String my_team_id = entity.getMy_team_id();
        if (my_team_id != null) {
            stmt.bindString(24, my_team_id);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(25, team_name);
        }
        stmt.bindLong(26, entity.getOnline() ? 1L: 0L);
 
        String register_time = entity.getRegister_time();
        if (register_time != null) {
            stmt.bindString(27, register_time);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(28, token);
        }
 
        String userAvatarFileName = entity.getUserAvatarFileName();
        if (userAvatarFileName != null) {
            stmt.bindString(29, userAvatarFileName);
        }
 
        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(30, userDesc);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(31, userType);
        }
 
        String user_background_file = entity.getUser_background_file();
        if (user_background_file != null) {
            stmt.bindString(32, user_background_file);
        }
 
        String user_mail = entity.getUser_mail();
        if (user_mail != null) {
            stmt.bindString(33, user_mail);
        }
 
        String user_uid = entity.getUser_uid();
        if (user_uid != null) {
            stmt.bindString(34, user_uid);
        }
 
        String user_uuid = entity.getUser_uuid();
        if (user_uuid != null) {
            stmt.bindString(35, user_uuid);
        }
 
        String WhatsUp = entity.getWhatsUp();
        if (WhatsUp != null) {
            stmt.bindString(36, WhatsUp);
        }
 
        String CarHost = entity.getCarHost();
        if (CarHost != null) {
            stmt.bindString(37, CarHost);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(38, UserName);
        }
 
        String VerificationCode = entity.getVerificationCode();
        if (VerificationCode != null) {
            stmt.bindString(39, VerificationCode);
        }
    }

    /**
     * The key is the first column of the entity's column range; _id is NOT NULL, so the read
     * always yields a stored value, boxed to Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /**
     * Returns null only for a null entity; otherwise the primitive id is boxed and returned.
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Every call throws: with a primitive id the key can never be null, so there is no unset state
     * to report, and callers must not rely on this method for this entity.
     */
    @Override
    public boolean hasKey(UserInfoBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true declares that an existing instance may be overwritten in place through the
     * three-argument readEntity, not only built fresh.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new bean through its all-arguments constructor, in the column order, so a mismatch
     * would silently put values into the wrong fields because most of them are Strings. offset is
     * the first column of this entity's range in the row; with offset 10 the id comes from column
     * 10 and nickname from column 11.
     */
    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first, so SQL NULL becomes Java null. NOT NULL
        // columns are read directly, and booleans as getShort(...) != 0, so a stored 2 reads as
        // true.
        UserInfoBean entity = new UserInfoBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_psw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parent_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // wallet_address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // area_code
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // login_card
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // team_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // is_new_message_notice
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // is_shake_notice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // is_voice_notice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // parent_name
            cursor.getShort(offset + 15) != 0, // allowAddFriends
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // allow_add_friends
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // forbid_time
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // latest_login_ip
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // latest_login_time
            cursor.getInt(offset + 20), // liveStatus
            cursor.getShort(offset + 21) != 0, // man
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // maxFriend
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // my_team_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // team_name
            cursor.getShort(offset + 25) != 0, // online
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // register_time
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // token
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // userAvatarFileName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // userDesc
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // userType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // user_background_file
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // user_mail
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // user_uid
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // user_uuid
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // whatsUp
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // carHost
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // userName
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // verificationCode
        );
        // The new bean holds all 39 columns.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the same column range as the
     * constructor-based readEntity, with the same rules for nulls and booleans; the two methods
     * must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The id is taken from offset + 0, the same column readKey uses.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_psw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_phone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_sex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParent_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWallet_address(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea_code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLogin_card(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeam_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_new_message_notice(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_shake_notice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_voice_notice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setParent_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any non-zero value in allow_add_friends_boolean sets the flag to true.
        entity.setAllowAddFriends(cursor.getShort(offset + 15) != 0);
        entity.setAllow_add_friends(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setForbid_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLatest_login_ip(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLatest_login_time(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // liveStatus is read with getInt to match its int field, and the NOT NULL column means no
        // null check is needed.
        entity.setLiveStatus(cursor.getInt(offset + 20));
        entity.setMan(cursor.getShort(offset + 21) != 0);
        entity.setMaxFriend(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMy_team_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTeam_name(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOnline(cursor.getShort(offset + 25) != 0);
        entity.setRegister_time(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setToken(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUserAvatarFileName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUserDesc(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUserType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUser_background_file(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUser_mail(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUser_uid(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUser_uuid(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setWhatsUp(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setCarHost(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUserName(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // The last setter reads offset + 38, the end of the 39-column range.
        entity.setVerificationCode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /**
     * Called after an insert with the row id SQLite returned; since _id is the rowid, that value
     * is the entity's stored key, so a rowId of 7 sets the id to 7 and returns 7 boxed.
     */
    @Override
    public final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Writing the key back lets later updates and deletes of this same instance address the
        // row just inserted.
        entity.setId(rowId);
        return rowId;
    }
}
