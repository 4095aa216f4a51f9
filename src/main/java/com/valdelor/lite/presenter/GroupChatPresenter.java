/*
 * Drives the group chat screen by relaying message, send, withdraw, upload and history callbacks
 * to GroupChatView, and by loading and applying the group's own state. loadGroup runs fetchGroup
 * on an io thread, where it makes a blocking network call, merges local-only fields into the
 * result and saves it. Back on the main thread, it applies status, role, title, notice,
 * join-request and member-role state to the view in a fixed order, then marks the presenter
 * loaded. The inherited groupBean field is written both by fetchGroup and by that callback, and
 * changeOwner, canRejoin, openRedPacket and updateViewByRole read it, so they expect loadGroup to
 * have filled it. Red packet, notice and forbid-time requests go to ApiClient, and every
 * subscription is registered through addDisposable.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.view.chat.GroupChatActivity;
import com.valdelor.lite.view.redPacket.RedEnvelopeDetailActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.ApplyJoinGroupSpContent;
import com.valdelor.module_base.model.bean.GroupInfo;
import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ChatUtils;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import app.net.GroupStore;
import app.net.AvatarDefaults;
import app.net.SpHelper;
import app.net.ChatDatabaseHelper;
import app.net.GroupChatView;
import app.net.StringResourceEncryptor;
import app.net.GroupSettingHelper;
import app.net.GsonHolder;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;
import app.net.OfflineMsgHelper;
import app.net.RedEnvelopeDialog;

public class GroupChatPresenter extends BaseChatPresenter<GroupChatView> {

    /**
     * Becomes true only in the first successful loadGroup result and is never reset here; it is
     * read by isLoaded and pushed to the view.
     */
    private boolean loaded = false;
    /**
     * Limits the notice dialog to one showing per presenter even if loadGroup runs again; every
     * pass through handleNotice sets it to true.
     */
    private boolean noticeShown;
    /**
     * Guards openRedPacket against overlapping requests; it is set before the request and cleared
     * in both the success and error callbacks.
     */
    private boolean redPacketLoading;

    /**
     * Writes the JSON text {"fp":fp,"time":time} under key in the "name_last_msg_look_time"
     * preferences, e.g. fp "a1" and time 1700 give {"fp":"a1","time":1700}. If building the JSON
     * throws, nothing is stored and the error is only printed.
     */
    public static void saveLastReadTime(String key, String fp, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("fp", fp);
            json.put("time", time);
            SpHelper.getInstance("name_last_msg_look_time").putString(key, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessagesUpdated() {
        view.refreshMessages();
    }

    /**
     * The base class handles the saved message first; only then is it shown, and the same order
     * applies to recorded and withdrawn messages below.
     */
    @Override
    public void onMessageSaved(MsgBean m, String deviceId) {
        super.onMessageSaved(m, deviceId);
        view.showMessage(m);
    }

    @Override
    public void onRecordedMsg(MsgBean msg, String deviceId) {
        super.onRecordedMsg(msg, deviceId);
        view.showMessage(msg);
    }

    @Override
    public void onWithdrawSuccess(MsgBean msg, String deviceId) {
        super.onWithdrawSuccess(msg, deviceId);
        view.showMessage(msg);
    }

    @Override
    public void onSendResult(String fp, boolean success) {
        view.showSendResult(fp, success);
    }

    @Override
    public void onSendFinished(String fp) {
        view.sendTextOnUi(fp);
    }

    @Override
    public void onWithdrawResult(boolean success, int code) {
        view.showWithdrawResult(success, code);
    }

    @Override
    public OfflineMsgTaskInfoBean createOfflineTaskInfo(String chatId, String time, int pagesize)  {
        return OfflineMsgHelper.getOfflineTask(chatId, time, pagesize);
    }

    @Override
    public void onHistoryLoaded(List<MsgBean> result, int readHistorySize) {
        view.showHistory(result, readHistorySize);
    }

    @Override
    public void onUploadStarted(int type) {
        view.showUploadStarted(type);
    }

    @Override
    public void loadMessages(boolean last, long currentStartTime, String msgList) {
        historyLoading = true;
        Disposable subscribe = Observable.<List<MsgBean>>create(emitter -> {
            List<MsgBean> result = ChatDatabaseHelper.getInstance().queryMessages(last, currentStartTime, msgList);
            emitter.onNext(result);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                    @Override
                    public void onNext(List<MsgBean> result) {
                        view.showMessages(result, last);
                        historyLoading = false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        historyLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        historyLoading = false;
                    }
                });
        addDisposable(subscribe);

    }

    @Override
    public void release() {
    }

    public void closeActivity(Activity context) {
        context.finish();
    }

    /**
     * The group owner (current uid equals the owner uid) and role "1" always get both mute and
     * private turned off, and they skip the membership check. For anyone else, imIsInGroup other
     * than "1" shows the removal tip and returns, leaving mute and private untouched. Otherwise
     * group mode is applied and private follows is_private_chat being "1". groupBean must already
     * be set.
     */
    public void updateViewByRole(Activity context) {
        if (StringUtils3.getCurrentUserUid().equals(groupBean.getG_owner_user_uid()) || groupBean.getRole().equals("1")) {
            view.setGroupMuted(false);
            view.setPrivate(false);
        } else {
            if (!groupBean.getImIsInGroup().equals("1")) {
                //被移出群
                view.showTip(StringResourceEncryptor.getString(context, R.string.You_have_been_removed_from_the_group_chat));
                return;
            }
            refreshGroupMode();
            if (groupBean.getIs_private_chat().equals("1")) {
                view.setPrivate(true);
            } else {
                view.setPrivate(false);
            }
        }

    }

    /**
     * Failure ends the screen via superFinish, so a group that cannot be loaded never shows a
     * half-filled chat.
     */
    public void loadGroup(String groupId, GroupChatActivity context) {
        Disposable subscribe = Observable.<GroupBean>create(emitter -> {
            fetchGroup(groupId, emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableObserver<GroupBean>() {
                            @Override
                            public void onNext(GroupBean groupBean) {
                                // When view is null by the time the result arrives, the result is
                                // dropped, including the field assignment below.
                                if (view == null) {
                                    return;
                                }
                                // Replaces the locally cached copy that fetchGroup put in the
                                // field with the bean that was emitted.
                                GroupChatPresenter.this.groupBean = groupBean;
                                updateForbidTime(groupBean);
                                // A status outside the three cases matches nothing, but the title,
                                // notice, apply and role steps below still run for every status,
                                // including a dissolved group.
                                switch (groupBean.getG_status()) {
                                    case "-1"://群状态 -1解散 0禁言 1正常
                                        view.showTip(StringResourceEncryptor.getString(context, R.string.The_group_has_disbanded_the_group));
                                        break;
                                    case "0":
                                        view.setGroupLocked(true);
                                        break;

                                    case "1":
                                        updateViewByRole(context);
                                        break;

                                }
                                // Title is the name followed by the member count, e.g. "Team" with
                                // 12 members gives "Team(12)".
                                view.setTitleText(GroupChatPresenter.this.groupBean.getG_name() + "(" + groupBean.getG_member_count() + ")");
                                handleNotice(GroupChatPresenter.this.groupBean, view.getChatTag());
                                loadApplyState(GroupChatPresenter.this.groupBean);
                                clearGroupNotify(GroupChatPresenter.this.groupBean);
                                loadMemberRoles(GroupChatPresenter.this.groupBean);
                                loaded = true;
                                view.setLoaded(loaded);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                                ToastUtils.showToast(throwable.getMessage());
                                context.superFinish();
                            }

                            @Override
                            public void onComplete() {

                            }

                        }
                );
        addDisposable(subscribe);
    }

    /**
     * If this user's role is "2", the user is demoted to "0" and updateViewByRole then applies
     * member rules, because the uid no longer matches the owner. Otherwise, the role becomes "2"
     * and mute and private are lifted only when the current user is the new owner. A third party
     * watching the transfer just gets the updated owner fields.
     */
    public void changeOwner(String newOwnerUid, String newOwnerName, Activity context) {
        if (groupBean.getRole().equals("2")) {
            groupBean.setG_owner_user_uid(newOwnerUid);
            groupBean.setG_owner_name(newOwnerName);
            groupBean.setRole("0");
            updateViewByRole(context);
        } else {
            groupBean.setG_owner_user_uid(newOwnerUid);
            groupBean.setG_owner_name(newOwnerName);
            if (LiteApplication.getInstance().getUserInfoBean().getUser_uid().equals(groupBean.getG_owner_user_uid())) {
                groupBean.setRole("2");
                view.setGroupMuted(false);
                view.setPrivate(false);
            }
        }
    }

    /**
     * Both forbid fields must hold decimal long strings, because Long.parseLong throws on anything
     * else.
     */
    private void updateForbidTime(GroupBean groupBean) {
        if (groupBean != null) {
            view.setForbidTime(Long.parseLong(groupBean.getForbidExpireTime()), Long.parseLong(groupBean.getForbidUpdateTime()));
        }
    }

    /**
     * Runs on the io thread inside loadGroup's emitter, and every path ends in exactly one onNext
     * or onError.
     */
    private void fetchGroup(String groupId, ObservableEmitter< GroupBean> emitter) throws Exception {
        // Loads the local copy first so it can be emitted as a fallback when the server returns no
        // data.
        groupBean = GroupStore.getGroup(groupId, LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        HashMap<String, Object> map = StringUtils3.mapOf("groupId", groupId);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        Observable<Response<ResponseBody>> call = ApiClient.getInstance().getGroupDetail(map, true);
        NewBaseData<GroupInfo> newBaseData;
        try {
            // blockingFirst waits for the first response on this io thread. Any exception,
            // including a failed parse, becomes the generic network-worse error.
            newBaseData = NewBaseData.handlerResponse(call.blockingFirst(), GroupInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Throwable(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_program_network_is_getting_worse)));
            return;
        }
        // 10000 is the only code treated as success; any other code ends in onError.
        if (newBaseData.getCode() == 10000) {
            GroupInfo body = newBaseData.getData();
            if (body != null) {
                GroupBean groupBean = GroupInfo.transformGroupBean(body);
                AvatarDefaults.getInstance().saveGroupBean(groupBean);
                // 本地字段保存了一些数据，需要把本地的值赋给服务器返回的数据后再保存
                GroupBean localgroupBean = GroupStore.getGroup(groupBean.getG_id(), LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                if (localgroupBean != null) {
                    groupBean.setMsg_top(localgroupBean.getMsg_top());// 保存群消息是否置顶
                    groupBean.setMsg_no_prom(localgroupBean.getMsg_no_prom());
                } else {
                    // 本地数据库没有数据
                    groupBean.setMsg_top("0");// 新加入的群（本地没有，所以肯定没置顶）
                    groupBean.setMsg_no_prom("0");
                }
                // An empty in-group nickname falls back to the user's own nickname.
                if (TextUtils.isEmpty(groupBean.getNickname_ingroup())) {
                    groupBean.setNickname_ingroup(LiteApplication.getInstance().getUserInfoBean().getNickname());
                }
                // Only a group that is not dissolved and still has the user as a member is saved
                // and renamed in the chat list. Dissolved or removed groups are still emitted, so
                // the UI can show the matching tip.
                if (!groupBean.getG_status().equals("-1") && groupBean.getImIsInGroup().equals("1")) {
                    GroupStore.saveGroup(groupBean, BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                    ChatUtils.getInstance().updateChatName(groupBean.getG_id(), groupBean.getG_name(), true);
                }
                emitter.onNext(groupBean);
            } else {
                // Success with empty data falls back to the local copy from the start of this
                // method, with a request-failed toast.
                if (this.groupBean != null) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), (R.string.request_failed)));
                    emitter.onNext(this.groupBean);
                } else {
                    emitter.onError(new Throwable("请求失败"));
                }
            }

        } else {
            // An empty server message is replaced by the generic network-worse string.
            if (TextUtils.isEmpty(newBaseData.getMessage())) {
                emitter.onError(new Throwable(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_program_network_is_getting_worse)));
            } else {
                emitter.onError(new Throwable(newBaseData.getMessage()));
            }
        }
    }

    /**
     * The notice is kept in the "group_notice" preferences under current uid plus chatTag. With no
     * group or an empty notice, the view's notice is cleared. A stored notice whose text differs
     * is overwritten with the server's fields and marked unread; a stored notice with the same
     * text keeps its stored fields. With nothing stored, a new bean is built, saved and shown.
     */
    private void handleNotice(GroupBean groupBean, String chatTag) {
        if (groupBean != null) {
            if (!TextUtils.isEmpty(groupBean.getG_notice())) {
                String notice = SpHelper.getInstance("group_notice").getString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + chatTag, "");
                if (!TextUtils.isEmpty(notice)) {
                    NoticeContentBean noticeContentBean = GsonHolder.getGson().fromJson(notice, NoticeContentBean.class);
                    if (!groupBean.getG_notice().equals(noticeContentBean.getNoticeContent())) {
                        noticeContentBean.setTime(groupBean.getG_notice_updatetime());
                        noticeContentBean.setCreatUsername(groupBean.getG_notice_updatenick());
                        noticeContentBean.setCreatId(groupBean.getG_notice_updateuid());
                        noticeContentBean.setNoticeContent(groupBean.getG_notice());
                        noticeContentBean.setNoticeId(groupBean.getG_notice_uuid());
                        noticeContentBean.setNotice_uuid(groupBean.getG_notice_uuid());
                        noticeContentBean.setContent(groupBean.getG_notice());
                        noticeContentBean.setUserAvatarFileName(groupBean.getNoticeUserHeader());
                        noticeContentBean.setNoticeTopStatus(groupBean.getNoticeTopStatus());
                        noticeContentBean.setRead(false);
                        SpHelper.getInstance("group_notice").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + chatTag, GsonHolder.getGson().toJson(noticeContentBean));
                    }
                    // The dialog needs both the server flag isNoticeRead == 0 and no dialog yet
                    // shown by this presenter.
                    if (groupBean.getIsNoticeRead() == 0 && !noticeShown) {
                        view.showNoticeDialog(noticeContentBean);
                    }
                    view.setNotice(noticeContentBean);
                    noticeShown = true;
                } else {
                    NoticeContentBean noticeBean = new NoticeContentBean(false, groupBean.getG_notice(), groupBean.getG_notice_updatetime());
                    noticeBean.setCreatUsername(groupBean.getG_notice_updatenick());
                    noticeBean.setCreatId(groupBean.getG_notice_updateuid());
                    noticeBean.setNoticeContent(groupBean.getG_notice());
                    noticeBean.setNoticeId(groupBean.getG_notice_uuid());
                    noticeBean.setNotice_uuid(groupBean.getG_notice_uuid());
                    noticeBean.setUserAvatarFileName(groupBean.getNoticeUserHeader());
                    noticeBean.setNoticeTopStatus(groupBean.getNoticeTopStatus());
                    SpHelper.getInstance("group_notice").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + chatTag, GsonHolder.getGson().toJson(noticeBean));
                    view.setNotice(noticeBean);
                    if (groupBean.getIsNoticeRead() == 0 && !noticeShown) {
                        noticeShown = true;
                        view.showNoticeDialog(noticeBean);
                    } else {
                        noticeShown = true;
                    }
                }
                // Returning here skips the clearing below, which is meant only for a missing group
                // or notice.
                return;
            }
        }
        view.setNotice(null);
        noticeShown = true;
    }

    /**
     * Only roles "2" and "1" have this group's message notifications cleared.
     */
    private void clearGroupNotify(GroupBean groupBean) {
        if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1")) {
            //清除群聊的消息通知
            ChatUtils.getInstance().clearNotification(groupBean.getG_id());
        }
    }

    /**
     * is_group_chat "1" turns group mute on; any other value turns it off.
     */
    private void refreshGroupMode() {
        if (groupBean.getIs_group_chat().equals("1")) {
            //开启了群聊模式
            view.setGroupMuted(true);
        } else {
            view.setGroupMuted(false);
        }
    }


    /**
     * Only roles "2" and "1" see join requests. The count comes from the server string; e.g. "3"
     * gives num 3 and unread, and the content is saved with its time and passed to the popup. "0"
     * or an unparsable count gives 0, and the popup is hidden without saving. Any other exception
     * also hides the popup.
     */
    public void loadApplyState(GroupBean groupBean) {
        try {
            if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1")) {
                ApplyJoinGroupSpContent content = GroupSettingHelper.getApplyContent(groupBean.getG_id());
                if (content == null) {
                    content = new ApplyJoinGroupSpContent();
                }
                try {
                    content.num = Integer.parseInt(groupBean.getJoinGroupRequestNum());
                    if (content.num == 0)
                        content.isReaded = true;
                    else
                        content.isReaded = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    content.num = 0;
                    content.isReaded = true;
                }
                if (content.num == 0) {
                    view.showApplyPopup(0, null);
                } else {
                    GroupSettingHelper.saveApplyContent(content, groupBean.getG_id());
                    GroupSettingHelper.saveApplyTime(content, groupBean.getG_id());
                    view.showApplyPopup(content.num, content);
                }
            } else {
                view.showApplyPopup(0, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d(e.getMessage());
            view.showApplyPopup(0, null);
        }

    }

    /**
     * Returns the shared field, which is null until a group has been fetched or loaded locally.
     */
    public GroupBean getGroupInfo() {
        return groupBean;
    }

    /**
     * Builds a userId to role map with both sides as strings, e.g. [{userId:5, role:1}] gives
     * {"5":"1"}. A null list makes fromJson return null, so the loop throws. That case and
     * malformed JSON are caught, and the view's roles are left as they were.
     */
    public void loadMemberRoles(GroupBean groupBean) {
        if (groupBean != null) {
            String groupMemberList = groupBean.getGroupMemberList();
            try {
                List<GroupInfo.GroupMemberListBean> members = GsonHolder.getGson().fromJson(groupMemberList, new TypeToken<List<GroupInfo.GroupMemberListBean>>() {
                }.getType());
                HashMap<String, String> roleMap = new HashMap<>();

                for (GroupInfo.GroupMemberListBean memberListBean : members) {
                    roleMap.put(memberListBean.getUserId() + "", memberListBean.getRole() + "");
                }
                view.setMemberRoles(roleMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Rejoin is allowed only for a known group the user is not in, with a status other than "0" or
     * "-1"; e.g. imIsInGroup "0" with status "1" returns true.
     */
    public boolean canRejoin() {
        if (groupBean == null) {
            return false;
        }
        if (groupBean.getImIsInGroup().equals("1")) {
            return false;
        }
        return !groupBean.getG_status().equals("0") && !groupBean.getG_status().equals("-1");
    }

    /**
     * The type picks the endpoint: 2 and 8 get the detail, 4, 5 and 6 get receive, 7 and 9 get
     * open, and any other type falls back to the detail. A call made while one is loading is
     * ignored.
     */
    public void openRedPacket(Activity activity, int type, String id, int redID, String item, MsgBean currentMsg, boolean isSender, String pageshow) {
        if (redPacketLoading) {
            return;
        }
        view.showLoading("");
        redPacketLoading = true;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderId", id);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        Observable apiCall;
        switch (type) {
            case 2:
            case 8:
                apiCall = ApiClient.getInstance().getRedPacketDetail(map);
                break;
            case 4:
            case 5:
            case 6:
                apiCall = ApiClient.getInstance().getRedPacketReceive(map);
                break;
            case 7:
            case 9:
                apiCall = ApiClient.getInstance().getRedPacketOpen(map);
                break;
            default:
                apiCall = ApiClient.getInstance().getRedPacketDetail(map);
        }
        Disposable subscribe = (Disposable) apiCall.subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
            @Override
            public void onSuccess(NewBaseData<GroupRedDetailBean> response) {
                view.hideLoading();
                redPacketLoading = false;
                Message.RedPageMessage redPage;
                try {
                    // The message bytes must parse as a RedPageMessage. If they don't, the loading
                    // indicator is already hidden and nothing else is shown.
                    redPage = Message.RedPageMessage.parseFrom(currentMsg.getContentByte());
                    // A red page that is still a send message decides between the detail page and
                    // the open dialog; any other red page status goes straight to the detail page.
                    if (redPage.getRedPageStatus() == Message.RedPageMessage.RedPageStatus.SendMessage) {
                        // Any packet status other than 1 is pushed to the message's bubble before
                        // the packet is opened.
                        if (response.getData().getImRedPack().getStatus() != 1) {
                            view.setRedPacketStatus(redID, response.getData().getImRedPack().getStatus());
                        }
                        // A non-empty receive amount means the detail page is shown. The same
                        // happens for open-type requests (7 or 9) when the packet's userUid is the
                        // current user and errorCode is 1. Any other case opens the dialog.
                        if (!TextUtils.isEmpty(response.getData().getImRedPack().getReceiveMoney())) {
                            RedEnvelopeDetailActivity.launchDetail(activity, id, type, isSender, pageshow);
                        } else if ((type == 7 || type == 9)
                                && LiteApplication.getInstance().getUserInfoBean().getUser_uid().equals(response.getData().getImRedPack().getUserUid())
                                && response.getData().getErrorCode() == 1) {
                            RedEnvelopeDetailActivity.launchDetail(activity, id, type, isSender, pageshow);
                        } else {
                            RedEnvelopeDialog redEnvelopeDialog = new RedEnvelopeDialog(activity, redID, response.getData().getImRedPack(), response.getData(), currentMsg.getFp(), item, currentMsg.getsMsgId(), groupBean.getG_id());
                            redEnvelopeDialog.setOnResultListener(new RedEnvelopeDialog.OnResultListener() {
                                @Override
                                public void onSelected(int status) {
                                    view.setRedPacketStatus(redID, status);
                                }

                                @Override
                                public void onFailed(int error) {
                                    try {
                                        view.setRedPacketStatus(error, 4);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            redEnvelopeDialog.show();
                        }

                    } else {
                        RedEnvelopeDetailActivity.launchDetail(activity, id, type, isSender, pageshow);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                view.hideLoading();
                redPacketLoading = false;
            }
        });
        addDisposable(subscribe);
    }

    /**
     * Reports the notice as read; the response body is ignored.
     */
    public void readNotice(String userUid, String noticeId) {
        HashMap<String, Object> map = StringUtils3.mapOf("userUid", userUid, "noticeId", noticeId);
        Observable noticeApiCall = ApiClient.getInstance().updateNotice(map);
        Disposable noticeSubscribe = (Disposable) noticeApiCall.subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> response) {

            }
        });
        addDisposable(noticeSubscribe);
    }

    /**
     * On success the data string is parsed as JSON; a missing expireTime becomes -1 and a missing
     * updateTime becomes the current time. Error code 41033 sets the forbid time to (-1, 0), and
     * other errors leave the view unchanged without calling the base error handling.
     */
    public void requestForbidTime(String groupId, String forBidUid) {
        HashMap<String, Object> map = StringUtils3.mapOf("groupId", groupId, "forbidUserUID", forBidUid);
        Observable apiCall = ApiClient.getInstance().forbidUser(map);
        Disposable subscribe = (Disposable) apiCall.subscribeWith(new BaseNetCallback<String>(String.class) {
            @Override
            public void onSuccess(NewBaseData<String> response) {
                if (response != null && response.getData() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        long expireTime = jsonObject.optLong("expireTime", -1);
                        long updateTime = jsonObject.optLong("updateTime", System.currentTimeMillis());
                        view.setForbidTime(expireTime, updateTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(int code, String error) {
                if (code == 41033) {
                    view.setForbidTime(-1, 0);
                }
            }
        });
        addDisposable(subscribe);
    }
}
