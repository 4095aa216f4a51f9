/*
 * Holds application-wide settings in one mutable bean: hosts and URLs, feature switches, limits,
 * third-party login identifiers and a nested wallet block. Every String getter returns a non-null
 * value. That value is "" when unset, except showUserRead, which gives "false". getThirdParty
 * gives an empty list instead of null. Booleans and ints fall back to false and 0 when never set.
 * isTransfer and isLiveVideo return fixed answers instead of reading fields. getWeiboxConfig is
 * the one object getter that can return null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Config {

    /**
     * These String fields reach callers only through getters that swap null for "". A missing
     * entry and an explicit empty value therefore look the same from outside.
     */
    private String ipWhiteList;
    private String projectHosts;
    private boolean transfer;
    private String defaultFriendIds;
    private String allowAddFriends;
    private String openHttps;
    private boolean geetest;
    /**
     * This limit, like contactsCount and groupMembersCount, is text, not a number. An unset value
     * reads as "", and Integer.parseInt("") throws NumberFormatException, so numeric use needs a
     * fallback.
     */
    private String maxGroupCount;
    private String contactsCount;
    private String groupMembersCount;
    private String messageBilateralDel;
    private String inviteCardBackground;
    /**
     * Boolean switches default to false when never set.
     */
    private boolean isOpenAppTabbar;
    private boolean isTabBarAutoSwitch;
    private boolean isOpenQQ;
    /**
     * qqAppid, wxAppid and wxSecret are each stored as "" when their setter receives null. Most
     * other String setters here keep the null instead.
     */
    private String qqAppid;
    private boolean isOpenWX;
    private String wxAppid;
    private String wxSecret;
    private String chatHostUrl;
    private String apiPath;
    /**
     * A day count held as text. It reads as "" when unset, so parsing it needs the same fallback
     * as the count fields.
     */
    private String fileRetentionDays;
    private String frondEndLogUrl;
    private String lostHostUrl;
    private String sensitiveWord;
    private boolean showDiscoverPage;
    private String appId;
    private String projectName;
    private String projectLogo;
    private String downloadURL;
    private String uploadURL;
    private String smsHostUrl;
    private boolean snapchat;
    private boolean groupTypePublic;
    private String onlineTime;
    private String osConfig;
    private boolean osOpen;
    private String userUuidPrefix;
    private String iosAppUrl;
    private String androidAppUrl;
    private String startAppDiagram;
    private String groupGuideAddress;
    private String inviteGuideAddress;
    private String loginCardBackGroupd;
    private String loginVideo;
    /**
     * A plain int code with no named constants here. It stays 0 until setLoginMethod runs.
     */
    private int loginMethod;
    private String searchHost;
    /**
     * Can be null, since no default object is created for it. Wallet values must therefore be
     * null-checked before use.
     */
    private WeiWalletConfig weiboxConfig;
    /**
     * Public, so code can assign it directly, including null. getThirdParty still covers null by
     * returning a new empty list.
     */
    public List<ThreeLoginItem> thirdParty;
    private int groupMessageSendInterval;
    private boolean showUserOnline;
    private String showUserRead;
    /**
     * Explicitly set to 0, which equals the int default. A fresh Config reports 0 for each of
     * these three codes until a setter runs.
     */
    private int isWalletStatus = 0;
    private int isRedpageStatus = 0;
    private int isEwmReceiptStatus = 0;

    /**
     * Wallet limits: recharge and withhold ranges plus a red-packet maximum. Amounts are longs,
     * and statuses and the rate are ints. A new instance reads 0 for every field until its setters
     * are called.
     */
    public static class WeiWalletConfig {

        private int  status;
        private int  rechargeStatus;
        /**
         * Setters store any long as given, including negatives or a minimum above the maximum. No
         * method in this class compares the two bounds.
         */
        private long rechargeMin;
        private long rechargeMax;
        private int  withdrawStatus;
        private int  withholdRate;
        private long withholdMin;
        private long withholdMax;
        private long redpacketMax;

        /**
         * Getters return the stored numbers unchanged, with no conversion, scaling or clamping in
         * this class.
         */
        public long getRechargeMax() {
            return rechargeMax;
        }

        public long getRechargeMin() {
            return rechargeMin;
        }

        public int getRechargeStatus() {
            return rechargeStatus;
        }

        public long getRedpacketMax() {
            return redpacketMax;
        }

        public int getStatus() {
            return status;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public long getWithholdMax() {
            return withholdMax;
        }

        public long getWithholdMin() {
            return withholdMin;
        }

        public int getWithholdRate() {
            return withholdRate;
        }

        public void setRechargeMax(long rechargeMax) {
            this.rechargeMax = rechargeMax;
        }

        public void setRechargeMin(long rechargeMin) {
            this.rechargeMin = rechargeMin;
        }

        public void setRechargeStatus(int rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public void setRedpacketMax(long redpacketMax) {
            this.redpacketMax = redpacketMax;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }

        public void setWithholdMax(long withholdMax) {
            this.withholdMax = withholdMax;
        }

        public void setWithholdMin(long withholdMin) {
            this.withholdMin = withholdMin;
        }

        public void setWithholdRate(int withholdRate) {
            this.withholdRate = withholdRate;
        }
    }

    /**
     * Getters of this shape return the stored text, or "" when the field is null. For example, an
     * unset allowAddFriends gives "" rather than null.
     */
    public String getAllowAddFriends() {
        if (null == allowAddFriends) {
            return "";
        }
        return allowAddFriends;
    }

    public String getAndroidAppUrl() {
        if (null == androidAppUrl) {
            return "";
        }
        return androidAppUrl;
    }

    public String getApiPath() {
        if (null == apiPath) {
            return "";
        }
        return apiPath;
    }

    public String getAppId() {
        if (null == appId) {
            return "";
        }
        return appId;
    }

    public String getChatHostUrl() {
        if (null == chatHostUrl) {
            return "";
        }
        return chatHostUrl;
    }

    /**
     * Returns the count as raw text, for example "500", or "" when unset.
     */
    public String getContactsCount() {
        if (null == contactsCount) {
            return "";
        }
        return contactsCount;
    }

    public String getDefaultFriendIds() {
        if (null == defaultFriendIds) {
            return "";
        }
        return defaultFriendIds;
    }

    public String getDownloadURL() {
        if (null == downloadURL) {
            return "";
        }
        return downloadURL;
    }

    public String getFileRetentionDays() {
        if (null == fileRetentionDays) {
            return "";
        }
        return fileRetentionDays;
    }

    public String getFrondEndLogUrl() {
        if (null == frondEndLogUrl) {
            return "";
        }
        return frondEndLogUrl;
    }

    public String getGroupGuideAddress() {
        if (null == groupGuideAddress) {
            return "";
        }
        return groupGuideAddress;
    }

    public String getGroupMembersCount() {
        if (null == groupMembersCount) {
            return "";
        }
        return groupMembersCount;
    }

    /**
     * An unset field also gives 0, so a stored 0 can't be told apart from no setting.
     */
    public int getGroupMessageSendInterval() {
        return groupMessageSendInterval;
    }

    public String getInviteCardBackground() {
        if (null == inviteCardBackground) {
            return "";
        }
        return inviteCardBackground;
    }

    public String getInviteGuideAddress() {
        if (null == inviteGuideAddress) {
            return "";
        }
        return inviteGuideAddress;
    }

    public String getIosAppUrl() {
        if (null == iosAppUrl) {
            return "";
        }
        return iosAppUrl;
    }

    public String getIpWhiteList() {
        if (null == ipWhiteList) {
            return "";
        }
        return ipWhiteList;
    }

    /**
     * These status getters return raw int codes, not booleans. Callers compare the codes
     * themselves.
     */
    public int getIsEwmReceiptStatus() {
        return isEwmReceiptStatus;
    }

    public int getIsRedpageStatus() {
        return isRedpageStatus;
    }

    public int getIsWalletStatus() {
        return isWalletStatus;
    }

    public String getLoginCardBackGroupd() {
        if (null == loginCardBackGroupd) {
            return "";
        }
        return loginCardBackGroupd;
    }

    public int getLoginMethod() {
        return loginMethod;
    }

    public String getLoginVideo() {
        if (null == loginVideo) {
            return "";
        }
        return loginVideo;
    }

    public String getLostHostUrl() {
        if (null == lostHostUrl) {
            return "";
        }
        return lostHostUrl;
    }

    /**
     * Returns the limit as text. Passing the unset value "" to Integer.parseInt would throw.
     */
    public String getMaxGroupCount() {
        if (null == maxGroupCount) {
            return "";
        }
        return maxGroupCount;
    }

    public String getMessageBilateralDel() {
        if (null == messageBilateralDel) {
            return "";
        }
        return messageBilateralDel;
    }

    public String getOnlineTime() {
        if (null == onlineTime) {
            return "";
        }
        return onlineTime;
    }

    public String getOpenHttps() {
        if (null == openHttps) {
            return "";
        }
        return openHttps;
    }

    public String getOsConfig() {
        if (null == osConfig) {
            return "";
        }
        return osConfig;
    }

    public String getProjectHosts() {
        if (null == projectHosts) {
            return "";
        }
        return projectHosts;
    }

    public String getProjectLogo() {
        if (null == projectLogo) {
            return "";
        }
        return projectLogo;
    }

    public String getProjectName() {
        if (null == projectName) {
            return "";
        }
        return projectName;
    }

    public String getQqAppid() {
        if (null == qqAppid) {
            return "";
        }
        return qqAppid;
    }

    public String getSearchHost() {
        if (null == searchHost) {
            return "";
        }
        return searchHost;
    }

    public String getSensitiveWord() {
        if (null == sensitiveWord) {
            return "";
        }
        return sensitiveWord;
    }

    /**
     * Unlike the other String getters, this one falls back to "false". Boolean.parseBoolean on the
     * result therefore gives false when nothing was set, while stored text such as "true" passes
     * through unchanged.
     */
    public String getShowUserRead() {
        return null == showUserRead ? "false" : showUserRead;
    }

    public String getSmsHostUrl() {
        if (null == smsHostUrl) {
            return "";
        }
        return smsHostUrl;
    }

    public String getStartAppDiagram() {
        if (null == startAppDiagram) {
            return "";
        }
        return startAppDiagram;
    }

    /**
     * When the field is null, this builds a new empty ArrayList on every call without storing it,
     * so items added to that list are lost. A non-null field is returned directly, so changes made
     * through it do show up in this Config.
     */
    public List<ThreeLoginItem> getThirdParty() {
        if (null == thirdParty) {
            return new ArrayList<ThreeLoginItem>();
        }
        return thirdParty;
    }

    public String getUploadURL() {
        if (null == uploadURL) {
            return "";
        }
        return uploadURL;
    }

    public String getUserUuidPrefix() {
        if (null == userUuidPrefix) {
            return "";
        }
        return userUuidPrefix;
    }

    /**
     * Returns the nested wallet block or null. Unlike getThirdParty, no empty default is built
     * here.
     */
    public WeiWalletConfig getWeiboxConfig() {
        return weiboxConfig;
    }

    public String getWxAppid() {
        if (null == wxAppid) {
            return "";
        }
        return wxAppid;
    }

    public String getWxSecret() {
        if (null == wxSecret) {
            return "";
        }
        return wxSecret;
    }

    public boolean isGeetest() {
        return geetest;
    }

    public boolean isGroupTypePublic() {
        return groupTypePublic;
    }

    /**
     * Returns false in every case; no field backs this flag.
     */
    public boolean isLiveVideo() {
        return false;
    }

    public boolean isOpenAppTabbar() {
        return isOpenAppTabbar;
    }

    public boolean isOpenQQ() {
        return isOpenQQ;
    }

    public boolean isOpenWX() {
        return isOpenWX;
    }

    public boolean isOsOpen() {
        return osOpen;
    }

    public boolean isShowDiscoverPage() {
        return showDiscoverPage;
    }

    public boolean isShowUserOnline() {
        return showUserOnline;
    }

    public boolean isSnapchat() {
        return snapchat;
    }

    public boolean isTabBarAutoSwitch() {
        return isTabBarAutoSwitch;
    }

    /**
     * Returns true in every case without reading the transfer field.
     */
    public boolean isTransfer() {
        return true;
    }

    /**
     * Stores null as given, and getAllowAddFriends still returns "" for it. setApiPath,
     * setChatHostUrl and several other setters below share this pass-through form.
     */
    public void setAllowAddFriends(String allowAddFriends) {
        this.allowAddFriends = allowAddFriends;
    }

    /**
     * Maps null to "" on the way in, so the field never holds null after this call. The getter
     * would return "" either way.
     */
    public void setAndroidAppUrl(String androidAppUrl) {
        if (null == androidAppUrl) {
            this.androidAppUrl = "";
            return;
        }
        this.androidAppUrl = androidAppUrl;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setAppId(String appId) {
        if (null == appId) {
            this.appId = "";
            return;
        }
        this.appId = appId;
    }

    public void setChatHostUrl(String chatHostUrl) {
        this.chatHostUrl = chatHostUrl;
    }

    public void setContactsCount(String contactsCount) {
        this.contactsCount = contactsCount;
    }

    public void setDefaultFriendIds(String defaultFriendIds) {
        this.defaultFriendIds = defaultFriendIds;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setFileRetentionDays(String fileRetentionDays) {
        this.fileRetentionDays = fileRetentionDays;
    }

    public void setFrondEndLogUrl(String frondEndLogUrl) {
        if (null == frondEndLogUrl) {
            this.frondEndLogUrl = "";
            return;
        }
        this.frondEndLogUrl = frondEndLogUrl;
    }

    public void setGeetest(boolean geetest) {
        this.geetest = geetest;
    }

    public void setGroupGuideAddress(String groupGuideAddress) {
        if (null == groupGuideAddress) {
            this.groupGuideAddress = "";
            return;
        }
        this.groupGuideAddress = groupGuideAddress;
    }

    public void setGroupMembersCount(String groupMembersCount) {
        this.groupMembersCount = groupMembersCount;
    }

    public void setGroupMessageSendInterval(int groupMessageSendInterval) {
        this.groupMessageSendInterval = groupMessageSendInterval;
    }

    public void setGroupTypePublic(boolean groupTypePublic) {
        this.groupTypePublic = groupTypePublic;
    }

    public void setInviteCardBackground(String inviteCardBackground) {
        this.inviteCardBackground = inviteCardBackground;
    }

    public void setInviteGuideAddress(String inviteGuideAddress) {
        if (null == inviteGuideAddress) {
            this.inviteGuideAddress = "";
            return;
        }
        this.inviteGuideAddress = inviteGuideAddress;
    }

    public void setIosAppUrl(String iosAppUrl) {
        if (null == iosAppUrl) {
            this.iosAppUrl = "";
            return;
        }
        this.iosAppUrl = iosAppUrl;
    }

    public void setIpWhiteList(String ipWhiteList) {
        this.ipWhiteList = ipWhiteList;
    }

    public void setIsEwmReceiptStatus(int isEwmReceiptStatus) {
        this.isEwmReceiptStatus = isEwmReceiptStatus;
    }

    public void setIsRedpageStatus(int isRedpageStatus) {
        this.isRedpageStatus = isRedpageStatus;
    }

    public void setIsWalletStatus(int isWalletStatus) {
        this.isWalletStatus = isWalletStatus;
    }

    public void setLoginCardBackGroupd(String loginCardBackGroupd) {
        this.loginCardBackGroupd = loginCardBackGroupd;
    }

    public void setLoginMethod(int loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setLoginVideo(String loginVideo) {
        this.loginVideo = loginVideo;
    }

    public void setLostHostUrl(String lostHostUrl) {
        this.lostHostUrl = lostHostUrl;
    }

    public void setMaxGroupCount(String maxGroupCount) {
        this.maxGroupCount = maxGroupCount;
    }

    public void setMessageBilateralDel(String messageBilateralDel) {
        if (null == messageBilateralDel) {
            this.messageBilateralDel = "";
            return;
        }
        this.messageBilateralDel = messageBilateralDel;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    /**
     * Writes the isOpenAppTabbar field. The setter name drops the is prefix, and setOpenQQ,
     * setOpenWX and setTabBarAutoSwitch follow the same pattern.
     */
    public void setOpenAppTabbar(boolean openAppTabbar) {
        isOpenAppTabbar = openAppTabbar;
    }

    public void setOpenHttps(String openHttps) {
        this.openHttps = openHttps;
    }

    public void setOpenQQ(boolean openQQ) {
        isOpenQQ = openQQ;
    }

    public void setOpenWX(boolean openWX) {
        isOpenWX = openWX;
    }

    public void setOsConfig(String osConfig) {
        if (null == osConfig) {
            this.osConfig = "";
            return;
        }
        this.osConfig = osConfig;
    }

    public void setOsOpen(boolean osOpen) {
        this.osOpen = osOpen;
    }

    public void setProjectHosts(String projectHosts) {
        this.projectHosts = projectHosts;
    }

    public void setProjectLogo(String projectLogo) {
        this.projectLogo = projectLogo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQqAppid(String qqAppid) {
        if (null == qqAppid) {
            this.qqAppid = "";
            return;
        }
        this.qqAppid = qqAppid;
    }

    public void setSearchHost(String searchHost) {
        if (null == searchHost) {
            this.searchHost = "";
            return;
        }
        this.searchHost = searchHost;
    }

    public void setSensitiveWord(String sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    public void setShowDiscoverPage(boolean showDiscoverPage) {
        this.showDiscoverPage = showDiscoverPage;
    }

    public void setShowUserOnline(boolean showUserOnline) {
        this.showUserOnline = showUserOnline;
    }

    /**
     * Null becomes "false", matching getShowUserRead's fallback, so a null passed here and a field
     * never set read the same.
     */
    public void setShowUserRead(String showUserRead) {
        if (null == showUserRead) {
            this.showUserRead = "false";
            return;
        }
        this.showUserRead = showUserRead;
    }

    public void setSmsHostUrl(String smsHostUrl) {
        if (null == smsHostUrl) {
            this.smsHostUrl = "";
            return;
        }
        this.smsHostUrl = smsHostUrl;
    }

    public void setSnapchat(boolean snapchat) {
        this.snapchat = snapchat;
    }

    public void setStartAppDiagram(String startAppDiagram) {
        if (null == startAppDiagram) {
            this.startAppDiagram = "";
            return;
        }
        this.startAppDiagram = startAppDiagram;
    }

    public void setTabBarAutoSwitch(boolean tabBarAutoSwitch) {
        isTabBarAutoSwitch = tabBarAutoSwitch;
    }

    /**
     * Stores the caller's own list. Changes the caller later makes to that list are visible
     * through getThirdParty.
     */
    public void setThirdParty(List<ThreeLoginItem> thirdParty) {
        this.thirdParty = thirdParty;
    }

    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
    }

    /**
     * Keeps null, after which getUserUuidPrefix returns "". Concatenating the prefix with an id
     * then yields just the id.
     */
    public void setUserUuidPrefix(String userUuidPrefix) {
        this.userUuidPrefix = userUuidPrefix;
    }

    /**
     * Passing null clears the wallet block, after which getWeiboxConfig returns null.
     */
    public void setWeiboxConfig(WeiWalletConfig weiboxConfig) {
        this.weiboxConfig = weiboxConfig;
    }

    public void setWxAppid(String wxAppid) {
        if (null == wxAppid) {
            this.wxAppid = "";
            return;
        }
        this.wxAppid = wxAppid;
    }

    public void setWxSecret(String wxSecret) {
        if (null == wxSecret) {
            this.wxSecret = "";
            return;
        }
        this.wxSecret = wxSecret;
    }
}
