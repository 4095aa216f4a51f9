/*
 * Holds every account and profile field of a user as one flat bean. Server JSON fills it by
 * reflection, the full constructor builds it from stored columns, and screens change it through
 * setters. The same class also carries another user's profile fields (remarks through
 * lastLineTime), which stay null, false or 0 whenever a response leaves them out. Because it is
 * Serializable it can travel whole in an Intent or Bundle, except for its two transient fields.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.BindInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user as the server sends it and as the "account" table (UserInfoBeanDao) stores it.
 */
@Keep
public class UserInfoBean implements Serializable {
    /**
     * id is a primitive long, so an object made with the no-argument constructor has id 0 until
     * setId or the full constructor assigns one.
     */
    private long id;
    private String nickname;
    private String user_psw;
    private String user_phone;
    private String user_sex;
    private String parent_id;
    private String wallet_address;
    private String area_code;
    private String code;
    private String login_card;
    private String team_id;
    /**
     * The three notice switches are Strings, not booleans, so callers compare their text and must
     * allow for null when a response omits them.
     */
    private String is_new_message_notice;
    private String is_shake_notice;
    private String is_voice_notice;
    private String parent_name;
    /**
     * allowAddFriends and allow_add_friends are separate fields, a boolean and a String, each with
     * its own getter and setter; nothing here derives one from the other, so setting one leaves
     * the other unchanged.
     */
    private boolean allowAddFriends;
    private String allow_add_friends;
    private String forbid_time;
    private String latest_login_ip;
    private String latest_login_time;
    private int liveStatus;
    /**
     * man is a boolean kept apart from the String user_sex, and the two are set independently.
     */
    private boolean man;
    /**
     * maxFriend is a String, so a caller that needs a number must parse it and allow for null.
     */
    private String maxFriend;
    private String my_team_id;
    private String team_name;
    /**
     * online and liveStatus are primitives, so a response that omits them reads as false and 0.
     */
    private boolean online;
    private String register_time;
    private String token;
    private String userAvatarFileName;
    private String userDesc;
    private String userType;
    private String user_background_file;
    private String user_mail;
    /**
     * user_uid and user_uuid are separate fields with their own accessors; neither is filled from
     * the other.
     */
    private String user_uid;
    private String user_uuid;
    private String whatsUp;
    private String carHost;
    private String userName;
    /** How often the user name (ID) was changed; it can be changed once. */
    private int updateNum;
    private String verificationCode;
    /**
     * isPayPassword is an int that reads 0 when absent; only setIsPayPassword or deserialization
     * changes it.
     */
    private int isPayPassword;
    /** 1 when the red-envelope sign-in is open to this user (the discover tab then shows its tile). */
    private int signInSwitch;
    /** 1 when the daily sign-in reminder is on; 1 when today is signed; the sign-in rules text. */
    private int signInTips;
    private int isSignInRecord;
    private String signRule;
    /** Which accounts (phone, WeChat, QQ, questions) are bound to this user. */
    private BindInfoBean bindInfoBean;
    /** The WeChat/QQ account a registration comes from, and which of them (0 WeChat, 1 QQ). */
    private String openId;
    private String threetype;
    /** The avatar picked while registering, and the security answers given; kept until submit only. */
    private transient String headPath;
    /**
     * As transient fields, headPath and encryptedBeanList are dropped by Java serialization, so a
     * user passed as a Serializable extra arrives with both null. Gson also skips transient fields
     * by default, so they do not come from or go into JSON.
     */
    private transient List<EncryptedBean> encryptedBeanList;

    public UserInfoBean() {
    }

    /**
     * Sets the thirty-nine listed fields by position, so callers must pass arguments in exactly
     * this order; swapping two String arguments still compiles but stores each value in the
     * other's field. updateNum, isPayPassword, the four sign-in fields, bindInfoBean, openId,
     * threetype, the transient fields and the profile fields from remarks to lastLineTime keep
     * their defaults.
     */
    public UserInfoBean(long id, String nickname, String user_psw, String user_phone, String user_sex, String parent_id, String wallet_address, String area_code, String code, String login_card, String team_id, String is_new_message_notice, String is_shake_notice, String is_voice_notice, String parent_name, boolean allowAddFriends, String allow_add_friends, String forbid_time, String latest_login_ip, String latest_login_time, int liveStatus, boolean man, String maxFriend, String my_team_id, String team_name, boolean online, String register_time, String token, String userAvatarFileName, String userDesc, String userType, String user_background_file, String user_mail, String user_uid, String user_uuid, String whatsUp, String carHost, String userName, String verificationCode) {
        this.id = id;
        this.nickname = nickname;
        this.user_psw = user_psw;
        this.user_phone = user_phone;
        this.user_sex = user_sex;
        this.parent_id = parent_id;
        this.wallet_address = wallet_address;
        this.area_code = area_code;
        this.code = code;
        this.login_card = login_card;
        this.team_id = team_id;
        this.is_new_message_notice = is_new_message_notice;
        this.is_shake_notice = is_shake_notice;
        this.is_voice_notice = is_voice_notice;
        this.parent_name = parent_name;
        this.allowAddFriends = allowAddFriends;
        this.allow_add_friends = allow_add_friends;
        this.forbid_time = forbid_time;
        this.latest_login_ip = latest_login_ip;
        this.latest_login_time = latest_login_time;
        this.liveStatus = liveStatus;
        this.man = man;
        this.maxFriend = maxFriend;
        this.my_team_id = my_team_id;
        this.team_name = team_name;
        this.online = online;
        this.register_time = register_time;
        this.token = token;
        this.userAvatarFileName = userAvatarFileName;
        this.userDesc = userDesc;
        this.userType = userType;
        this.user_background_file = user_background_file;
        this.user_mail = user_mail;
        this.user_uid = user_uid;
        this.user_uuid = user_uuid;
        this.whatsUp = whatsUp;
        this.carHost = carHost;
        this.userName = userName;
        this.verificationCode = verificationCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_psw() {
        return user_psw;
    }

    public void setUser_psw(String user_psw) {
        this.user_psw = user_psw;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getWallet_address() {
        return wallet_address;
    }

    public void setWallet_address(String wallet_address) {
        this.wallet_address = wallet_address;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogin_card() {
        return login_card;
    }

    public void setLogin_card(String login_card) {
        this.login_card = login_card;
    }

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getIs_new_message_notice() {
        return is_new_message_notice;
    }

    public void setIs_new_message_notice(String is_new_message_notice) {
        this.is_new_message_notice = is_new_message_notice;
    }

    public String getIs_shake_notice() {
        return is_shake_notice;
    }

    public void setIs_shake_notice(String is_shake_notice) {
        this.is_shake_notice = is_shake_notice;
    }

    public String getIs_voice_notice() {
        return is_voice_notice;
    }

    public void setIs_voice_notice(String is_voice_notice) {
        this.is_voice_notice = is_voice_notice;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public boolean getAllowAddFriends() {
        return allowAddFriends;
    }

    public void setAllowAddFriends(boolean allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    public String getAllow_add_friends() {
        return allow_add_friends;
    }

    public void setAllow_add_friends(String allow_add_friends) {
        this.allow_add_friends = allow_add_friends;
    }

    public String getForbid_time() {
        return forbid_time;
    }

    public void setForbid_time(String forbid_time) {
        this.forbid_time = forbid_time;
    }

    public String getLatest_login_ip() {
        return latest_login_ip;
    }

    public void setLatest_login_ip(String latest_login_ip) {
        this.latest_login_ip = latest_login_ip;
    }

    public String getLatest_login_time() {
        return latest_login_time;
    }

    public void setLatest_login_time(String latest_login_time) {
        this.latest_login_time = latest_login_time;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public boolean getMan() {
        return man;
    }

    public void setMan(boolean man) {
        this.man = man;
    }

    public String getMaxFriend() {
        return maxFriend;
    }

    public void setMaxFriend(String maxFriend) {
        this.maxFriend = maxFriend;
    }

    public String getMy_team_id() {
        return my_team_id;
    }

    public void setMy_team_id(String my_team_id) {
        this.my_team_id = my_team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAvatarFileName() {
        return userAvatarFileName;
    }

    public void setUserAvatarFileName(String userAvatarFileName) {
        this.userAvatarFileName = userAvatarFileName;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUser_background_file() {
        return user_background_file;
    }

    public void setUser_background_file(String user_background_file) {
        this.user_background_file = user_background_file;
    }

    public String getUser_mail() {
        return user_mail;
    }

    public void setUser_mail(String user_mail) {
        this.user_mail = user_mail;
    }

    public int getSignInTips() {
        return signInTips;
    }

    public void setSignInTips(int signInTips) {
        this.signInTips = signInTips;
    }

    public void setIsSignInRecord(int isSignInRecord) {
        this.isSignInRecord = isSignInRecord;
    }

    /**
     * signRule has no setter and the constructor skips it, so only deserialization fills it; it is
     * null when the response lacks it.
     */
    public String getSignRule() {
        return signRule;
    }

    public int getIsPayPassword() {
        return isPayPassword;
    }

    public void setIsPayPassword(int isPayPassword) {
        this.isPayPassword = isPayPassword;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }

    public String getWhatsUp() {
        return whatsUp;
    }

    public void setWhatsUp(String whatsUp) {
        this.whatsUp = whatsUp;
    }

    public String getCarHost() {
        return carHost;
    }

    public void setCarHost(String carHost) {
        this.carHost = carHost;
    }

    /**
     * updateNum has no setter and the full constructor does not assign it, so only reflective
     * deserialization fills it; otherwise it reads 0.
     */
    public int getUpdateNum() {
        return updateNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    /**
     * Returns the stored BindInfoBean itself, not a copy, so changes made through it change this
     * user; it is null until set or deserialized.
     */
    public BindInfoBean getBindInfoBean() {
        return bindInfoBean;
    }

    /**
     * The class is Serializable and this field is not transient, so writing a user with a non-null
     * bindInfoBean needs BindInfoBean to be Serializable too, or the write fails with
     * NotSerializableException.
     */
    public void setBindInfoBean(BindInfoBean bindInfoBean) {
        this.bindInfoBean = bindInfoBean;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getThreetype() {
        return threetype;
    }

    public void setThreetype(String threetype) {
        this.threetype = threetype;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * Returns the stored list itself, so a caller that adds answers to it changes this user's
     * list; it is null until setEncryptedBeanList runs.
     */
    public List<EncryptedBean> getEncryptedBeanList() {
        return encryptedBeanList;
    }

    public void setEncryptedBeanList(List<EncryptedBean> encryptedBeanList) {
        this.encryptedBeanList = encryptedBeanList;
    }

    /**
     * signInSwitch has no setter and the constructor skips it, so it reads 0 unless
     * deserialization fills it.
     */
    public int getSignInSwitch() {
        return signInSwitch;
    }

    /** Another user's profile as the signed-in user sees it: the remark and description given, and
     * whether they are friends; the way a friend request names how they were found; how a group
     * member joined the group (type, and who brought them in); when they were last online. */
    private String remarks;
    private String desc2;
    /**
     * friend is a primitive, so a profile that omits it reads as not a friend.
     */
    private boolean friend;
    private String addFriendType;
    /**
     * joinGroupType reads 0 when absent. It, the two join-group user fields and lastLineTime have
     * getters only, so they come solely from deserialization.
     */
    private int joinGroupType;
    private String joinGroupUserId;
    private String joinGroupUserNick;
    private String lastLineTime;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public String getAddFriendType() {
        return addFriendType;
    }

    public void setAddFriendType(String addFriendType) {
        this.addFriendType = addFriendType;
    }

    public int getJoinGroupType() {
        return joinGroupType;
    }

    public String getJoinGroupUserId() {
        return joinGroupUserId;
    }

    public String getJoinGroupUserNick() {
        return joinGroupUserNick;
    }

    public String getLastLineTime() {
        return lastLineTime;
    }
}
