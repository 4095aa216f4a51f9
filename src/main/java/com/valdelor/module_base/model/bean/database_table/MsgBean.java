/*
 * Holds one chat message: ids, sender and group details, timing, read, send and upload status,
 * content and file paths. The static factories build outgoing messages stamped with the logged-in
 * user's uid, the current time and a fresh fingerprint, and createMeSendReadReceiptMsg builds on
 * createMeSendBaseMsg. Content is kept as a String but can be set and read as bytes through
 * ISO-8859-1, so binary payloads round-trip unchanged. writeToParcel and the Parcel constructor
 * must keep the same field order, and CREATOR links them to Android's Parcelable mechanism.
 */
package com.valdelor.module_base.model.bean.database_table;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.valdelor.module_base.app.BaseApplication;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.net.GsonHolder;
import app.net.TimeHelper;

@Keep
public class MsgBean implements MultiItemEntity, Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild beans from a Parcel; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel in) {
            return new MsgBean(in);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
    private String sMsgId;//消息ID
    private int msgType;//消息类型
    public boolean isMeSend;//是否是我发送
    private String fp;//消息指纹ID
    private long localSendTime;//消息本地时间戳
    private int isRead;//是否已读 状态(未读 ,已读)
    private String fromNickName;//消息发送人的昵称
    private String fromRealName;//消息发送人的备注名
    private String fromUid;//消息发送人的id
    private String gid;//若是群聊，是来自那个群的消息
    private String gName;//若是群聊，是来自那个群的名字
    private String headName;//消息发送人的头像名
    private String noticeID;//消息签名ID
    private int message_mode;//消息模式
    private boolean isSelector;//是否被选中
    private int parentPosition;//自定义类型项所属父项下标
    private long expireTime;//阅读后销毁时间
    private String content;//消息内容
    private int messageType;//消息内容格式类型
    private int sendStatus;//发送消息状态（发送成功，发送失败）
    private int uploadFileStatus;//文件上传状态
    private boolean isUpload;//是否是上传文件
    private String netWorkPath;//文件下载路径（网络路径）
    private String filePath;//文件保存路径（本地路径）
    private String videoPreviewPath;//视频预览图文件保存路径（本地路径）
    private String fileName;//文件名字
    private String videoPreviewFileName;//视频预览图文件名字
    /**
     * w, h, fromGName and isPlay are neither written by writeToParcel nor read back, so a bean
     * recreated from a parcel has them at 0, null or false.
     */
    private transient float w, h;//图片宽高
    private transient String fromGName;//消息发送所在的群组的名称
    private int msgStatus;//消息状态
    private transient boolean isPlay;//是否正在播放消息（语音）

    /**
     * Every other field starts at its Java default (null strings, zero numbers, false), and the
     * getters that map null to "" hide the nulls from callers.
     */
    public MsgBean(int msgType) {
        this.msgType = msgType;
    }

    public MsgBean(int msgType, boolean isMeSend) {
        this.msgType = msgType;
        this.isMeSend = isMeSend;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so inserting, removing or reordering a field on one side only shifts every later
     * value into the wrong field. Booleans travel as a byte, where any non-zero value means true.
     */
    public MsgBean(Parcel in) {
        sMsgId = in.readString();
        msgType = in.readInt();
        isMeSend = in.readByte() != 0;
        fp = in.readString();
        localSendTime = in.readLong();
        isRead = in.readInt();
        fromNickName = in.readString();
        fromRealName = in.readString();
        fromUid = in.readString();
        gid = in.readString();
        gName = in.readString();
        isSelector = in.readByte() != 0;
        parentPosition = in.readInt();
        expireTime = in.readLong();
        headName = in.readString();
        noticeID = in.readString();
        sendStatus = in.readInt();
        content = in.readString();
        messageType = in.readInt();
        message_mode = in.readInt();
        uploadFileStatus = in.readInt();
        isUpload = in.readByte() != 0;
        filePath = in.readString();
        videoPreviewPath = in.readString();
        fileName = in.readString();
        videoPreviewFileName = in.readString();
        msgStatus = in.readInt();
    }

    /**
     * Builds an outgoing message. It marks the message as sent by this user, stamps localSendTime
     * with TimeHelper's current time (also logged), gives it a fresh fingerprint from getFpMsgId
     * and sets sendStatus to 1. It copies the uid and avatar file name from
     * BaseApplication.getInstance().getUserInfoBean().
     */
    public static MsgBean createMeSendBaseMsg(int msgType) {
        MsgBean tmpContent = new MsgBean(msgType);
        tmpContent.setMeSend(true);
        tmpContent.setIsRead(1);// 自己发的就不要设置未读，置1
        long currentTimeMillis = TimeHelper.getCurrentTimeMillis();
        Log.i("创建消息", "当前消息时间：" + currentTimeMillis + "--消息类型：" + msgType);
        tmpContent.setLocalSendTime(currentTimeMillis);
        tmpContent.setFp(getFpMsgId());
        tmpContent.setSendStatus(1);
        tmpContent.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        tmpContent.setFileName(BaseApplication.getInstance().getUserInfoBean().getUserAvatarFileName());
        return tmpContent;
    }

    /**
     * 创建回复回执消息实体对象
     */
    public static MsgBean createMeSendReadReceiptMsg(int msgType, byte[] content) {
        // Starts from the base message and then stamps a second current time, so localSendTime can
        // be a few milliseconds later than the time createMeSendBaseMsg logged; fromUid is set
        // again to the same uid.
        MsgBean tmpContent = createMeSendBaseMsg(msgType);
        tmpContent.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        tmpContent.setExpireTime(-1);
        tmpContent.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        tmpContent.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getUserName());
        // The bytes go through setContent(byte[]), so they are stored as ISO-8859-1 text, and
        // getContentByte returns the identical bytes.
        tmpContent.setContent(content);
        return tmpContent;
    }

    /**
     * 生成FP(消息指纹，本端生成)，去掉其中的"-"
     */
    public static String getFpMsgId() {
        // Called once for each message built by createMeSendBaseMsg, which stores the result as
        // that message's fp.
        return Protocal.genFingerPrint().replace("-", "");
    }

    /**
     * The one charset shared by setContent(byte[]) and getContentByte. ISO-8859-1 maps each byte 0
     * to 255 to the char with the same code, which is why any byte array survives the trip to
     * String and back.
     */
    public static Charset getIso88591() {
        return StandardCharsets.ISO_8859_1;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * After setContent(byte[]), this String holds one char per byte rather than decoded text.
     */
    public String getContent() {
        return this.content == null ? "" : content;
    }

    //按 ISO-8859-1 编码取出内容字节
    public byte[] getContentByte() {
        return this.content == null ? new byte[]{} : this.content.getBytes(getIso88591());
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public String getFileName() {
        return this.fileName == null ? "" : fileName;
    }

    public String getFilePath() {
        return this.filePath == null ? "" : filePath;
    }

    public String getFp() {
        return this.fp == null ? "" : fp;
    }

    public String getFromGName() {
        return this.fromGName == null ? "" : fromGName;
    }

    public String getFromNickName() {
        return this.fromNickName == null ? "" : fromNickName;
    }

    public String getFromRealName() {
        return this.fromRealName == null ? "" : fromRealName;
    }

    public String getFromUid() {
        return this.fromUid == null ? "" : fromUid;
    }

    public String getGid() {
        return this.gid == null ? "" : gid;
    }

    public float getH() {
        return h;
    }

    public String getHeadName() {
        return this.headName == null ? "" : headName;
    }

    public int getIsRead() {
        return this.isRead;
    }

    //消息类型为 20 或 2 时条目类型为 0，其余为 1
    @Override
    public int getItemType() {
        // Maps msgType to the two list item types used by MultiItemEntity.
        return msgType == 20 || msgType == 2 ? 0 : 1;
    }

    public long getLocalSendTime() {
        return this.localSendTime;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public int getMessage_mode() {
        return message_mode;
    }

    public int getMsgStatus() {
        return this.msgStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getNetWorkPath() {
        return this.netWorkPath == null ? "" : netWorkPath;
    }

    public String getNoticeID() {
        return this.noticeID == null ? "" : noticeID;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getSendStatus() {
        return this.sendStatus;
    }

    public int getUploadFileStatus() {
        return uploadFileStatus;
    }

    public String getVideoPreviewFileName() {
        return this.videoPreviewFileName == null ? "" : videoPreviewFileName;
    }

    public String getVideoPreviewPath() {
        return this.videoPreviewPath == null ? "" : videoPreviewPath;
    }

    public float getW() {
        return w;
    }

    public String getgName() {
        return this.gName == null ? "" : gName;
    }

    public String getsMsgId() {
        return this.sMsgId == null ? "" : sMsgId;
    }

    public boolean isMeSend() {
        return this.isMeSend;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(byte[] content) {
        // Decoding with ISO-8859-1 accepts every byte value, while a null array throws
        // NullPointerException.
        this.content = new String(content, getIso88591());
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public void setFromGName(String fromGName) {
        this.fromGName = fromGName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setFromRealName(String fromRealName) {
        this.fromRealName = fromRealName;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public void setGid(String gid) {
        // Unlike most setters, setGid, setHeadName, setNoticeID and setgName replace null with ""
        // when storing, so these fields stay non-null after a setter call. The other setters store
        // null as given and rely on their getters to turn it into "".
        this.gid = gid == null ? "" : gid;
    }

    public void setH(float h) {
        this.h = h;
    }

    public void setHeadName(String headName) {
        this.headName = headName == null ? "" : headName;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setLocalSendTime(long localSendTime) {
        this.localSendTime = localSendTime;
    }

    public void setMeSend(boolean isMeSend) {
        this.isMeSend = isMeSend;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMessage_mode(int message_mode) {
        this.message_mode = message_mode;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setNetWorkPath(String netWorkPath) {
        this.netWorkPath = netWorkPath;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID == null ? "" : noticeID;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setSelector(boolean selector) {
        this.isSelector = selector;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setUpload(boolean upload) {
        this.isUpload = upload;
    }

    public void setUploadFileStatus(int uploadFileStatus) {
        this.uploadFileStatus = uploadFileStatus;
    }

    public void setVideoPreviewFileName(String videoPreviewFileName) {
        this.videoPreviewFileName = videoPreviewFileName;
    }

    public void setVideoPreviewPath(String videoPreviewPath) {
        this.videoPreviewPath = videoPreviewPath;
    }

    public void setW(float w) {
        this.w = w;
    }

    public void setgName(String gName) {
        this.gName = gName == null ? "" : gName;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    @Override
    public String toString() {
        // Serialises the whole bean to JSON through the shared Gson from GsonHolder, so the
        // string's shape follows that Gson's settings and the field names declared here.
        return GsonHolder.getGson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order field for field; add any
        // new field at the same position, such as the end, in both methods to keep them aligned.
        dest.writeString(sMsgId);
        dest.writeInt(msgType);
        dest.writeByte((byte) (isMeSend ? 1 : 0));
        dest.writeString(fp);
        dest.writeLong(localSendTime);
        dest.writeInt(isRead);
        dest.writeString(fromNickName);
        dest.writeString(fromRealName);
        dest.writeString(fromUid);
        dest.writeString(gid);
        dest.writeString(gName);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeInt(parentPosition);
        dest.writeLong(expireTime);
        dest.writeString(headName);
        dest.writeString(noticeID);
        dest.writeInt(sendStatus);
        dest.writeString(content);
        dest.writeInt(messageType);
        dest.writeInt(message_mode);
        dest.writeInt(uploadFileStatus);
        dest.writeByte((byte) (isUpload ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(videoPreviewPath);
        dest.writeString(fileName);
        dest.writeString(videoPreviewFileName);
        dest.writeInt(msgStatus);
    }
}
