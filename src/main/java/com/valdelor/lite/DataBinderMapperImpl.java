/*
 * Turns layout resource ids into data binding objects for this module's 153 layouts, and answers
 * the reverse lookups that the androidx DataBinderMapper contract asks for. getDataBinder first
 * maps a resource id through layoutCodesMap to a dense internal code from 1 to 153. It then
 * requires the root view to carry a tag and picks one of four switch methods by block of fifty
 * codes. That method checks the tag string and builds the matching binding class. getLayoutId and
 * convertBrIdToString read the static tables in the two nested holder classes, and
 * collectDependencies hands back mappers from other modules. All tables are filled once in static
 * initializers and only read afterwards, so the codes, case labels and tag strings must stay in
 * step.
 */
package com.valdelor.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.databinding.AcitivtyLoginBindingImpl;
import com.valdelor.lite.databinding.AcitivtyTeamContentBindingImpl;
import com.valdelor.lite.databinding.ActRtcVideoBindingImpl;
import com.valdelor.lite.databinding.ActRtcVoiceBindingImpl;
import com.valdelor.lite.databinding.ActivityAboutUsBindingImpl;
import com.valdelor.lite.databinding.ActivityAccountListBindingImpl;
import com.valdelor.lite.databinding.ActivityAccountSafeBindingImpl;
import com.valdelor.lite.databinding.ActivityAddAccountBindingImpl;
import com.valdelor.lite.databinding.ActivityAddBackCardBindingImpl;
import com.valdelor.lite.databinding.ActivityAddNewTeamBindingImpl;
import com.valdelor.lite.databinding.ActivityAddfriendBindingImpl;
import com.valdelor.lite.databinding.ActivityBackCardDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityBalanceBindingImpl;
import com.valdelor.lite.databinding.ActivityBalanceDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityBankCardBindingImpl;
import com.valdelor.lite.databinding.ActivityBigEmojiPackageManageBindingImpl;
import com.valdelor.lite.databinding.ActivityBigEmojiStoreBindingImpl;
import com.valdelor.lite.databinding.ActivityBigEmojiStoreDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityBoundPhoneNumberBindingImpl;
import com.valdelor.lite.databinding.ActivityBurnAfterReadingTimeBindingImpl;
import com.valdelor.lite.databinding.ActivityChannelBindingImpl;
import com.valdelor.lite.databinding.ActivityChatBindingImpl;
import com.valdelor.lite.databinding.ActivityChatRecordImageVideoBindingImpl;
import com.valdelor.lite.databinding.ActivityChatSettingBindingImpl;
import com.valdelor.lite.databinding.ActivityChatsearchBindingImpl;
import com.valdelor.lite.databinding.ActivityCheckSupportBankListBindingImpl;
import com.valdelor.lite.databinding.ActivityCollectionBindingImpl;
import com.valdelor.lite.databinding.ActivityConfirmedIntoGroupBindingImpl;
import com.valdelor.lite.databinding.ActivityCountryCodeBindingImpl;
import com.valdelor.lite.databinding.ActivityCreatGroupBindingImpl;
import com.valdelor.lite.databinding.ActivityEditPersonalBindingImpl;
import com.valdelor.lite.databinding.ActivityFileDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityFileListBindingImpl;
import com.valdelor.lite.databinding.ActivityFriendDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityFriendManagerBindingImpl;
import com.valdelor.lite.databinding.ActivityFriendVerificationBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupAdminBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupForbinBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupInfoBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupManageBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupNoticeBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupNoticeDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupQrCodeBindingImpl;
import com.valdelor.lite.databinding.ActivityGroupTransferBindingImpl;
import com.valdelor.lite.databinding.ActivityGuideBindingImpl;
import com.valdelor.lite.databinding.ActivityImageBrowseBindingImpl;
import com.valdelor.lite.databinding.ActivityImageVideoPreviewBindingImpl;
import com.valdelor.lite.databinding.ActivityIntoGroupNewsDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityLogininputpasswordBindingImpl;
import com.valdelor.lite.databinding.ActivityMainBindingImpl;
import com.valdelor.lite.databinding.ActivityMyLikeEmojiBindingImpl;
import com.valdelor.lite.databinding.ActivityMyQrCodeBindingImpl;
import com.valdelor.lite.databinding.ActivityMyRedEnvelopDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityMyWalletBindingImpl;
import com.valdelor.lite.databinding.ActivityNewfriendBindingImpl;
import com.valdelor.lite.databinding.ActivityNewsRechargeBindingImpl;
import com.valdelor.lite.databinding.ActivityOpenWalletProtocolHintXinShengBindingImpl;
import com.valdelor.lite.databinding.ActivityOpenWalletXinShengBindingImpl;
import com.valdelor.lite.databinding.ActivityPaymentAssistantBindingImpl;
import com.valdelor.lite.databinding.ActivityPaymentBindingImpl;
import com.valdelor.lite.databinding.ActivityPaymentSuccessBindingImpl;
import com.valdelor.lite.databinding.ActivityRecentContactBindingImpl;
import com.valdelor.lite.databinding.ActivityRechargeBindingImpl;
import com.valdelor.lite.databinding.ActivityRedEnvelopeDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityReportSelectTypeBindingImpl;
import com.valdelor.lite.databinding.ActivityResetPasswordsBindingImpl;
import com.valdelor.lite.databinding.ActivitySaveWayBindingImpl;
import com.valdelor.lite.databinding.ActivityScanBindingImpl;
import com.valdelor.lite.databinding.ActivitySearchBindingImpl;
import com.valdelor.lite.databinding.ActivitySearchMoreBindingImpl;
import com.valdelor.lite.databinding.ActivitySearchMoreMsgBindingImpl;
import com.valdelor.lite.databinding.ActivitySearchfriendBindingImpl;
import com.valdelor.lite.databinding.ActivitySelectBannedBindingImpl;
import com.valdelor.lite.databinding.ActivitySelectorFileBindingImpl;
import com.valdelor.lite.databinding.ActivitySendGroupNoticeBindingImpl;
import com.valdelor.lite.databinding.ActivitySendGroupRedEnvelopeBindingImpl;
import com.valdelor.lite.databinding.ActivitySendGroupRedEnvelopeNewBindingImpl;
import com.valdelor.lite.databinding.ActivitySendRedEnvelopeBindingImpl;
import com.valdelor.lite.databinding.ActivitySendReportContentBindingImpl;
import com.valdelor.lite.databinding.ActivitySetPayPasswordBindingImpl;
import com.valdelor.lite.databinding.ActivitySetRemarkDescBindingImpl;
import com.valdelor.lite.databinding.ActivitySettingBindingImpl;
import com.valdelor.lite.databinding.ActivitySettingpasswordBindingImpl;
import com.valdelor.lite.databinding.ActivityShockRemindBindingImpl;
import com.valdelor.lite.databinding.ActivitySignRedEnvelopeBindingImpl;
import com.valdelor.lite.databinding.ActivitySignRedRulesBindingImpl;
import com.valdelor.lite.databinding.ActivitySplashBindingImpl;
import com.valdelor.lite.databinding.ActivitySuccessBindingImpl;
import com.valdelor.lite.databinding.ActivitySystemMsgBindingImpl;
import com.valdelor.lite.databinding.ActivityTeamInvateCardBindingImpl;
import com.valdelor.lite.databinding.ActivityTransferBindingImpl;
import com.valdelor.lite.databinding.ActivityTransferDetailBindingImpl;
import com.valdelor.lite.databinding.ActivityUpdateIdBindingImpl;
import com.valdelor.lite.databinding.ActivityUpdatePhoneBindingImpl;
import com.valdelor.lite.databinding.ActivityUpdatePwdBindingImpl;
import com.valdelor.lite.databinding.ActivityUpdateSignatureBindingImpl;
import com.valdelor.lite.databinding.ActivityUserInformationBindingImpl;
import com.valdelor.lite.databinding.ActivityVerificationCodeBindingImpl;
import com.valdelor.lite.databinding.ActivityVerifyLoginPasswordBindingImpl;
import com.valdelor.lite.databinding.ActivityVerifyPhoneNumberBindingImpl;
import com.valdelor.lite.databinding.ActivityWebLoginExitBindingImpl;
import com.valdelor.lite.databinding.ActivityWithdrawalBindingImpl;
import com.valdelor.lite.databinding.ActivityWithdrawalChannelBindingImpl;
import com.valdelor.lite.databinding.ActivityWithdrawalProgressBindingImpl;
import com.valdelor.lite.databinding.ActivityXinShengWithdrawalBindingImpl;
import com.valdelor.lite.databinding.ActvitiyIntoGroupNewsBindingImpl;
import com.valdelor.lite.databinding.ActvityScanLoginBindingImpl;
import com.valdelor.lite.databinding.DialogAlarmBindingImpl;
import com.valdelor.lite.databinding.DialogBottomLiveVideoBindingImpl;
import com.valdelor.lite.databinding.DialogChangeNickNameBindingImpl;
import com.valdelor.lite.databinding.DialogCommonAskBindingImpl;
import com.valdelor.lite.databinding.DialogDeleteFriendBindingImpl;
import com.valdelor.lite.databinding.DialogErCodeBindingImpl;
import com.valdelor.lite.databinding.DialogErCodeNewBindingImpl;
import com.valdelor.lite.databinding.DialogFileForwardBindingImpl;
import com.valdelor.lite.databinding.DialogFileSendingConfirmationBindingImpl;
import com.valdelor.lite.databinding.DialogForwardBindingImpl;
import com.valdelor.lite.databinding.DialogGroupInvitationBindingImpl;
import com.valdelor.lite.databinding.DialogGroupMemberBindingImpl;
import com.valdelor.lite.databinding.DialogGroupShockBindingImpl;
import com.valdelor.lite.databinding.DialogIndexPwdDialogBindingImpl;
import com.valdelor.lite.databinding.DialogInputCodeBindingImpl;
import com.valdelor.lite.databinding.DialogInputPasswordBindingImpl;
import com.valdelor.lite.databinding.DialogLockBindingImpl;
import com.valdelor.lite.databinding.DialogMoveMemberBottomBindingImpl;
import com.valdelor.lite.databinding.DialogMyRedEnvelopeBottomBindingImpl;
import com.valdelor.lite.databinding.DialogRedEnvelopBindingImpl;
import com.valdelor.lite.databinding.DialogSignRedBindingImpl;
import com.valdelor.lite.databinding.DialogSplashBindingImpl;
import com.valdelor.lite.databinding.DialogTwoBaseBindingImpl;
import com.valdelor.lite.databinding.DialogWithTitleAlarmBindingImpl;
import com.valdelor.lite.databinding.DialogYearSelectorBindingImpl;
import com.valdelor.lite.databinding.DilaogPaymentRemarksBindingImpl;
import com.valdelor.lite.databinding.EmptyNoDataBindingImpl;
import com.valdelor.lite.databinding.FragmentBigEmojiBindingImpl;
import com.valdelor.lite.databinding.FragmentContactBindingImpl;
import com.valdelor.lite.databinding.FragmentEmojiBindingImpl;
import com.valdelor.lite.databinding.FragmentFindBindingImpl;
import com.valdelor.lite.databinding.FragmentLuckRedEnvelopeBindingImpl;
import com.valdelor.lite.databinding.FragmentMeBindingImpl;
import com.valdelor.lite.databinding.FragmentMessageBindingImpl;
import com.valdelor.lite.databinding.FragmentNavigationBindingImpl;
import com.valdelor.lite.databinding.FragmentNewContactBindingImpl;
import com.valdelor.lite.databinding.FragmentOrdinaryRedEnvelopeBindingImpl;
import com.valdelor.lite.databinding.FragmentPwdWebpageBindingImpl;
import com.valdelor.lite.databinding.FragmentSearchSelectBindingImpl;
import com.valdelor.lite.databinding.FragmentSelectedContentBindingImpl;
import com.valdelor.lite.databinding.FragmentTeamManagerBindingImpl;
import com.valdelor.lite.databinding.ItemMsgBindingImpl;
import com.valdelor.lite.databinding.ItemMsgHeadBindingImpl;
import com.valdelor.lite.databinding.ItemTeamListBindingImpl;
import com.valdelor.lite.databinding.TestActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields and reads only static final tables, so any two instances answer
 * identically and can be created freely. Its three lookups are keyed differently: getDataBinder by
 * R.layout resource id, getLayoutId by tag string, and convertBrIdToString by binding variable id.
 * A change to one layout usually has to touch the constant, layoutCodesMap, a switch case and
 * InnerLayoutIdLookup together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layoutId constants are the internal codes, numbered 1 to 153 with no gaps, in the same
   * order as the puts in layoutCodesMap. They are compile-time constants so Java accepts them as
   * case labels. No layout gets code 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int layoutIdActivityAcitivtyLogin = 1;
  private static final int layoutIdActivityAcitivtyTeamContent = 2;
  private static final int layoutIdActivityActRtcVideo = 3;
  private static final int layoutIdActivityActRtcVoice = 4;
  private static final int layoutIdActivityAboutUs = 5;
  private static final int layoutIdActivityAccountList = 6;
  private static final int layoutIdActivityAccountSafe = 7;
  private static final int layoutIdActivityAddAccount = 8;
  private static final int layoutIdActivityAddBackCard = 9;
  private static final int layoutIdActivityAddNewTeam = 10;
  private static final int layoutIdActivityAddfriend = 11;
  private static final int layoutIdActivityBackCardDetail = 12;
  private static final int layoutIdActivityBalance = 13;
  private static final int layoutIdActivityBalanceDetail = 14;
  private static final int layoutIdActivityBankCard = 15;
  private static final int layoutIdActivityBigEmojiPackageManage = 16;
  private static final int layoutIdActivityBigEmojiStore = 17;
  private static final int layoutIdActivityBigEmojiStoreDetail = 18;
  private static final int layoutIdActivityBoundPhoneNumber = 19;
  private static final int layoutIdActivityBurnAfterReadingTime = 20;
  private static final int layoutIdActivityChannel = 21;
  private static final int layoutIdActivityChat = 22;
  private static final int layoutIdActivityChatRecordImageVideo = 23;
  private static final int layoutIdActivityChatSetting = 24;
  private static final int layoutIdActivityChatsearch = 25;
  private static final int layoutIdActivityCheckSupportBankList = 26;
  private static final int layoutIdActivityCollection = 27;
  private static final int layoutIdActivityConfirmedIntoGroup = 28;
  private static final int layoutIdActivityCountryCode = 29;
  private static final int layoutIdActivityCreatGroup = 30;
  private static final int layoutIdActivityEditPersonal = 31;
  private static final int layoutIdActivityFileDetail = 32;
  private static final int layoutIdActivityFileList = 33;
  private static final int layoutIdActivityFriendDetail = 34;
  private static final int layoutIdActivityFriendManager = 35;
  private static final int layoutIdActivityFriendVerification = 36;
  /**
   * activity_group is 37 and activity_group_admin is 38. The numbering follows the layout names
   * and not the import order above, where the admin class is listed first. The puts at 364 and 365
   * use the same numbers.
   */
  private static final int layoutIdActivityGroup = 37;
  private static final int layoutIdActivityGroupAdmin = 38;
  private static final int layoutIdActivityGroupForbin = 39;
  private static final int layoutIdActivityGroupInfo = 40;
  private static final int layoutIdActivityGroupManage = 41;
  private static final int layoutIdActivityGroupNotice = 42;
  private static final int layoutIdActivityGroupNoticeDetail = 43;
  private static final int layoutIdActivityGroupQrCode = 44;
  private static final int layoutIdActivityGroupTransfer = 45;
  private static final int layoutIdActivityGuide = 46;
  private static final int layoutIdActivityImageBrowse = 47;
  private static final int layoutIdActivityImageVideoPreview = 48;
  private static final int layoutIdActivityIntoGroupNewsDetail = 49;
  private static final int layoutIdActivityLogininputpassword = 50;
  /**
   * Code 51 opens the second block: (51 - 1) / 50 = 1, so activity_main is built by
   * internalGetViewDataBinding1. Code 50 on the line above gives (50 - 1) / 50 = 0 and stays in
   * internalGetViewDataBinding0. If codes are ever renumbered, a layout can move to another switch
   * method.
   */
  private static final int layoutIdActivityMain = 51;
  private static final int layoutIdActivityMyLikeEmoji = 52;
  private static final int layoutIdActivityMyQrCode = 53;
  private static final int layoutIdActivityMyRedEnvelopDetail = 54;
  private static final int layoutIdActivityMyWallet = 55;
  private static final int layoutIdActivityNewfriend = 56;
  private static final int layoutIdActivityNewsRecharge = 57;
  private static final int layoutIdActivityOpenWalletProtocolHintXinSheng = 58;
  private static final int layoutIdActivityOpenWalletXinSheng = 59;
  private static final int layoutIdActivityPayment = 60;
  private static final int layoutIdActivityPaymentAssistant = 61;
  private static final int layoutIdActivityPaymentSuccess = 62;
  private static final int layoutIdActivityRecentContact = 63;
  private static final int layoutIdActivityRecharge = 64;
  private static final int layoutIdActivityRedEnvelopeDetail = 65;
  private static final int layoutIdActivityReportSelectType = 66;
  private static final int layoutIdActivityResetPasswords = 67;
  private static final int layoutIdActivitySaveWay = 68;
  private static final int layoutIdActivityScan = 69;
  private static final int layoutIdActivitySearch = 70;
  private static final int layoutIdActivitySearchMore = 71;
  private static final int layoutIdActivitySearchMoreMsg = 72;
  private static final int layoutIdActivitySearchfriend = 73;
  private static final int layoutIdActivitySelectBanned = 74;
  private static final int layoutIdActivitySelectorFile = 75;
  private static final int layoutIdActivitySendGroupNotice = 76;
  private static final int layoutIdActivitySendGroupRedEnvelope = 77;
  private static final int layoutIdActivitySendGroupRedEnvelopeNew = 78;
  private static final int layoutIdActivitySendRedEnvelope = 79;
  private static final int layoutIdActivitySendReportContent = 80;
  private static final int layoutIdActivitySetPayPassword = 81;
  private static final int layoutIdActivitySetRemarkDesc = 82;
  private static final int layoutIdActivitySetting = 83;
  private static final int layoutIdActivitySettingpassword = 84;
  private static final int layoutIdActivityShockRemind = 85;
  private static final int layoutIdActivitySignRedEnvelope = 86;
  private static final int layoutIdActivitySignRedRules = 87;
  private static final int layoutIdActivitySplash = 88;
  private static final int layoutIdActivitySuccess = 89;
  private static final int layoutIdActivitySystemMsg = 90;
  private static final int layoutIdActivityTeamInvateCard = 91;
  private static final int layoutIdActivityTransfer = 92;
  private static final int layoutIdActivityTransferDetail = 93;
  private static final int layoutIdActivityUpdateId = 94;
  private static final int layoutIdActivityUpdatePhone = 95;
  private static final int layoutIdActivityUpdatePwd = 96;
  private static final int layoutIdActivityUpdateSignature = 97;
  private static final int layoutIdActivityUserInformation = 98;
  private static final int layoutIdActivityVerificationCode = 99;
  private static final int layoutIdActivityVerifyLoginPassword = 100;
  private static final int layoutIdActivityVerifyPhoneNumber = 101;
  /**
   * Code 102 falls in block (102 - 1) / 50 = 2, like every code from 101 to 150. Its case
   * therefore sits in internalGetViewDataBinding2, not with the other activity layouts in
   * internalGetViewDataBinding1.
   */
  private static final int layoutIdActivityWebLoginExit = 102;
  private static final int layoutIdActivityWithdrawal = 103;
  private static final int layoutIdActivityWithdrawalChannel = 104;
  private static final int layoutIdActivityWithdrawalProgress = 105;
  private static final int layoutIdActivityXinShengWithdrawal = 106;
  private static final int layoutIdActvitiyIntoGroupNews = 107;
  private static final int layoutIdActvityScanLogin = 108;
  private static final int layoutIdDialogAlarm = 109;
  private static final int layoutIdDialogBottomLiveVideo = 110;
  private static final int layoutIdDialogChangeNickName = 111;
  private static final int layoutIdDialogCommonAsk = 112;
  private static final int layoutIdDialogDeleteFriend = 113;
  private static final int layoutIdDialogErCode = 114;
  private static final int layoutIdDialogErCodeNew = 115;
  private static final int layoutIdDialogFileForward = 116;
  private static final int layoutIdDialogFileSendingConfirmation = 117;
  private static final int layoutIdDialogForward = 118;
  private static final int layoutIdDialogGroupInvitation = 119;
  private static final int layoutIdDialogGroupMember = 120;
  private static final int layoutIdDialogGroupShock = 121;
  private static final int layoutIdDialogIndexPwdDialog = 122;
  private static final int layoutIdDialogInputCode = 123;
  private static final int layoutIdDialogInputPassword = 124;
  private static final int layoutIdDialogLock = 125;
  private static final int layoutIdDialogMoveMemberBottom = 126;
  private static final int layoutIdDialogMyRedEnvelopBottom = 127;
  private static final int layoutIdDialogRedEnvelop = 128;
  private static final int layoutIdDialogSignRed = 129;
  private static final int layoutIdDialogSplash = 130;
  private static final int layoutIdDialogTwoBase = 131;
  private static final int layoutIdDialogWithTitleAlarm = 132;
  private static final int layoutIdDialogYearSelector = 133;
  private static final int layoutIdDilaogPaymentRemarks = 134;
  private static final int layoutIdEmptyNoData = 135;
  private static final int layoutIdFragmentBigEmoji = 136;
  private static final int layoutIdFragmentContact = 137;
  private static final int layoutIdFragmentEmoji = 138;
  private static final int layoutIdFragmentFind = 139;
  private static final int layoutIdFragmentLuckRedEnvelope = 140;
  private static final int layoutIdFragmentMe = 141;
  private static final int layoutIdFragmentMessage = 142;
  private static final int layoutIdFragmentNavigation = 143;
  private static final int layoutIdFragmentNewContact = 144;
  private static final int layoutIdFragmentOrdinaryRedEnvelope = 145;
  private static final int layoutIdFragmentPwdWebpage = 146;
  private static final int layoutIdFragmentSearchSelect = 147;
  private static final int layoutIdFragmentSelectedContent = 148;
  private static final int layoutIdFragmentTeamManager = 149;
  private static final int layoutIdItemMsg = 150;
  private static final int layoutIdItemMsgHead = 151;
  private static final int layoutIdItemTeamList = 152;
  /**
   * 153 is both the highest code and the number of layouts, and it also sizes layoutCodesMap and
   * InnerLayoutIdLookup.sKeys. A new layout would get code 154, land in block (154 - 1) / 50 = 3
   * and need a case in internalGetViewDataBinding3. A code of 201 or above would compute block 4,
   * which has no case in getDataBinder's switch, so that layout would get null.
   */
  private static final int layoutIdTestActivity = 153;

  /**
   * Keys are R.layout resource ids and values are the internal codes above. SparseIntArray stores
   * int keys sorted and finds them by binary search without boxing. The initial capacity of 153
   * holds every entry put by the static block.
   */
  private static final SparseIntArray layoutCodesMap = new SparseIntArray(153);

  static {
    // Each put pairs one layout resource with a literal code that has to equal its named constant:
    // acitivty_login gets 1, which is layoutIdActivityAcitivtyLogin. The switch methods use the
    // constant, not this literal. If the two differ, the layout would be routed to the wrong case
    // and fail that case's tag check.
    layoutCodesMap.put(R.layout.acitivty_login, 1);
    layoutCodesMap.put(R.layout.acitivty_team_content, 2);
    layoutCodesMap.put(R.layout.act_rtc_video, 3);
    layoutCodesMap.put(R.layout.act_rtc_voice, 4);
    layoutCodesMap.put(R.layout.activity_about_us, 5);
    layoutCodesMap.put(R.layout.activity_account_list, 6);
    layoutCodesMap.put(R.layout.activity_account_safe, 7);
    layoutCodesMap.put(R.layout.activity_add_account, 8);
    layoutCodesMap.put(R.layout.activity_add_back_card, 9);
    layoutCodesMap.put(R.layout.activity_add_new_team, 10);
    layoutCodesMap.put(R.layout.activity_addfriend, 11);
    layoutCodesMap.put(R.layout.activity_back_card_detail, 12);
    layoutCodesMap.put(R.layout.activity_balance, 13);
    layoutCodesMap.put(R.layout.activity_balance_detail, 14);
    layoutCodesMap.put(R.layout.activity_bank_card, 15);
    layoutCodesMap.put(R.layout.activity_big_emoji_package_manage, 16);
    layoutCodesMap.put(R.layout.activity_big_emoji_store, 17);
    layoutCodesMap.put(R.layout.activity_big_emoji_store_detail, 18);
    layoutCodesMap.put(R.layout.activity_bound_phone_number, 19);
    layoutCodesMap.put(R.layout.activity_burn_after_reading_time, 20);
    layoutCodesMap.put(R.layout.activity_channel, 21);
    layoutCodesMap.put(R.layout.activity_chat, 22);
    layoutCodesMap.put(R.layout.activity_chat_record_image_video, 23);
    layoutCodesMap.put(R.layout.activity_chat_setting, 24);
    layoutCodesMap.put(R.layout.activity_chatsearch, 25);
    layoutCodesMap.put(R.layout.activity_check_support_bank_list, 26);
    layoutCodesMap.put(R.layout.activity_collection, 27);
    layoutCodesMap.put(R.layout.activity_confirmed_into_group, 28);
    layoutCodesMap.put(R.layout.activity_country_code, 29);
    layoutCodesMap.put(R.layout.activity_creat_group, 30);
    layoutCodesMap.put(R.layout.activity_edit_personal, 31);
    layoutCodesMap.put(R.layout.activity_file_detail, 32);
    layoutCodesMap.put(R.layout.activity_file_list, 33);
    layoutCodesMap.put(R.layout.activity_friend_detail, 34);
    layoutCodesMap.put(R.layout.activity_friend_manager, 35);
    layoutCodesMap.put(R.layout.activity_friend_verification, 36);
    layoutCodesMap.put(R.layout.activity_group, 37);
    layoutCodesMap.put(R.layout.activity_group_admin, 38);
    layoutCodesMap.put(R.layout.activity_group_forbin, 39);
    layoutCodesMap.put(R.layout.activity_group_info, 40);
    layoutCodesMap.put(R.layout.activity_group_manage, 41);
    layoutCodesMap.put(R.layout.activity_group_notice, 42);
    layoutCodesMap.put(R.layout.activity_group_notice_detail, 43);
    layoutCodesMap.put(R.layout.activity_group_qr_code, 44);
    layoutCodesMap.put(R.layout.activity_group_transfer, 45);
    layoutCodesMap.put(R.layout.activity_guide, 46);
    layoutCodesMap.put(R.layout.activity_image_browse, 47);
    layoutCodesMap.put(R.layout.activity_image_video_preview, 48);
    layoutCodesMap.put(R.layout.activity_into_group_news_detail, 49);
    layoutCodesMap.put(R.layout.activity_logininputpassword, 50);
    // activity_main receives 51 here, matching layoutIdActivityMain. That makes getDataBinder
    // compute block (51 - 1) / 50 = 1 for it and call internalGetViewDataBinding1.
    layoutCodesMap.put(R.layout.activity_main, 51);
    layoutCodesMap.put(R.layout.activity_my_like_emoji, 52);
    layoutCodesMap.put(R.layout.activity_my_qr_code, 53);
    layoutCodesMap.put(R.layout.activity_my_red_envelop_detail, 54);
    layoutCodesMap.put(R.layout.activity_my_wallet, 55);
    layoutCodesMap.put(R.layout.activity_newfriend, 56);
    layoutCodesMap.put(R.layout.activity_news_recharge, 57);
    layoutCodesMap.put(R.layout.activity_open_wallet_protocol_hint_xin_sheng, 58);
    layoutCodesMap.put(R.layout.activity_open_wallet_xin_sheng, 59);
    layoutCodesMap.put(R.layout.activity_payment, 60);
    layoutCodesMap.put(R.layout.activity_payment_assistant, 61);
    layoutCodesMap.put(R.layout.activity_payment_success, 62);
    layoutCodesMap.put(R.layout.activity_recent_contact, 63);
    layoutCodesMap.put(R.layout.activity_recharge, 64);
    layoutCodesMap.put(R.layout.activity_red_envelope_detail, 65);
    layoutCodesMap.put(R.layout.activity_report_select_type, 66);
    layoutCodesMap.put(R.layout.activity_reset_passwords, 67);
    layoutCodesMap.put(R.layout.activity_save_way, 68);
    layoutCodesMap.put(R.layout.activity_scan, 69);
    layoutCodesMap.put(R.layout.activity_search, 70);
    layoutCodesMap.put(R.layout.activity_search_more, 71);
    layoutCodesMap.put(R.layout.activity_search_more_msg, 72);
    layoutCodesMap.put(R.layout.activity_searchfriend, 73);
    layoutCodesMap.put(R.layout.activity_select_banned, 74);
    layoutCodesMap.put(R.layout.activity_selector_file, 75);
    layoutCodesMap.put(R.layout.activity_send_group_notice, 76);
    layoutCodesMap.put(R.layout.activity_send_group_red_envelope, 77);
    layoutCodesMap.put(R.layout.activity_send_group_red_envelope_new, 78);
    layoutCodesMap.put(R.layout.activity_send_red_envelope, 79);
    layoutCodesMap.put(R.layout.activity_send_report_content, 80);
    layoutCodesMap.put(R.layout.activity_set_pay_password, 81);
    layoutCodesMap.put(R.layout.activity_set_remark_desc, 82);
    layoutCodesMap.put(R.layout.activity_setting, 83);
    layoutCodesMap.put(R.layout.activity_settingpassword, 84);
    layoutCodesMap.put(R.layout.activity_shock_remind, 85);
    layoutCodesMap.put(R.layout.activity_sign_red_envelope, 86);
    layoutCodesMap.put(R.layout.activity_sign_red_rules, 87);
    layoutCodesMap.put(R.layout.activity_splash, 88);
    layoutCodesMap.put(R.layout.activity_success, 89);
    layoutCodesMap.put(R.layout.activity_system_msg, 90);
    layoutCodesMap.put(R.layout.activity_team_invate_card, 91);
    layoutCodesMap.put(R.layout.activity_transfer, 92);
    layoutCodesMap.put(R.layout.activity_transfer_detail, 93);
    layoutCodesMap.put(R.layout.activity_update_id, 94);
    layoutCodesMap.put(R.layout.activity_update_phone, 95);
    layoutCodesMap.put(R.layout.activity_update_pwd, 96);
    layoutCodesMap.put(R.layout.activity_update_signature, 97);
    layoutCodesMap.put(R.layout.activity_user_information, 98);
    layoutCodesMap.put(R.layout.activity_verification_code, 99);
    layoutCodesMap.put(R.layout.activity_verify_login_password, 100);
    layoutCodesMap.put(R.layout.activity_verify_phone_number, 101);
    layoutCodesMap.put(R.layout.activity_web_login_exit, 102);
    layoutCodesMap.put(R.layout.activity_withdrawal, 103);
    layoutCodesMap.put(R.layout.activity_withdrawal_channel, 104);
    layoutCodesMap.put(R.layout.activity_withdrawal_progress, 105);
    layoutCodesMap.put(R.layout.activity_xin_sheng_withdrawal, 106);
    layoutCodesMap.put(R.layout.actvitiy_into_group_news, 107);
    layoutCodesMap.put(R.layout.actvity_scan_login, 108);
    layoutCodesMap.put(R.layout.dialog_alarm, 109);
    layoutCodesMap.put(R.layout.dialog_bottom_live_video, 110);
    layoutCodesMap.put(R.layout.dialog_change_nick_name, 111);
    layoutCodesMap.put(R.layout.dialog_common_ask, 112);
    layoutCodesMap.put(R.layout.dialog_delete_friend, 113);
    layoutCodesMap.put(R.layout.dialog_er_code, 114);
    layoutCodesMap.put(R.layout.dialog_er_code_new, 115);
    layoutCodesMap.put(R.layout.dialog_file_forward, 116);
    layoutCodesMap.put(R.layout.dialog_file_sending_confirmation, 117);
    layoutCodesMap.put(R.layout.dialog_forward, 118);
    layoutCodesMap.put(R.layout.dialog_group_invitation, 119);
    layoutCodesMap.put(R.layout.dialog_group_member, 120);
    layoutCodesMap.put(R.layout.dialog_group_shock, 121);
    layoutCodesMap.put(R.layout.dialog_index_pwd_dialog, 122);
    layoutCodesMap.put(R.layout.dialog_input_code, 123);
    layoutCodesMap.put(R.layout.dialog_input_password, 124);
    layoutCodesMap.put(R.layout.dialog_lock, 125);
    layoutCodesMap.put(R.layout.dialog_move_member_bottom, 126);
    layoutCodesMap.put(R.layout.dialog_my_red_envelope_bottom, 127);
    layoutCodesMap.put(R.layout.dialog_red_envelop, 128);
    layoutCodesMap.put(R.layout.dialog_sign_red, 129);
    layoutCodesMap.put(R.layout.dialog_splash, 130);
    layoutCodesMap.put(R.layout.dialog_two_base, 131);
    layoutCodesMap.put(R.layout.dialog_with_title_alarm, 132);
    layoutCodesMap.put(R.layout.dialog_year_selector, 133);
    layoutCodesMap.put(R.layout.dilaog_payment_remarks, 134);
    layoutCodesMap.put(R.layout.empty_no_data, 135);
    layoutCodesMap.put(R.layout.fragment_big_emoji, 136);
    layoutCodesMap.put(R.layout.fragment_contact, 137);
    layoutCodesMap.put(R.layout.fragment_emoji, 138);
    layoutCodesMap.put(R.layout.fragment_find, 139);
    layoutCodesMap.put(R.layout.fragment_luck_red_envelope, 140);
    layoutCodesMap.put(R.layout.fragment_me, 141);
    layoutCodesMap.put(R.layout.fragment_message, 142);
    layoutCodesMap.put(R.layout.fragment_navigation, 143);
    layoutCodesMap.put(R.layout.fragment_new_contact, 144);
    layoutCodesMap.put(R.layout.fragment_ordinary_red_envelope, 145);
    layoutCodesMap.put(R.layout.fragment_pwd_webpage, 146);
    layoutCodesMap.put(R.layout.fragment_search_select, 147);
    layoutCodesMap.put(R.layout.fragment_selected_content, 148);
    layoutCodesMap.put(R.layout.fragment_team_manager, 149);
    layoutCodesMap.put(R.layout.item_msg, 150);
    layoutCodesMap.put(R.layout.item_msg_head, 151);
    layoutCodesMap.put(R.layout.item_team_list, 152);
    // Last put, code 153. SparseIntArray.put replaces the value of an existing key, so if one
    // resource id were put twice, only the later code would count. Every value put here lies
    // between 1 and 153, so any positive result from get is a known layout.
    layoutCodesMap.put(R.layout.test_activity, 153);
  }

  /**
   * Covers codes 1 to 50. The switch finds the case for the internal code. The case compares the
   * view's tag with the one expected string for that layout and, on a match, returns a new binding
   * of the matching class built from the component and the view. A wrong tag throws
   * IllegalArgumentException. Codes that have no case here fall out of the switch to the null
   * return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId must be the internal code from layoutCodesMap, not the R.layout resource id,
    // because the case labels are the small constants 1 to 50. getDataBinder does this translation
    // before calling.
    switch(internalId) {
      // Code 1. Every case in the four switch methods follows this same shape: one exact tag
      // comparison, one constructor, one throw. Only the tag text, the class and the message
      // differ.
      case  layoutIdActivityAcitivtyLogin: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException. A tag that is not a String, such as an Integer, also compares
        // false under String.equals and reaches the throw below, so only an exact string match
        // builds a binding.
        if ("layout/acitivty_login_0".equals(tag)) {
          // A fresh binding object is created on every call. Nothing is cached in this class, so
          // asking twice for the same view gives two distinct binding instances.
          return new AcitivtyLoginBindingImpl(component, view);
        }
        // The message names the expected layout and appends the tag through string concatenation,
        // which prints "null" for a null reference. For example, a view tagged
        // "layout/activity_chat_0" reaching this case yields "The tag for acitivty_login is
        // invalid. Received: layout/activity_chat_0".
        throw new IllegalArgumentException("The tag for acitivty_login is invalid. Received: " + tag);
      }
      case  layoutIdActivityAcitivtyTeamContent: {
        if ("layout/acitivty_team_content_0".equals(tag)) {
          return new AcitivtyTeamContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for acitivty_team_content is invalid. Received: " + tag);
      }
      case  layoutIdActivityActRtcVideo: {
        if ("layout/act_rtc_video_0".equals(tag)) {
          return new ActRtcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rtc_video is invalid. Received: " + tag);
      }
      case  layoutIdActivityActRtcVoice: {
        if ("layout/act_rtc_voice_0".equals(tag)) {
          return new ActRtcVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_rtc_voice is invalid. Received: " + tag);
      }
      case  layoutIdActivityAboutUs: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  layoutIdActivityAccountList: {
        if ("layout/activity_account_list_0".equals(tag)) {
          return new ActivityAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_list is invalid. Received: " + tag);
      }
      // Code 7. Like every case, the match is exact and case-sensitive, so a tag differing only in
      // letter case or in the trailing number fails here instead of falling through to another
      // case.
      case  layoutIdActivityAccountSafe: {
        if ("layout/activity_account_safe_0".equals(tag)) {
          return new ActivityAccountSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
      }
      case  layoutIdActivityAddAccount: {
        if ("layout/activity_add_account_0".equals(tag)) {
          return new ActivityAddAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_account is invalid. Received: " + tag);
      }
      case  layoutIdActivityAddBackCard: {
        if ("layout/activity_add_back_card_0".equals(tag)) {
          return new ActivityAddBackCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_back_card is invalid. Received: " + tag);
      }
      case  layoutIdActivityAddNewTeam: {
        if ("layout/activity_add_new_team_0".equals(tag)) {
          return new ActivityAddNewTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_team is invalid. Received: " + tag);
      }
      case  layoutIdActivityAddfriend: {
        if ("layout/activity_addfriend_0".equals(tag)) {
          return new ActivityAddfriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addfriend is invalid. Received: " + tag);
      }
      case  layoutIdActivityBackCardDetail: {
        if ("layout/activity_back_card_detail_0".equals(tag)) {
          return new ActivityBackCardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_back_card_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityBalance: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case  layoutIdActivityBalanceDetail: {
        if ("layout/activity_balance_detail_0".equals(tag)) {
          return new ActivityBalanceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityBankCard: {
        if ("layout/activity_bank_card_0".equals(tag)) {
          return new ActivityBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_card is invalid. Received: " + tag);
      }
      case  layoutIdActivityBigEmojiPackageManage: {
        if ("layout/activity_big_emoji_package_manage_0".equals(tag)) {
          return new ActivityBigEmojiPackageManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_emoji_package_manage is invalid. Received: " + tag);
      }
      case  layoutIdActivityBigEmojiStore: {
        if ("layout/activity_big_emoji_store_0".equals(tag)) {
          return new ActivityBigEmojiStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_emoji_store is invalid. Received: " + tag);
      }
      case  layoutIdActivityBigEmojiStoreDetail: {
        if ("layout/activity_big_emoji_store_detail_0".equals(tag)) {
          return new ActivityBigEmojiStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_emoji_store_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityBoundPhoneNumber: {
        if ("layout/activity_bound_phone_number_0".equals(tag)) {
          return new ActivityBoundPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bound_phone_number is invalid. Received: " + tag);
      }
      case  layoutIdActivityBurnAfterReadingTime: {
        if ("layout/activity_burn_after_reading_time_0".equals(tag)) {
          return new ActivityBurnAfterReadingTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_burn_after_reading_time is invalid. Received: " + tag);
      }
      case  layoutIdActivityChannel: {
        if ("layout/activity_channel_0".equals(tag)) {
          return new ActivityChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
      }
      // Code 22 lands in block (22 - 1) / 50 = 0. activity_chat accepts only
      // "layout/activity_chat_0". The longer tag "layout/activity_chat_setting_0" shares its start
      // but is a different string, and it is handled by code 24.
      case  layoutIdActivityChat: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  layoutIdActivityChatRecordImageVideo: {
        if ("layout/activity_chat_record_image_video_0".equals(tag)) {
          return new ActivityChatRecordImageVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_record_image_video is invalid. Received: " + tag);
      }
      case  layoutIdActivityChatSetting: {
        if ("layout/activity_chat_setting_0".equals(tag)) {
          return new ActivityChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_setting is invalid. Received: " + tag);
      }
      case  layoutIdActivityChatsearch: {
        if ("layout/activity_chatsearch_0".equals(tag)) {
          return new ActivityChatsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chatsearch is invalid. Received: " + tag);
      }
      case  layoutIdActivityCheckSupportBankList: {
        if ("layout/activity_check_support_bank_list_0".equals(tag)) {
          return new ActivityCheckSupportBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_support_bank_list is invalid. Received: " + tag);
      }
      case  layoutIdActivityCollection: {
        if ("layout/activity_collection_0".equals(tag)) {
          return new ActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
      }
      case  layoutIdActivityConfirmedIntoGroup: {
        if ("layout/activity_confirmed_into_group_0".equals(tag)) {
          return new ActivityConfirmedIntoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirmed_into_group is invalid. Received: " + tag);
      }
      case  layoutIdActivityCountryCode: {
        if ("layout/activity_country_code_0".equals(tag)) {
          return new ActivityCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_code is invalid. Received: " + tag);
      }
      case  layoutIdActivityCreatGroup: {
        if ("layout/activity_creat_group_0".equals(tag)) {
          return new ActivityCreatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_creat_group is invalid. Received: " + tag);
      }
      case  layoutIdActivityEditPersonal: {
        if ("layout/activity_edit_personal_0".equals(tag)) {
          return new ActivityEditPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_personal is invalid. Received: " + tag);
      }
      case  layoutIdActivityFileDetail: {
        if ("layout/activity_file_detail_0".equals(tag)) {
          return new ActivityFileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityFileList: {
        if ("layout/activity_file_list_0".equals(tag)) {
          return new ActivityFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
      }
      case  layoutIdActivityFriendDetail: {
        if ("layout/activity_friend_detail_0".equals(tag)) {
          return new ActivityFriendDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityFriendManager: {
        if ("layout/activity_friend_manager_0".equals(tag)) {
          return new ActivityFriendManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_manager is invalid. Received: " + tag);
      }
      case  layoutIdActivityFriendVerification: {
        if ("layout/activity_friend_verification_0".equals(tag)) {
          return new ActivityFriendVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_verification is invalid. Received: " + tag);
      }
      // Code 37. Even though "layout/activity_group_admin_0" begins with the same text as this
      // tag, equals needs the whole string to match, so each layout is accepted only by its own
      // case.
      case  layoutIdActivityGroup: {
        if ("layout/activity_group_0".equals(tag)) {
          return new ActivityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupAdmin: {
        if ("layout/activity_group_admin_0".equals(tag)) {
          return new ActivityGroupAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_admin is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupForbin: {
        if ("layout/activity_group_forbin_0".equals(tag)) {
          return new ActivityGroupForbinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_forbin is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupInfo: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new ActivityGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupManage: {
        if ("layout/activity_group_manage_0".equals(tag)) {
          return new ActivityGroupManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_manage is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupNotice: {
        if ("layout/activity_group_notice_0".equals(tag)) {
          return new ActivityGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupNoticeDetail: {
        if ("layout/activity_group_notice_detail_0".equals(tag)) {
          return new ActivityGroupNoticeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_notice_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupQrCode: {
        if ("layout/activity_group_qr_code_0".equals(tag)) {
          return new ActivityGroupQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_qr_code is invalid. Received: " + tag);
      }
      case  layoutIdActivityGroupTransfer: {
        if ("layout/activity_group_transfer_0".equals(tag)) {
          return new ActivityGroupTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_transfer is invalid. Received: " + tag);
      }
      case  layoutIdActivityGuide: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  layoutIdActivityImageBrowse: {
        if ("layout/activity_image_browse_0".equals(tag)) {
          return new ActivityImageBrowseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_browse is invalid. Received: " + tag);
      }
      case  layoutIdActivityImageVideoPreview: {
        if ("layout/activity_image_video_preview_0".equals(tag)) {
          return new ActivityImageVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_video_preview is invalid. Received: " + tag);
      }
      case  layoutIdActivityIntoGroupNewsDetail: {
        if ("layout/activity_into_group_news_detail_0".equals(tag)) {
          return new ActivityIntoGroupNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_into_group_news_detail is invalid. Received: " + tag);
      }
      // Code 50 is the last code in block 0, since (50 - 1) / 50 = 0. The next code, 51, belongs
      // to internalGetViewDataBinding1.
      case  layoutIdActivityLogininputpassword: {
        if ("layout/activity_logininputpassword_0".equals(tag)) {
          return new ActivityLogininputpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logininputpassword is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case above. getDataBinder sends only codes 1 to 50 here,
    // and each of them has a case that returns or throws, so calls made through getDataBinder end
    // before this line.
    return null;
  }

  /**
   * Covers codes 51 to 100. Each case works like the ones in internalGetViewDataBinding0: an exact
   * tag comparison, then a new binding of the matching class, or IllegalArgumentException when the
   * tag differs.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Code 51, the first case of block 1. Its tag must be exactly "layout/activity_main_0". Any
      // other non-null tag, including one for a layout in another block, reaches the throw below.
      case  layoutIdActivityMain: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  layoutIdActivityMyLikeEmoji: {
        if ("layout/activity_my_like_emoji_0".equals(tag)) {
          return new ActivityMyLikeEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_like_emoji is invalid. Received: " + tag);
      }
      case  layoutIdActivityMyQrCode: {
        if ("layout/activity_my_qr_code_0".equals(tag)) {
          return new ActivityMyQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_qr_code is invalid. Received: " + tag);
      }
      case  layoutIdActivityMyRedEnvelopDetail: {
        if ("layout/activity_my_red_envelop_detail_0".equals(tag)) {
          return new ActivityMyRedEnvelopDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_red_envelop_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityMyWallet: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  layoutIdActivityNewfriend: {
        if ("layout/activity_newfriend_0".equals(tag)) {
          return new ActivityNewfriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newfriend is invalid. Received: " + tag);
      }
      case  layoutIdActivityNewsRecharge: {
        if ("layout/activity_news_recharge_0".equals(tag)) {
          return new ActivityNewsRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_recharge is invalid. Received: " + tag);
      }
      case  layoutIdActivityOpenWalletProtocolHintXinSheng: {
        if ("layout/activity_open_wallet_protocol_hint_xin_sheng_0".equals(tag)) {
          return new ActivityOpenWalletProtocolHintXinShengBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_wallet_protocol_hint_xin_sheng is invalid. Received: " + tag);
      }
      case  layoutIdActivityOpenWalletXinSheng: {
        if ("layout/activity_open_wallet_xin_sheng_0".equals(tag)) {
          return new ActivityOpenWalletXinShengBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_open_wallet_xin_sheng is invalid. Received: " + tag);
      }
      // Codes 60 and 61 share the "activity_payment" start, but each case compares its full tag,
      // so "layout/activity_payment_assistant_0" is accepted only by the next case.
      case  layoutIdActivityPayment: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  layoutIdActivityPaymentAssistant: {
        if ("layout/activity_payment_assistant_0".equals(tag)) {
          return new ActivityPaymentAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_assistant is invalid. Received: " + tag);
      }
      case  layoutIdActivityPaymentSuccess: {
        if ("layout/activity_payment_success_0".equals(tag)) {
          return new ActivityPaymentSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_success is invalid. Received: " + tag);
      }
      case  layoutIdActivityRecentContact: {
        if ("layout/activity_recent_contact_0".equals(tag)) {
          return new ActivityRecentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recent_contact is invalid. Received: " + tag);
      }
      case  layoutIdActivityRecharge: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  layoutIdActivityRedEnvelopeDetail: {
        if ("layout/activity_red_envelope_detail_0".equals(tag)) {
          return new ActivityRedEnvelopeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_envelope_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityReportSelectType: {
        if ("layout/activity_report_select_type_0".equals(tag)) {
          return new ActivityReportSelectTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_select_type is invalid. Received: " + tag);
      }
      case  layoutIdActivityResetPasswords: {
        if ("layout/activity_reset_passwords_0".equals(tag)) {
          return new ActivityResetPasswordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_passwords is invalid. Received: " + tag);
      }
      case  layoutIdActivitySaveWay: {
        if ("layout/activity_save_way_0".equals(tag)) {
          return new ActivitySaveWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_save_way is invalid. Received: " + tag);
      }
      case  layoutIdActivityScan: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  layoutIdActivitySearch: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  layoutIdActivitySearchMore: {
        if ("layout/activity_search_more_0".equals(tag)) {
          return new ActivitySearchMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_more is invalid. Received: " + tag);
      }
      case  layoutIdActivitySearchMoreMsg: {
        if ("layout/activity_search_more_msg_0".equals(tag)) {
          return new ActivitySearchMoreMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_more_msg is invalid. Received: " + tag);
      }
      case  layoutIdActivitySearchfriend: {
        if ("layout/activity_searchfriend_0".equals(tag)) {
          return new ActivitySearchfriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchfriend is invalid. Received: " + tag);
      }
      case  layoutIdActivitySelectBanned: {
        if ("layout/activity_select_banned_0".equals(tag)) {
          return new ActivitySelectBannedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_banned is invalid. Received: " + tag);
      }
      case  layoutIdActivitySelectorFile: {
        if ("layout/activity_selector_file_0".equals(tag)) {
          return new ActivitySelectorFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_selector_file is invalid. Received: " + tag);
      }
      case  layoutIdActivitySendGroupNotice: {
        if ("layout/activity_send_group_notice_0".equals(tag)) {
          return new ActivitySendGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_group_notice is invalid. Received: " + tag);
      }
      // Codes 77 and 78 have tags that differ only by "_new". Since equals compares whole strings,
      // a view built from either layout is accepted only by its own case.
      case  layoutIdActivitySendGroupRedEnvelope: {
        if ("layout/activity_send_group_red_envelope_0".equals(tag)) {
          return new ActivitySendGroupRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_group_red_envelope is invalid. Received: " + tag);
      }
      case  layoutIdActivitySendGroupRedEnvelopeNew: {
        if ("layout/activity_send_group_red_envelope_new_0".equals(tag)) {
          return new ActivitySendGroupRedEnvelopeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_group_red_envelope_new is invalid. Received: " + tag);
      }
      case  layoutIdActivitySendRedEnvelope: {
        if ("layout/activity_send_red_envelope_0".equals(tag)) {
          return new ActivitySendRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_red_envelope is invalid. Received: " + tag);
      }
      case  layoutIdActivitySendReportContent: {
        if ("layout/activity_send_report_content_0".equals(tag)) {
          return new ActivitySendReportContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_report_content is invalid. Received: " + tag);
      }
      case  layoutIdActivitySetPayPassword: {
        if ("layout/activity_set_pay_password_0".equals(tag)) {
          return new ActivitySetPayPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pay_password is invalid. Received: " + tag);
      }
      case  layoutIdActivitySetRemarkDesc: {
        if ("layout/activity_set_remark_desc_0".equals(tag)) {
          return new ActivitySetRemarkDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_remark_desc is invalid. Received: " + tag);
      }
      case  layoutIdActivitySetting: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  layoutIdActivitySettingpassword: {
        if ("layout/activity_settingpassword_0".equals(tag)) {
          return new ActivitySettingpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settingpassword is invalid. Received: " + tag);
      }
      case  layoutIdActivityShockRemind: {
        if ("layout/activity_shock_remind_0".equals(tag)) {
          return new ActivityShockRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shock_remind is invalid. Received: " + tag);
      }
      case  layoutIdActivitySignRedEnvelope: {
        if ("layout/activity_sign_red_envelope_0".equals(tag)) {
          return new ActivitySignRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_red_envelope is invalid. Received: " + tag);
      }
      case  layoutIdActivitySignRedRules: {
        if ("layout/activity_sign_red_rules_0".equals(tag)) {
          return new ActivitySignRedRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_red_rules is invalid. Received: " + tag);
      }
      case  layoutIdActivitySplash: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  layoutIdActivitySuccess: {
        if ("layout/activity_success_0".equals(tag)) {
          return new ActivitySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_success is invalid. Received: " + tag);
      }
      case  layoutIdActivitySystemMsg: {
        if ("layout/activity_system_msg_0".equals(tag)) {
          return new ActivitySystemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
      }
      case  layoutIdActivityTeamInvateCard: {
        if ("layout/activity_team_invate_card_0".equals(tag)) {
          return new ActivityTeamInvateCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_invate_card is invalid. Received: " + tag);
      }
      case  layoutIdActivityTransfer: {
        if ("layout/activity_transfer_0".equals(tag)) {
          return new ActivityTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
      }
      case  layoutIdActivityTransferDetail: {
        if ("layout/activity_transfer_detail_0".equals(tag)) {
          return new ActivityTransferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_detail is invalid. Received: " + tag);
      }
      case  layoutIdActivityUpdateId: {
        if ("layout/activity_update_id_0".equals(tag)) {
          return new ActivityUpdateIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_id is invalid. Received: " + tag);
      }
      case  layoutIdActivityUpdatePhone: {
        if ("layout/activity_update_phone_0".equals(tag)) {
          return new ActivityUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_phone is invalid. Received: " + tag);
      }
      case  layoutIdActivityUpdatePwd: {
        if ("layout/activity_update_pwd_0".equals(tag)) {
          return new ActivityUpdatePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
      }
      case  layoutIdActivityUpdateSignature: {
        if ("layout/activity_update_signature_0".equals(tag)) {
          return new ActivityUpdateSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_signature is invalid. Received: " + tag);
      }
      case  layoutIdActivityUserInformation: {
        if ("layout/activity_user_information_0".equals(tag)) {
          return new ActivityUserInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
      }
      case  layoutIdActivityVerificationCode: {
        if ("layout/activity_verification_code_0".equals(tag)) {
          return new ActivityVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
      }
      // Code 100 is the last code in block 1: (100 - 1) / 50 = 1. Code 101 crosses into
      // internalGetViewDataBinding2.
      case  layoutIdActivityVerifyLoginPassword: {
        if ("layout/activity_verify_login_password_0".equals(tag)) {
          return new ActivityVerifyLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_login_password is invalid. Received: " + tag);
      }
    }
    // As in the first block, getDataBinder routes only codes 51 to 100 here, and all of them have
    // cases above. The null return is reached only if this method is called with some other id.
    return null;
  }

  /**
   * Covers codes 101 to 150, which includes the last activity layouts, every dialog, the empty
   * view, the fragments and item_msg. The tag check and the exception follow the same rule as the
   * other switch methods.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Code 101 starts block 2 because (101 - 1) / 50 = 2. It is the only activity_verify_*
      // layout in this method; the other two sit at the end of internalGetViewDataBinding1.
      case  layoutIdActivityVerifyPhoneNumber: {
        if ("layout/activity_verify_phone_number_0".equals(tag)) {
          return new ActivityVerifyPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone_number is invalid. Received: " + tag);
      }
      case  layoutIdActivityWebLoginExit: {
        if ("layout/activity_web_login_exit_0".equals(tag)) {
          return new ActivityWebLoginExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_login_exit is invalid. Received: " + tag);
      }
      case  layoutIdActivityWithdrawal: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  layoutIdActivityWithdrawalChannel: {
        if ("layout/activity_withdrawal_channel_0".equals(tag)) {
          return new ActivityWithdrawalChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_channel is invalid. Received: " + tag);
      }
      case  layoutIdActivityWithdrawalProgress: {
        if ("layout/activity_withdrawal_progress_0".equals(tag)) {
          return new ActivityWithdrawalProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_progress is invalid. Received: " + tag);
      }
      case  layoutIdActivityXinShengWithdrawal: {
        if ("layout/activity_xin_sheng_withdrawal_0".equals(tag)) {
          return new ActivityXinShengWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xin_sheng_withdrawal is invalid. Received: " + tag);
      }
      case  layoutIdActvitiyIntoGroupNews: {
        if ("layout/actvitiy_into_group_news_0".equals(tag)) {
          return new ActvitiyIntoGroupNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actvitiy_into_group_news is invalid. Received: " + tag);
      }
      case  layoutIdActvityScanLogin: {
        if ("layout/actvity_scan_login_0".equals(tag)) {
          return new ActvityScanLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actvity_scan_login is invalid. Received: " + tag);
      }
      // Code 109, the first layout in this method whose tag starts with "layout/dialog_". Grouping
      // by name doesn't matter to dispatch; only the number decides which method holds the case.
      case  layoutIdDialogAlarm: {
        if ("layout/dialog_alarm_0".equals(tag)) {
          return new DialogAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alarm is invalid. Received: " + tag);
      }
      case  layoutIdDialogBottomLiveVideo: {
        if ("layout/dialog_bottom_live_video_0".equals(tag)) {
          return new DialogBottomLiveVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_live_video is invalid. Received: " + tag);
      }
      case  layoutIdDialogChangeNickName: {
        if ("layout/dialog_change_nick_name_0".equals(tag)) {
          return new DialogChangeNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_nick_name is invalid. Received: " + tag);
      }
      case  layoutIdDialogCommonAsk: {
        if ("layout/dialog_common_ask_0".equals(tag)) {
          return new DialogCommonAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_ask is invalid. Received: " + tag);
      }
      case  layoutIdDialogDeleteFriend: {
        if ("layout/dialog_delete_friend_0".equals(tag)) {
          return new DialogDeleteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_friend is invalid. Received: " + tag);
      }
      // Codes 114 and 115 have tags that differ only by "_new". Each case accepts only its own
      // full tag, so the two bindings are never built from each other's views.
      case  layoutIdDialogErCode: {
        if ("layout/dialog_er_code_0".equals(tag)) {
          return new DialogErCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er_code is invalid. Received: " + tag);
      }
      case  layoutIdDialogErCodeNew: {
        if ("layout/dialog_er_code_new_0".equals(tag)) {
          return new DialogErCodeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_er_code_new is invalid. Received: " + tag);
      }
      case  layoutIdDialogFileForward: {
        if ("layout/dialog_file_forward_0".equals(tag)) {
          return new DialogFileForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_forward is invalid. Received: " + tag);
      }
      case  layoutIdDialogFileSendingConfirmation: {
        if ("layout/dialog_file_sending_confirmation_0".equals(tag)) {
          return new DialogFileSendingConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_file_sending_confirmation is invalid. Received: " + tag);
      }
      case  layoutIdDialogForward: {
        if ("layout/dialog_forward_0".equals(tag)) {
          return new DialogForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forward is invalid. Received: " + tag);
      }
      case  layoutIdDialogGroupInvitation: {
        if ("layout/dialog_group_invitation_0".equals(tag)) {
          return new DialogGroupInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_invitation is invalid. Received: " + tag);
      }
      case  layoutIdDialogGroupMember: {
        if ("layout/dialog_group_member_0".equals(tag)) {
          return new DialogGroupMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_member is invalid. Received: " + tag);
      }
      case  layoutIdDialogGroupShock: {
        if ("layout/dialog_group_shock_0".equals(tag)) {
          return new DialogGroupShockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_group_shock is invalid. Received: " + tag);
      }
      case  layoutIdDialogIndexPwdDialog: {
        if ("layout/dialog_index_pwd_dialog_0".equals(tag)) {
          return new DialogIndexPwdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_index_pwd_dialog is invalid. Received: " + tag);
      }
      case  layoutIdDialogInputCode: {
        if ("layout/dialog_input_code_0".equals(tag)) {
          return new DialogInputCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_code is invalid. Received: " + tag);
      }
      case  layoutIdDialogInputPassword: {
        if ("layout/dialog_input_password_0".equals(tag)) {
          return new DialogInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_password is invalid. Received: " + tag);
      }
      case  layoutIdDialogLock: {
        if ("layout/dialog_lock_0".equals(tag)) {
          return new DialogLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lock is invalid. Received: " + tag);
      }
      case  layoutIdDialogMoveMemberBottom: {
        if ("layout/dialog_move_member_bottom_0".equals(tag)) {
          return new DialogMoveMemberBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_move_member_bottom is invalid. Received: " + tag);
      }
      case  layoutIdDialogMyRedEnvelopBottom: {
        if ("layout/dialog_my_red_envelope_bottom_0".equals(tag)) {
          return new DialogMyRedEnvelopeBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_red_envelope_bottom is invalid. Received: " + tag);
      }
      case  layoutIdDialogRedEnvelop: {
        if ("layout/dialog_red_envelop_0".equals(tag)) {
          return new DialogRedEnvelopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_envelop is invalid. Received: " + tag);
      }
      case  layoutIdDialogSignRed: {
        if ("layout/dialog_sign_red_0".equals(tag)) {
          return new DialogSignRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_red is invalid. Received: " + tag);
      }
      case  layoutIdDialogSplash: {
        if ("layout/dialog_splash_0".equals(tag)) {
          return new DialogSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
      }
      case  layoutIdDialogTwoBase: {
        if ("layout/dialog_two_base_0".equals(tag)) {
          return new DialogTwoBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_base is invalid. Received: " + tag);
      }
      case  layoutIdDialogWithTitleAlarm: {
        if ("layout/dialog_with_title_alarm_0".equals(tag)) {
          return new DialogWithTitleAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_with_title_alarm is invalid. Received: " + tag);
      }
      case  layoutIdDialogYearSelector: {
        if ("layout/dialog_year_selector_0".equals(tag)) {
          return new DialogYearSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_year_selector is invalid. Received: " + tag);
      }
      case  layoutIdDilaogPaymentRemarks: {
        if ("layout/dilaog_payment_remarks_0".equals(tag)) {
          return new DilaogPaymentRemarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dilaog_payment_remarks is invalid. Received: " + tag);
      }
      // Code 135. The empty-view layout goes through the same tag check and exception as the
      // screen layouts; there is no special case for it.
      case  layoutIdEmptyNoData: {
        if ("layout/empty_no_data_0".equals(tag)) {
          return new EmptyNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_no_data is invalid. Received: " + tag);
      }
      case  layoutIdFragmentBigEmoji: {
        if ("layout/fragment_big_emoji_0".equals(tag)) {
          return new FragmentBigEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_big_emoji is invalid. Received: " + tag);
      }
      case  layoutIdFragmentContact: {
        if ("layout/fragment_contact_0".equals(tag)) {
          return new FragmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
      }
      case  layoutIdFragmentEmoji: {
        if ("layout/fragment_emoji_0".equals(tag)) {
          return new FragmentEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
      }
      case  layoutIdFragmentFind: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  layoutIdFragmentLuckRedEnvelope: {
        if ("layout/fragment_luck_red_envelope_0".equals(tag)) {
          return new FragmentLuckRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_luck_red_envelope is invalid. Received: " + tag);
      }
      case  layoutIdFragmentMe: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  layoutIdFragmentMessage: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  layoutIdFragmentNavigation: {
        if ("layout/fragment_navigation_0".equals(tag)) {
          return new FragmentNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
      }
      case  layoutIdFragmentNewContact: {
        if ("layout/fragment_new_contact_0".equals(tag)) {
          return new FragmentNewContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_contact is invalid. Received: " + tag);
      }
      case  layoutIdFragmentOrdinaryRedEnvelope: {
        if ("layout/fragment_ordinary_red_envelope_0".equals(tag)) {
          return new FragmentOrdinaryRedEnvelopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ordinary_red_envelope is invalid. Received: " + tag);
      }
      case  layoutIdFragmentPwdWebpage: {
        if ("layout/fragment_pwd_webpage_0".equals(tag)) {
          return new FragmentPwdWebpageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_webpage is invalid. Received: " + tag);
      }
      case  layoutIdFragmentSearchSelect: {
        if ("layout/fragment_search_select_0".equals(tag)) {
          return new FragmentSearchSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_select is invalid. Received: " + tag);
      }
      case  layoutIdFragmentSelectedContent: {
        if ("layout/fragment_selected_content_0".equals(tag)) {
          return new FragmentSelectedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selected_content is invalid. Received: " + tag);
      }
      case  layoutIdFragmentTeamManager: {
        if ("layout/fragment_team_manager_0".equals(tag)) {
          return new FragmentTeamManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_manager is invalid. Received: " + tag);
      }
      // Code 150 is the last code in block 2: (150 - 1) / 50 = 2. The related item_msg_head layout
      // is code 151 and lives in internalGetViewDataBinding3.
      case  layoutIdItemMsg: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only codes 101 to 150 here, and each has a case above. The null return
    // is reached only if this method is called directly with another id.
    return null;
  }

  /**
   * Holds the three codes 151, 152 and 153. Because (id - 1) / 50 = 3 for all codes from 151 to
   * 200, a later layout numbered in that range would need its case here. Until such a case is
   * added, that layout would get null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Code 151. "layout/item_msg_0" is not accepted here: the two item_msg layouts are separate
      // cases in separate methods, and each compares its full tag.
      case  layoutIdItemMsgHead: {
        if ("layout/item_msg_head_0".equals(tag)) {
          return new ItemMsgHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_head is invalid. Received: " + tag);
      }
      case  layoutIdItemTeamList: {
        if ("layout/item_team_list_0".equals(tag)) {
          return new ItemTeamListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_team_list is invalid. Received: " + tag);
      }
      // Code 153, the highest code. (153 - 1) / 50 = 3 routes it here, and it is the final entry
      // in every table in this class.
      case  layoutIdTestActivity: {
        if ("layout/test_activity_0".equals(tag)) {
          return new TestActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_activity is invalid. Received: " + tag);
      }
    }
    // Every code from 151 to 153 returns or throws above. This null is reached only for a code
    // from 154 to 200 that has no case yet, or for a direct call with an id outside the block.
    return null;
  }

  /**
   * Single-root lookup. It translates the resource id to an internal code and returns null for a
   * layout this mapper doesn't list. For a listed layout it requires a non-null tag and passes the
   * code and tag to the switch method for its block. That method returns a new binding or throws
   * when the tag text doesn't match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives the SparseIntArray default of 0, and every listed layout has a code from
    // 1 to 153. The one value therefore both identifies the layout and says whether it is known.
    int localizedLayoutId = layoutCodesMap.get(layoutId);
    // A known layout always yields a positive code, so this test is the only gate. For an unknown
    // layout the tag is not read at all, and the method returns null even if the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and the same object is handed to the switch method. The type is left
      // as Object; each case decides whether it is the right string.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException, before
      // dispatch. The IllegalArgumentException in the switch methods is therefore raised only for
      // a tag that is present but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each lookup method covers a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 is codes 1 to 50. For example, activity_chat has code 22, and (22 - 1) / 50 = 0
        // with integer division.
        case 0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        // Block 1 is codes 51 to 100. For example, code 100 gives 99 / 50 = 1, while code 101
        // gives 100 / 50 = 2.
        case 1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        // Block 2 is codes 101 to 150. For example, item_msg has code 150, and 149 / 50 = 2.
        case 2:
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        // Block 3 is codes 151 to 153. For example, test_activity has code 153, and 152 / 50 = 3.
        // Since no value in layoutCodesMap exceeds 153, no code computes a block above 3.
        case 3:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the resource id is not in layoutCodesMap, so the code is 0. It would also be
    // reached for a code high enough to compute a block above 3.
    return null;
  }

  /**
   * Multi-root variant. It builds no binding in any case. For a known layout it only checks that
   * the first view has a tag, and otherwise returns null. Tags on views after index 0 are not
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The checks run in order with short-circuit evaluation. A null array or an empty one stops
    // before views[0] is read, so neither causes an exception; the method just returns null. The
    // layout test comes before the tag read, so unknown layouts never have their tags read.
    if(views != null && views.length != 0 && layoutCodesMap.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Returned for every input that passes the check above, known layouts included. A caller of
    // this overload gets no binding object from this mapper.
    return null;
  }

  /**
   * Reverse of the tag checks: turns a tag string into the R.layout resource id stored in
   * InnerLayoutIdLookup. For example, "layout/item_msg_0" gives R.layout.item_msg.
   * "layout/item_msg_1" gives 0, because only the "_0" form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. That is the same answer an unknown tag gets below, so callers
    // can't tell the two cases apart from the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // If tmpVal were unboxed while null, it would throw NullPointerException. With the ternary, a
    // missing key gives 0 and the Integer is unboxed only when it is present.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * a key it doesn't hold, so ids 0 to 20 give names, such as 11 giving "data". Any other id, such
   * as 21 or -1, gives null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first initializes that nested class, so its table
    // is built on the first call and not when DataBinderMapperImpl itself loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and new mapper instances on every call, so callers can keep or change the
   * returned list without affecting later calls. The order is fixed: the androidx base adapters
   * mapper first, then the two other module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper that ships with the androidx data binding base adapters library. It covers
    // layouts and variables that this class does not list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Only a default constructor is used for each dependency, so none of them shares state with
    // this instance. The package name is used as it stands.
    result.add(new com.example.login.DataBinderMapperImpl());
    result.add(new com.valdelor.module_base.DataBinderMapperImpl());
    // The list always holds exactly the three entries added above. An empty result is never
    // returned.
    return result;
  }

  /**
   * A static nested holder for the variable-id table. The JVM initializes it on its first active
   * use, which here is convertBrIdToString. Its constructor is private, so only the static table
   * is ever used.
   */
  public static class InnerBrLookup {
    /**
     * Keys 0 to 20 are dense, and the initial capacity of 21 is exactly the number of puts below.
     * This is a public static field, so code outside this class can read it directly, and could
     * also change it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", the id androidx data binding uses for a change to every bound property at
      // once. The remaining names take ids 1 to 20.
      sKeys.put(0, "_all");
      sKeys.put(1, "cacheSize");
      sKeys.put(2, "clickEditInfo");
      sKeys.put(3, "clickErCode");
      sKeys.put(4, "clickId");
      sKeys.put(5, "clickNickName");
      sKeys.put(6, "clickPersonalBg");
      sKeys.put(7, "clickSetting");
      sKeys.put(8, "clickSex");
      sKeys.put(9, "clickSign");
      sKeys.put(10, "clickTeam");
      // The names appear in ascending string order, and the ids follow that order: "_all" sorts
      // first, then the lowercase names up to "data" at 11, then the names starting with "m" from
      // 12 to 20. A name inserted in the middle would shift every id after it.
      sKeys.put(11, "data");
      sKeys.put(12, "mBoundPhoneView");
      sKeys.put(13, "mForgetPasswordView");
      sKeys.put(14, "mLoginActivityView");
      sKeys.put(15, "mLoginInput");
      sKeys.put(16, "mResetPasswordView");
      sKeys.put(17, "mSaveWayView");
      sKeys.put(18, "mSetInformationView");
      sKeys.put(19, "mSettingPasswordView");
      // Id 20 is the highest key. convertBrIdToString returns null for 21 and above, because no
      // further entries exist.
      sKeys.put(20, "mVerificationCodeView");
    }

    /**
     * Private, so no instance can be created. The class exists only to hold sKeys and to run its
     * static initializer.
     */
    private InnerBrLookup() {}
  }

  /**
   * A static nested holder for the tag table, initialized on first use by getLayoutId. Its keys
   * are exactly the strings the switch methods compare against, so a tag accepted by a case and a
   * tag resolved here come from the same set of 153 strings.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, an initial capacity of 153 rounds up to a table of 256
     * slots and a resize threshold of 192. All 153 entries therefore fit without rehashing during
     * the static block.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(153);

    static {
      // Keys follow the form "layout/<layout name>_0" and values are the same R.layout ids used as
      // keys in layoutCodesMap. A tag added here without a matching layoutCodesMap entry would
      // resolve to an id that getDataBinder turns into code 0, and then return null.
      sKeys.put("layout/acitivty_login_0", com.valdelor.lite.R.layout.acitivty_login);
      sKeys.put("layout/acitivty_team_content_0", com.valdelor.lite.R.layout.acitivty_team_content);
      sKeys.put("layout/act_rtc_video_0", com.valdelor.lite.R.layout.act_rtc_video);
      sKeys.put("layout/act_rtc_voice_0", com.valdelor.lite.R.layout.act_rtc_voice);
      sKeys.put("layout/activity_about_us_0", com.valdelor.lite.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_list_0", com.valdelor.lite.R.layout.activity_account_list);
      sKeys.put("layout/activity_account_safe_0", com.valdelor.lite.R.layout.activity_account_safe);
      sKeys.put("layout/activity_add_account_0", com.valdelor.lite.R.layout.activity_add_account);
      sKeys.put("layout/activity_add_back_card_0", com.valdelor.lite.R.layout.activity_add_back_card);
      sKeys.put("layout/activity_add_new_team_0", com.valdelor.lite.R.layout.activity_add_new_team);
      sKeys.put("layout/activity_addfriend_0", com.valdelor.lite.R.layout.activity_addfriend);
      sKeys.put("layout/activity_back_card_detail_0", com.valdelor.lite.R.layout.activity_back_card_detail);
      sKeys.put("layout/activity_balance_0", com.valdelor.lite.R.layout.activity_balance);
      sKeys.put("layout/activity_balance_detail_0", com.valdelor.lite.R.layout.activity_balance_detail);
      sKeys.put("layout/activity_bank_card_0", com.valdelor.lite.R.layout.activity_bank_card);
      sKeys.put("layout/activity_big_emoji_package_manage_0", com.valdelor.lite.R.layout.activity_big_emoji_package_manage);
      sKeys.put("layout/activity_big_emoji_store_0", com.valdelor.lite.R.layout.activity_big_emoji_store);
      sKeys.put("layout/activity_big_emoji_store_detail_0", com.valdelor.lite.R.layout.activity_big_emoji_store_detail);
      sKeys.put("layout/activity_bound_phone_number_0", com.valdelor.lite.R.layout.activity_bound_phone_number);
      sKeys.put("layout/activity_burn_after_reading_time_0", com.valdelor.lite.R.layout.activity_burn_after_reading_time);
      sKeys.put("layout/activity_channel_0", com.valdelor.lite.R.layout.activity_channel);
      sKeys.put("layout/activity_chat_0", com.valdelor.lite.R.layout.activity_chat);
      sKeys.put("layout/activity_chat_record_image_video_0", com.valdelor.lite.R.layout.activity_chat_record_image_video);
      sKeys.put("layout/activity_chat_setting_0", com.valdelor.lite.R.layout.activity_chat_setting);
      sKeys.put("layout/activity_chatsearch_0", com.valdelor.lite.R.layout.activity_chatsearch);
      sKeys.put("layout/activity_check_support_bank_list_0", com.valdelor.lite.R.layout.activity_check_support_bank_list);
      sKeys.put("layout/activity_collection_0", com.valdelor.lite.R.layout.activity_collection);
      sKeys.put("layout/activity_confirmed_into_group_0", com.valdelor.lite.R.layout.activity_confirmed_into_group);
      sKeys.put("layout/activity_country_code_0", com.valdelor.lite.R.layout.activity_country_code);
      sKeys.put("layout/activity_creat_group_0", com.valdelor.lite.R.layout.activity_creat_group);
      sKeys.put("layout/activity_edit_personal_0", com.valdelor.lite.R.layout.activity_edit_personal);
      sKeys.put("layout/activity_file_detail_0", com.valdelor.lite.R.layout.activity_file_detail);
      sKeys.put("layout/activity_file_list_0", com.valdelor.lite.R.layout.activity_file_list);
      sKeys.put("layout/activity_friend_detail_0", com.valdelor.lite.R.layout.activity_friend_detail);
      sKeys.put("layout/activity_friend_manager_0", com.valdelor.lite.R.layout.activity_friend_manager);
      sKeys.put("layout/activity_friend_verification_0", com.valdelor.lite.R.layout.activity_friend_verification);
      sKeys.put("layout/activity_group_0", com.valdelor.lite.R.layout.activity_group);
      sKeys.put("layout/activity_group_admin_0", com.valdelor.lite.R.layout.activity_group_admin);
      sKeys.put("layout/activity_group_forbin_0", com.valdelor.lite.R.layout.activity_group_forbin);
      sKeys.put("layout/activity_group_info_0", com.valdelor.lite.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_manage_0", com.valdelor.lite.R.layout.activity_group_manage);
      sKeys.put("layout/activity_group_notice_0", com.valdelor.lite.R.layout.activity_group_notice);
      sKeys.put("layout/activity_group_notice_detail_0", com.valdelor.lite.R.layout.activity_group_notice_detail);
      sKeys.put("layout/activity_group_qr_code_0", com.valdelor.lite.R.layout.activity_group_qr_code);
      sKeys.put("layout/activity_group_transfer_0", com.valdelor.lite.R.layout.activity_group_transfer);
      sKeys.put("layout/activity_guide_0", com.valdelor.lite.R.layout.activity_guide);
      sKeys.put("layout/activity_image_browse_0", com.valdelor.lite.R.layout.activity_image_browse);
      sKeys.put("layout/activity_image_video_preview_0", com.valdelor.lite.R.layout.activity_image_video_preview);
      sKeys.put("layout/activity_into_group_news_detail_0", com.valdelor.lite.R.layout.activity_into_group_news_detail);
      sKeys.put("layout/activity_logininputpassword_0", com.valdelor.lite.R.layout.activity_logininputpassword);
      // "layout/activity_main_0" resolves to R.layout.activity_main. Passing that id to
      // getDataBinder gives code 51 and a call to internalGetViewDataBinding1, which completes the
      // round trip from tag to binding.
      sKeys.put("layout/activity_main_0", com.valdelor.lite.R.layout.activity_main);
      sKeys.put("layout/activity_my_like_emoji_0", com.valdelor.lite.R.layout.activity_my_like_emoji);
      sKeys.put("layout/activity_my_qr_code_0", com.valdelor.lite.R.layout.activity_my_qr_code);
      sKeys.put("layout/activity_my_red_envelop_detail_0", com.valdelor.lite.R.layout.activity_my_red_envelop_detail);
      sKeys.put("layout/activity_my_wallet_0", com.valdelor.lite.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_newfriend_0", com.valdelor.lite.R.layout.activity_newfriend);
      sKeys.put("layout/activity_news_recharge_0", com.valdelor.lite.R.layout.activity_news_recharge);
      sKeys.put("layout/activity_open_wallet_protocol_hint_xin_sheng_0", com.valdelor.lite.R.layout.activity_open_wallet_protocol_hint_xin_sheng);
      sKeys.put("layout/activity_open_wallet_xin_sheng_0", com.valdelor.lite.R.layout.activity_open_wallet_xin_sheng);
      sKeys.put("layout/activity_payment_0", com.valdelor.lite.R.layout.activity_payment);
      sKeys.put("layout/activity_payment_assistant_0", com.valdelor.lite.R.layout.activity_payment_assistant);
      sKeys.put("layout/activity_payment_success_0", com.valdelor.lite.R.layout.activity_payment_success);
      sKeys.put("layout/activity_recent_contact_0", com.valdelor.lite.R.layout.activity_recent_contact);
      sKeys.put("layout/activity_recharge_0", com.valdelor.lite.R.layout.activity_recharge);
      sKeys.put("layout/activity_red_envelope_detail_0", com.valdelor.lite.R.layout.activity_red_envelope_detail);
      sKeys.put("layout/activity_report_select_type_0", com.valdelor.lite.R.layout.activity_report_select_type);
      sKeys.put("layout/activity_reset_passwords_0", com.valdelor.lite.R.layout.activity_reset_passwords);
      sKeys.put("layout/activity_save_way_0", com.valdelor.lite.R.layout.activity_save_way);
      sKeys.put("layout/activity_scan_0", com.valdelor.lite.R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", com.valdelor.lite.R.layout.activity_search);
      sKeys.put("layout/activity_search_more_0", com.valdelor.lite.R.layout.activity_search_more);
      sKeys.put("layout/activity_search_more_msg_0", com.valdelor.lite.R.layout.activity_search_more_msg);
      sKeys.put("layout/activity_searchfriend_0", com.valdelor.lite.R.layout.activity_searchfriend);
      sKeys.put("layout/activity_select_banned_0", com.valdelor.lite.R.layout.activity_select_banned);
      sKeys.put("layout/activity_selector_file_0", com.valdelor.lite.R.layout.activity_selector_file);
      sKeys.put("layout/activity_send_group_notice_0", com.valdelor.lite.R.layout.activity_send_group_notice);
      sKeys.put("layout/activity_send_group_red_envelope_0", com.valdelor.lite.R.layout.activity_send_group_red_envelope);
      sKeys.put("layout/activity_send_group_red_envelope_new_0", com.valdelor.lite.R.layout.activity_send_group_red_envelope_new);
      sKeys.put("layout/activity_send_red_envelope_0", com.valdelor.lite.R.layout.activity_send_red_envelope);
      sKeys.put("layout/activity_send_report_content_0", com.valdelor.lite.R.layout.activity_send_report_content);
      sKeys.put("layout/activity_set_pay_password_0", com.valdelor.lite.R.layout.activity_set_pay_password);
      sKeys.put("layout/activity_set_remark_desc_0", com.valdelor.lite.R.layout.activity_set_remark_desc);
      sKeys.put("layout/activity_setting_0", com.valdelor.lite.R.layout.activity_setting);
      sKeys.put("layout/activity_settingpassword_0", com.valdelor.lite.R.layout.activity_settingpassword);
      sKeys.put("layout/activity_shock_remind_0", com.valdelor.lite.R.layout.activity_shock_remind);
      sKeys.put("layout/activity_sign_red_envelope_0", com.valdelor.lite.R.layout.activity_sign_red_envelope);
      sKeys.put("layout/activity_sign_red_rules_0", com.valdelor.lite.R.layout.activity_sign_red_rules);
      sKeys.put("layout/activity_splash_0", com.valdelor.lite.R.layout.activity_splash);
      sKeys.put("layout/activity_success_0", com.valdelor.lite.R.layout.activity_success);
      sKeys.put("layout/activity_system_msg_0", com.valdelor.lite.R.layout.activity_system_msg);
      sKeys.put("layout/activity_team_invate_card_0", com.valdelor.lite.R.layout.activity_team_invate_card);
      sKeys.put("layout/activity_transfer_0", com.valdelor.lite.R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_detail_0", com.valdelor.lite.R.layout.activity_transfer_detail);
      sKeys.put("layout/activity_update_id_0", com.valdelor.lite.R.layout.activity_update_id);
      sKeys.put("layout/activity_update_phone_0", com.valdelor.lite.R.layout.activity_update_phone);
      sKeys.put("layout/activity_update_pwd_0", com.valdelor.lite.R.layout.activity_update_pwd);
      sKeys.put("layout/activity_update_signature_0", com.valdelor.lite.R.layout.activity_update_signature);
      sKeys.put("layout/activity_user_information_0", com.valdelor.lite.R.layout.activity_user_information);
      sKeys.put("layout/activity_verification_code_0", com.valdelor.lite.R.layout.activity_verification_code);
      sKeys.put("layout/activity_verify_login_password_0", com.valdelor.lite.R.layout.activity_verify_login_password);
      sKeys.put("layout/activity_verify_phone_number_0", com.valdelor.lite.R.layout.activity_verify_phone_number);
      sKeys.put("layout/activity_web_login_exit_0", com.valdelor.lite.R.layout.activity_web_login_exit);
      sKeys.put("layout/activity_withdrawal_0", com.valdelor.lite.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_channel_0", com.valdelor.lite.R.layout.activity_withdrawal_channel);
      sKeys.put("layout/activity_withdrawal_progress_0", com.valdelor.lite.R.layout.activity_withdrawal_progress);
      sKeys.put("layout/activity_xin_sheng_withdrawal_0", com.valdelor.lite.R.layout.activity_xin_sheng_withdrawal);
      sKeys.put("layout/actvitiy_into_group_news_0", com.valdelor.lite.R.layout.actvitiy_into_group_news);
      sKeys.put("layout/actvity_scan_login_0", com.valdelor.lite.R.layout.actvity_scan_login);
      sKeys.put("layout/dialog_alarm_0", com.valdelor.lite.R.layout.dialog_alarm);
      sKeys.put("layout/dialog_bottom_live_video_0", com.valdelor.lite.R.layout.dialog_bottom_live_video);
      sKeys.put("layout/dialog_change_nick_name_0", com.valdelor.lite.R.layout.dialog_change_nick_name);
      sKeys.put("layout/dialog_common_ask_0", com.valdelor.lite.R.layout.dialog_common_ask);
      sKeys.put("layout/dialog_delete_friend_0", com.valdelor.lite.R.layout.dialog_delete_friend);
      sKeys.put("layout/dialog_er_code_0", com.valdelor.lite.R.layout.dialog_er_code);
      sKeys.put("layout/dialog_er_code_new_0", com.valdelor.lite.R.layout.dialog_er_code_new);
      sKeys.put("layout/dialog_file_forward_0", com.valdelor.lite.R.layout.dialog_file_forward);
      sKeys.put("layout/dialog_file_sending_confirmation_0", com.valdelor.lite.R.layout.dialog_file_sending_confirmation);
      sKeys.put("layout/dialog_forward_0", com.valdelor.lite.R.layout.dialog_forward);
      sKeys.put("layout/dialog_group_invitation_0", com.valdelor.lite.R.layout.dialog_group_invitation);
      sKeys.put("layout/dialog_group_member_0", com.valdelor.lite.R.layout.dialog_group_member);
      sKeys.put("layout/dialog_group_shock_0", com.valdelor.lite.R.layout.dialog_group_shock);
      sKeys.put("layout/dialog_index_pwd_dialog_0", com.valdelor.lite.R.layout.dialog_index_pwd_dialog);
      sKeys.put("layout/dialog_input_code_0", com.valdelor.lite.R.layout.dialog_input_code);
      sKeys.put("layout/dialog_input_password_0", com.valdelor.lite.R.layout.dialog_input_password);
      sKeys.put("layout/dialog_lock_0", com.valdelor.lite.R.layout.dialog_lock);
      sKeys.put("layout/dialog_move_member_bottom_0", com.valdelor.lite.R.layout.dialog_move_member_bottom);
      sKeys.put("layout/dialog_my_red_envelope_bottom_0", com.valdelor.lite.R.layout.dialog_my_red_envelope_bottom);
      sKeys.put("layout/dialog_red_envelop_0", com.valdelor.lite.R.layout.dialog_red_envelop);
      sKeys.put("layout/dialog_sign_red_0", com.valdelor.lite.R.layout.dialog_sign_red);
      sKeys.put("layout/dialog_splash_0", com.valdelor.lite.R.layout.dialog_splash);
      sKeys.put("layout/dialog_two_base_0", com.valdelor.lite.R.layout.dialog_two_base);
      sKeys.put("layout/dialog_with_title_alarm_0", com.valdelor.lite.R.layout.dialog_with_title_alarm);
      sKeys.put("layout/dialog_year_selector_0", com.valdelor.lite.R.layout.dialog_year_selector);
      sKeys.put("layout/dilaog_payment_remarks_0", com.valdelor.lite.R.layout.dilaog_payment_remarks);
      sKeys.put("layout/empty_no_data_0", com.valdelor.lite.R.layout.empty_no_data);
      sKeys.put("layout/fragment_big_emoji_0", com.valdelor.lite.R.layout.fragment_big_emoji);
      sKeys.put("layout/fragment_contact_0", com.valdelor.lite.R.layout.fragment_contact);
      sKeys.put("layout/fragment_emoji_0", com.valdelor.lite.R.layout.fragment_emoji);
      sKeys.put("layout/fragment_find_0", com.valdelor.lite.R.layout.fragment_find);
      sKeys.put("layout/fragment_luck_red_envelope_0", com.valdelor.lite.R.layout.fragment_luck_red_envelope);
      sKeys.put("layout/fragment_me_0", com.valdelor.lite.R.layout.fragment_me);
      sKeys.put("layout/fragment_message_0", com.valdelor.lite.R.layout.fragment_message);
      sKeys.put("layout/fragment_navigation_0", com.valdelor.lite.R.layout.fragment_navigation);
      sKeys.put("layout/fragment_new_contact_0", com.valdelor.lite.R.layout.fragment_new_contact);
      sKeys.put("layout/fragment_ordinary_red_envelope_0", com.valdelor.lite.R.layout.fragment_ordinary_red_envelope);
      sKeys.put("layout/fragment_pwd_webpage_0", com.valdelor.lite.R.layout.fragment_pwd_webpage);
      sKeys.put("layout/fragment_search_select_0", com.valdelor.lite.R.layout.fragment_search_select);
      sKeys.put("layout/fragment_selected_content_0", com.valdelor.lite.R.layout.fragment_selected_content);
      sKeys.put("layout/fragment_team_manager_0", com.valdelor.lite.R.layout.fragment_team_manager);
      // item_msg and item_msg_head are separate keys. HashMap compares whole strings, so
      // "layout/item_msg_0" never resolves to item_msg_head's id, even though one name begins with
      // the other.
      sKeys.put("layout/item_msg_0", com.valdelor.lite.R.layout.item_msg);
      sKeys.put("layout/item_msg_head_0", com.valdelor.lite.R.layout.item_msg_head);
      sKeys.put("layout/item_team_list_0", com.valdelor.lite.R.layout.item_team_list);
      // The last of 153 puts, one for each layout code. If a duplicate key were put, HashMap would
      // keep only the later value and the table would hold fewer entries than codes.
      sKeys.put("layout/test_activity_0", com.valdelor.lite.R.layout.test_activity);
    }

    /**
     * Private, so no instance can be created; the class is used only through its static sKeys
     * table.
     */
    private InnerLayoutIdLookup() {}
  }
}
