/*
 * Bridges a Java engine API to a native media library through JNI. Public calls check their input,
 * turn it into XML strings or enum ordinals, and pass it to private native methods; the integer
 * result comes back, with 0 taken as success. Native events return through onNotify as a message
 * type plus an XML string, which is parsed into values, enums and stats lists and forwarded to the
 * single IHRTCEngineEventHandler. SurfaceViewManager tracks render views by integer canvas id, and
 * direct ByteBuffers registered with native code carry raw audio and per-user video frames back to
 * Java. The static log and stats settings must be set before the constructor reads them, and
 * loadNativeLibraries must run before any native method is used.
 */
package com.huawei.rtc.internal;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceView;

import com.huawei.AudioDeviceAndroid;
import com.huawei.rtc.internal.network.NetworkChangeManager;
import com.huawei.rtc.internal.network.NetworkChangeReceiver;
import com.huawei.rtc.models.HRTCLogInfo;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.net.OtherRoomInfo;
import app.net.AudioEncodeStats;
import app.net.VideoEncodeStats;
import app.net.NetworkTestParam;
import app.net.NetworkTestResult;
import app.net.NetworkLinkStats;
import app.net.AudioDecodeStats;
import app.net.VideoDecodeStats;
import app.net.RtcRoomInfo;
import app.net.VideoEncodeConfig;
import app.net.ExternalVideoFrame;
import app.net.VideoFrameBuffer;
import app.net.UserVolumeInfo;
import app.net.RtcContext;
import app.net.XmlUtils;
import app.net.StringUtils3;
import com.huawei.rtc.HRTCEngine;
import com.huawei.rtc.IHRTCEngineEventHandler;
import app.net.SurfaceViewManager;

/**
 * SDK wrapper
 *
 */
public class HRTCEngineImpl extends HRTCEngine {

    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "HRTCEngine";
    /**
     * Capacity in bytes of each per-user direct buffer created by selectVideoFrameOutput.
     * deliverRemoteVideoFrame can copy at most this many bytes, because setting a ByteBuffer limit
     * past its capacity throws IllegalArgumentException.
     */
    private static final int VIDEO_FRAME_BUFFER_SIZE = 3110400;
    /**
     * Capacity of audioPlaybackBuffer. onRecordedAudioFrame computes samplesPerChannel times
     * bytesPerSample times channelNumber, and the result must fit. For example 480 × 2 × 2 = 1920
     * fits, while 480 × 2 × 4 = 3840 would make limit() throw.
     */
    private static final int AUDIO_BUFFER_SIZE = 2048;

    /**
     * Allocated direct, so native code can address its memory. It is registered by
     * setAudioPlaybackBuffer and read back in onRecordedAudioFrame, which returns its position to
     * 0 after each read.
     */
    private ByteBuffer audioPlaybackBuffer = ByteBuffer.allocateDirect(AUDIO_BUFFER_SIZE);

    /**
     * Receiver of every event, set by the constructor or setEventHandler. While it is null,
     * dispatchNotifyMessage drops messages before the switch. The side effects tied to those
     * events, such as the view cleanup on leave or offline, are then skipped as well.
     */
    private IHRTCEngineEventHandler eventHandler;

    /**
     * Canvas id of the local render view from SurfaceViewManager, or -1 when there is no local
     * view. setupLocalVideo and cleanupRoomState keep this sentinel in step with the manager.
     */
    private int localViewId = -1;

    /**
     * Per-user direct buffers for raw remote video. The list is copy-on-write, so the loops here
     * can remove entries while they iterate a snapshot without a ConcurrentModificationException.
     * selectVideoFrameOutput keeps at most one entry per user id.
     */
    private final CopyOnWriteArrayList<VideoFrameBuffer> videoFrameBuffers = new CopyOnWriteArrayList<>();

    /**
     * Static, so it is shared by every instance. It is written by setLogConfig and read only by
     * the constructor, so later changes do not reach an engine that already exists.
     */
    private static boolean logEnabled = false;

    /**
     * Holds copies of the level and path passed to setLogConfig. The constructor skips the native
     * log setup while the level is null.
     */
    private static HRTCLogInfo logInfo = new HRTCLogInfo();

    /**
     * Static and shared by all instances. The constructor pushes it to native code, and
     * enableRtcStats and the two static setters rewrite it.
     */
    private static boolean rtcStatsEnabled = false;

    /**
     * Guards loadNativeLibraries so the libraries are loaded once per process.
     */
    private static boolean librariesLoaded = false;

    /**
     * One listener shared by every instance: each constructor adds it to NetworkChangeReceiver,
     * and destroy removes it.
     */
    private static NetworkChangeManager networkChangeManager = new NetworkChangeManager();

    // native functions
    private native void jniInit();

    private native void jniUninit();

    /**
     * Takes the XML built by buildLogInfoXml. Like the other native calls here, its non-zero
     * results are treated as failures by the callers.
     */
    private native int jniSetLogParam(String xmlParam);

    /**
     * Called from the constructor with the app's external "rtcLog" directory, and only when that
     * directory is available.
     */
    private native int jniSetDefaultLogPath(String logPath);

    private native int jniSetDefaultImage(String imageUrl);

    private native int jniEnableUserVolumeNotify(int interval);

    /**
     * Receives the joinRoomParam XML from buildJoinRoomParam.
     */
    private native int jniJoinRoom(String xmlParam);

    private native int jniLeaveRoom();

    private native int jniRenewSignature(String signature, long expireTime);

    /**
     * canvas is a SurfaceViewManager id, or 0 when setupLocalVideo is removing the local view.
     * displayMode is an enum ordinal.
     */
    private native int jniSetupLocalVideo(int canvas, int displayMode);

    private native int jniSetupRemoteVideo(int canvas, int displayMode, int streamType, String userId);

    private native int jniSetupRemoteSubStream(int canvas, int displayMode, String userId);

    private native int jniStartPreview();

    private native int jniStopPreview();

    /**
     * The first argument is the caller's index; the XML carries its own per-config indexes.
     */
    private native int jniSetVideoEncoder(int index, String xmlParam);

    private native int jniSetVideoEncoderMirror(int mirrorType);

    private native int jniPushExternalVideoFrame(int type, byte[] data, int width, int height);

    private native int jniPushExternalAudioFrame(byte[] data);

    private native int jniStartRemoteStreamView(
        String userId, int canvas, int displayMode, boolean muteAudio);

    private native int jniStopRemoteStreamView(String userId);

    private native int jniStartRemoteSubStreamView(String userId, int canvas);

    private native int jniStopRemoteSubStreamView(String userId);

    /**
     * Returns the canvas id the native side holds for a user's main or sub-stream view. The stop
     * methods use it to release the matching SurfaceViewManager slot.
     */
    private native int jniGetRemoteViewFromUserId(String userId, boolean isSubStream);

    private native int jniSetRemoteViewDisplayMode(String userId, int displayMode);

    private native int jniSetRemoteSubStreamViewDisplayMode(String userId, int displayMode);

    private native int jniSetRemoteSubStreamViewRotation(String userId, int rotation);

    private native int jniSetLocalViewMirror(int mirrorType);

    private native int jniMuteLocalAudio(boolean muted);

    private native int jniEnableLocalAudio(boolean muted);

    private native int jniMuteLocalVideo(boolean muted);

    private native int jniEnableLocalVideo(boolean muted);

    private native int jniSetExternalAudioCapture(boolean enable, int sampleRate, int channel);

    private native int jniSetExternalVideoCapture(boolean enable);

    private native int jniMuteAllRemoteAudio(boolean muted);

    private native int jniMuteRemoteAudio(String userId, boolean mute);

    private native int jniSetRemoteAudioTopNVoice(int topN);

    private native int jniSetSpeakerModel(int speakerModel);

    private native int jniLogUpload();

    /**
     * Hands the Android context to the native video layer; called once from initAndroidObjects.
     */
    private native int jniSetAndroidObjectsForVideo(Context context);

    /**
     * Registers audioPlaybackBuffer with its capacity. Native code later fills it for
     * onRecordedAudioFrame to read.
     */
    private native int jniSetAuidoFramePlaybackBuffer(ByteBuffer audioData, int size);

    private native int jniAdjustRecordingVolume(int volume);

    private native int jniAdjustPlaybackVolume(int volume);

    private native int jniResumeAudioFile();

    private native int jniPauseAudioFile();

    private native int jniStartAudioFile(String filePath, int cycleTimes, int start, int stop);

    private native int jniStopAudioFile();

    private native int jniSetAndroidDeviceModel(String deviceModel);

    /**
     * Called from handleConnStateChange with the current network type after a successful
     * reconnect.
     */
    private native int jniTrackNetworkChanged(String networkType);

    private native int jniSetExternalAudioFrameOutputEnable(
        boolean localOutputEnable, boolean remoteOutputEnable);

    private native int jniSetExternalDataFrameOutputEnable(
        boolean localOutputEnable, boolean remoteOutputEnable);

    private native int jniSetExternalVideoFrameOutputEnable(
        boolean localOutputEnable, boolean remoteOutputEnable);

    private native int jniSetUserRole(int userRole);

    private native int jniSetUserRoleWithRoomId(String roomId, int userRole);

    private native int jniConnectOtherRoom(String xmlParam, int role);

    private native int jniDisconnectOtherRoom(String roomId, int role);

    private native int jniEnableHowlingDetect(boolean enabled);

    /**
     * A null buffer with size 0 detaches a user's buffer on the native side.
     * unselectVideoFrameOutput and removeAllVideoFrameBuffers use it that way.
     */
    private native int jniSetVideoFrameByteBuffer(String userId, ByteBuffer frameBuffer, int size);

    private native int jniStartNetworkTest(String xmlParam);

    private native int jniStopNetworkTest();

    /**
     * Started in the constructor and matched by jniDestroySystemProfiler in destroy.
     */
    private native int jniSetSystemProfiler();

    private native int jniDestroySystemProfiler();

    private native int jniEnableRtcStats(boolean enableRtcstats);

    /**
     * Receives the XML from buildBasicTrackInfo. joinRoom sends it before the join itself.
     */
    private native int jniSetBasicTrackInfo(String xmlParam);

    /**
     * Called from the constructor with appId and the signature argument, after the log and stats
     * settings are pushed.
     */
    private native int jniRtcInit(String appId, String appkey);

    private native int jniRtcUninit();

    // 构造函数
    private HRTCEngineImpl() {
        // not called.
    }

    /**
     * Create RtcEngine
     *
     * @param context context
     * @param appId appId
     * @param signature signature
     * @param handler event handler instance.
     */
    public HRTCEngineImpl(Context context, String appId, String signature, IHRTCEngineEventHandler handler) {
        // Must run first, because initAndroidObjects and later methods read the context back
        // through RtcContext rather than from the parameter.
        RtcContext.init(context);
        eventHandler = handler;
        // Native init comes before every other native call made in this constructor.
        jniInit();
        initAndroidObjects();
        // A null or blank signature skips the log, stats, rtc init and profiler setup. The engine
        // still exists, listens for network changes and can dispatch events, but jniRtcInit is
        // never called for it.
        if (signature == null || signature.trim().equals("")) {
            Log.w(TAG, "appId null");
        } else {
            // Native log parameters are pushed only when a level has been configured through
            // setLogConfig. The XML carries the ordinal of that level and the static enable flag.
            if (logInfo.getLogLevel() != null) {
                int ret =
                    jniSetLogParam(
                        buildLogInfoXml(
                            logEnabled, logInfo.getLogLevel().ordinal(), logInfo.getLogPath()));
                // Failures in this block are only logged, so construction always completes and
                // callers never see these codes.
                if (ret != 0) {
                    Log.e(TAG, "jniSetLogParam failed! ret:" + ret);
                }
            }
            // getExternalFilesDir can return null when external storage is not available; the
            // default log path is then left unset.
            File logDir = context.getExternalFilesDir("rtcLog");
            // A null directory yields 0, which also keeps the error log below silent.
            int ret = logDir == null ? 0 : jniSetDefaultLogPath(logDir.getPath());
            if (ret != 0) {
                Log.e(TAG, "jniSetDefaultLogPath failed! ret:" + ret);
            }
            // Pushes the static flag, so a setRtcStatsFlag call made before construction takes
            // effect here.
            ret = jniEnableRtcStats(rtcStatsEnabled);
            if (ret != 0) {
                Log.e(TAG, "jniEnableRtcStats failed! ret:" + ret);
            }
            ret = jniRtcInit(appId, signature);
            if (ret != 0) {
                Log.e(TAG, "jniRtcInit failed! ret:" + ret);
            }
            // The profiler started here is torn down by destroy.
            ret = jniSetSystemProfiler();
            if (ret != 0) {
                Log.e(TAG, "jniSetSystemProfiler failed! ret:" + ret);
            }
        }
        // network change notify.
        NetworkChangeReceiver.addListener(networkChangeManager);
        // Runs for every constructed instance, including the blank-signature case. destroy undoes
        // both this call and the addListener call above it.
        NetworkChangeReceiver.register(context);
    }

    /**
     * Detaches each user's buffer on the native side before dropping it from the list, so native
     * code is not left pointing at a buffer the list no longer holds. Iteration walks a snapshot
     * of the copy-on-write list, so removing inside the loop is allowed. Only cleanupRoomState
     * calls this.
     */
    private void removeAllVideoFrameBuffers() {
        for (VideoFrameBuffer rtcFrameBuffer : videoFrameBuffers) {
            Log.i(TAG, " removeAllBuffer remove userId:" + rtcFrameBuffer.getUserId());
            jniSetVideoFrameByteBuffer(rtcFrameBuffer.getUserId(), null, 0);
            videoFrameBuffers.remove(rtcFrameBuffer);
        }
    }

    /**
     * Called once from the constructor after RtcContext.init. It gives the audio device and the
     * native video layer the same context, and passes Build.MODEL as the device model.
     */
    private void initAndroidObjects() {
        AudioDeviceAndroid.initAndroidContext(RtcContext.getContext());
        jniSetAndroidObjectsForVideo(RtcContext.getContext());
        jniSetAndroidDeviceModel(Build.MODEL);
    }

    /**
     * Only a CONNECTED state reached through RECONNECT_SUCCESS reports the current network type to
     * native code. Any other state and reason pair returns 0 without a native call. Its single
     * caller, the type 8 notification, ignores the result.
     */
    private int handleConnStateChange(
        HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason) {
        if (HRTCEnums.HRTCConnStateTypes.HRTC_CONN_CONNECTED == state
            && HRTCEnums.HRTCConnChangeReason.HRTC_CONN_CHANGED_RECONNECT_SUCCESS == reason) {
            return jniTrackNetworkChanged(RtcContext.getNetworkType());
        }
        return 0;
    }

    /**
     * Builds the track XML by inserting the four strings as given; a null argument becomes the
     * text "null" through StringBuilder. joinRoom passes the network type, the carrier, "android "
     * plus the OS release, and Build.MODEL, which lands in the useragent tag.
     */
    private String buildBasicTrackInfo(
        String netType, String carrier, String platform, String deviceId) {
        StringBuilder xmlParam = new StringBuilder();
        xmlParam.append("<rtc>");
        xmlParam.append("<basicTrackInfo>");
        xmlParam.append("<accessNet>").append(netType).append("</accessNet>");
        xmlParam.append("<carrier>").append(carrier).append("</carrier>");
        xmlParam.append("<platform>").append(platform).append("</platform>");
        xmlParam.append("<useragent>").append(deviceId).append("</useragent>");
        xmlParam.append("</basicTrackInfo>");
        xmlParam.append("</rtc>");
        return xmlParam.toString();
    }

    /**
     * Serializes user and room fields into one joinRoomParam element. ctime comes from
     * getStartTime and signature from getToken. A null role or media type becomes an empty tag,
     * while other null fields become the text "null". For example, a role ordinal of 1 and a media
     * type ordinal of 2 give <roleType>1</roleType> and <mediaType>2</mediaType>.
     */
    private String buildJoinRoomParam(
        HRTCUserInfo userInfo, String roomId, HRTCEnums.HRTCMediaType mediaType) {
        StringBuilder xmlParam = new StringBuilder();
        xmlParam.append("<rtc>");
        xmlParam.append("<joinRoomParam>");

        xmlParam.append("<userId>").append(userInfo.getUserId()).append("</userId>");
        xmlParam.append("<userName>").append(userInfo.getDisplayName()).append("</userName>");
        xmlParam.append("<ctime>").append(userInfo.getStartTime()).append("</ctime>");
        xmlParam
            .append("<roleType>")
            .append(userInfo.getRole() == null ? "" : userInfo.getRole().ordinal())
            .append("</roleType>");
        xmlParam.append("<signature>").append(userInfo.getToken()).append("</signature>");
        xmlParam.append("<optionalInfo>").append(userInfo.getOptionalInfo()).append("</optionalInfo>");

        xmlParam.append("<roomId>").append(roomId).append("</roomId>");
        xmlParam.append("<mediaType>").append(mediaType != null ? mediaType.ordinal() : "").append("</mediaType>");

        xmlParam.append("</joinRoomParam>");
        xmlParam.append("</rtc>");
        return xmlParam.toString();
    }

    /**
     * Reads the fields of encoder entry index from the flat XML message, where every tag name ends
     * with the index: for index 1 the sample rate sits between <encodeSampleRate1> and
     * </encodeSampleRate1>. Each int field is parsed with -1 as the fallback passed to parseInt,
     * so a missing or unparsable tag reaches the stats object as -1. dispatchNotifyMessage calls
     * this once per index below encodeCounts.
     */
    private void fillAudioEncodeStats(String jsonStr, AudioEncodeStats encodeStats, int index) {
        String start;
        String end;
        start = "<encodeSampleRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeSampleRate";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setSampleRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeChannels";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeChannels";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setChannels(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeVEL";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeVEL";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setVel(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeBitRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeBitRate";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeJitter";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeJitter";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setJitter(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodePacketLoss";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodePacketLoss";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeDelay";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeDelay";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setDelay(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeBytes";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeBytes";
        end = StringUtils3.concat(end, index, ">");
        // Bytes is the only field read as a long, with -1L as its fallback.
        encodeStats.setBytes(XmlUtils.parseLong(XmlUtils.getTagValue(jsonStr, start, end, ""), -1L));
    }

    /**
     * Same index-suffixed scheme as fillAudioEncodeStats, reading width, height, bit rate, frame
     * rate, jitter, packet loss, delay and bytes. The bit rate, jitter, loss, delay and bytes tags
     * share names with the audio encoder tags; they are kept apart because they arrive in
     * different notification types.
     */
    private void fillVideoEncodeStats(String jsonStr, VideoEncodeStats encodeStats, int index) {
        String start;
        String end;
        start = "<encodeWidth";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeWidth";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setWidth(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeHeight";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeHeight";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setHeight(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeBitRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeBitRate";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeFrameRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeFrameRate";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setFrameRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeJitter";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeJitter";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setJitter(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodePacketLoss";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodePacketLoss";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeDelay";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeDelay";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setDelay(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<encodeBytes";
        start = StringUtils3.concat(start, index, ">");
        end = "</encodeBytes";
        end = StringUtils3.concat(end, index, ">");
        encodeStats.setBytes(XmlUtils.parseLong(XmlUtils.getTagValue(jsonStr, start, end, ""), -1L));
    }

    /**
     * When logging is disabled, only <enable>0</enable> is sent and level and path are left out.
     * When it is enabled, level 2 and path "logs" give
     * <enable>1</enable><level>2</level><path>logs</path> inside <rtc><logInfo>.
     */
    private String buildLogInfoXml(boolean enabled, int level, String path) {
        StringBuilder logInfoStr = new StringBuilder();
        if (!enabled) {
            logInfoStr.append("<rtc>");
            logInfoStr.append("<logInfo>");
            logInfoStr.append("<enable>").append(0).append("</enable>");
            logInfoStr.append("</logInfo>");
            logInfoStr.append("</rtc>");
        } else {
            logInfoStr.append("<rtc>");
            logInfoStr.append("<logInfo>");
            logInfoStr.append("<enable>").append(1).append("</enable>");
            logInfoStr.append("<level>").append(level).append("</level>");
            logInfoStr.append("<path>").append(path).append("</path>");
            logInfoStr.append("</logInfo>");
            logInfoStr.append("</rtc>");
        }
        return logInfoStr.toString();
    }

    /**
     * Reads decoder entry index. The user id is read as a string with "" as its fallback, and the
     * numeric fields use -1. For index 0 the user id sits between <decodeUserId0> and
     * </decodeUserId0>.
     */
    private void fillAudioDecodeStats(String jsonStr, AudioDecodeStats decodeStats, int index) {
        String start;
        String end;
        start = "<decodeUserId";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeUserId";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setUserId(XmlUtils.getTagValue(jsonStr, start, end, ""));

        start = "<decodeSampleRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeSampleRate";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setSampleRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeChannels";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeChannels";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setChannels(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeVEL";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeVEL";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setVel(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeBitRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeBitRate";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeJitter";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeJitter";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setJitter(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodePacketLoss";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodePacketLoss";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeDelay";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeDelay";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setDelay(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeBytes";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeBytes";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setBytes(XmlUtils.parseLong(XmlUtils.getTagValue(jsonStr, start, end, ""), -1L));
    }

    /**
     * Video counterpart of fillAudioDecodeStats. It adds width, height, frame rate and a buffered
     * value, and is used by both the video stats and sub-stream stats notifications.
     */
    private void fillVideoDecodeStats(String jsonStr, VideoDecodeStats decodeStats, int index) {
        String start;
        String end;
        start = "<decodeUserId";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeUserId";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setUserId(XmlUtils.getTagValue(jsonStr, start, end, ""));

        start = "<decodeWidth";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeWidth";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setWidth(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeHeight";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeHeight";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setHeight(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeBitRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeBitRate";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeFrameRate";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeFrameRate";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setFrameRate(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeJitter";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeJitter";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setJitter(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodePacketLoss";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodePacketLoss";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeDelay";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeDelay";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setDelay(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeBuffered";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeBuffered";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setBuffered(XmlUtils.parseInt(XmlUtils.getTagValue(jsonStr, start, end, ""), -1));

        start = "<decodeBytes";
        start = StringUtils3.concat(start, index, ">");
        end = "</decodeBytes";
        end = StringUtils3.concat(end, index, ">");
        decodeStats.setBytes(XmlUtils.parseLong(XmlUtils.getTagValue(jsonStr, start, end, ""), -1L));
    }

    /**
     * Load native libraries
     */
    public static synchronized void loadNativeLibraries() {
        // The synchronized modifier and the flag together make repeated or concurrent calls load
        // the libraries once. If a System.loadLibrary call throws UnsatisfiedLinkError, the flag
        // stays false and a later call starts again from the first library. The native methods of
        // this class fail with UnsatisfiedLinkError until the library that provides them is
        // loaded.
        if (librariesLoaded) {
            return;
        }
        System.loadLibrary("HME-Audio");
        System.loadLibrary("HME-Video");
        System.loadLibrary("rtc_sdk");
        librariesLoaded = true;
    }

    /**
     * Set log config
     */
    public static int setLogConfig(boolean enabled, HRTCLogInfo logInfo) {
        // A path is required only when enabling; disabling accepts any path and stores it. On the
        // invalid-path return nothing is stored, so the earlier settings remain.
        if (enabled) {
            if (logInfo.getLogPath() == null || logInfo.getLogPath().trim().equals("")) {
                Log.e(TAG, "invalid log path");
                return 90000005;
            }
        }
        logEnabled = enabled;
        // Copies the values into the static logInfo instead of keeping the caller's object, so
        // later edits to that object are not seen. Only engines constructed afterwards apply them.
        HRTCEngineImpl.logInfo.setLogLevel(logInfo.getLogLevel());
        HRTCEngineImpl.logInfo.setLogPath(logInfo.getLogPath());
        return 0;
    }

    /**
     * Set rtc stats flag
     */
    public static int setRtcStatsFlag(boolean enabled) {
        // Only stores the flag. Nothing reaches native code until a constructor or enableRtcStats
        // runs.
        rtcStatsEnabled = enabled;
        return 0;
    }

    /**
     * Set rtc stats flag
     */
    public static int setStaticRtcStatsEnabled(boolean enabled) {
        // Same effect as setRtcStatsFlag.
        rtcStatsEnabled = enabled;
        return 0;
    }

    /**
     * Maps a numeric message type to one handler callback and reads each value from the message by
     * its start and end tag. Missing numeric tags fall back to -1, or to 0 for render ids. Enum
     * values are taken as values()[n], so -1 or any out-of-range number throws
     * ArrayIndexOutOfBoundsException; onNotify catches it, and the handler call for that message
     * does not happen. Unknown types are only logged.
     */
    private void dispatchNotifyMessage(int msgType, String message) {
        Log.d(TAG, "MsgType = " + msgType);
        // Returning here also skips side effects, such as the view and buffer cleanup for leave,
        // offline and failed-connection events.
        if (eventHandler == null) {
            Log.e(TAG, "mEventHandler is null");
            return;
        }
        switch (msgType) {
            case 3: {
                Log.i(TAG, "join room success");
                // Room and user ids fall back to empty strings when their tags are missing.
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                eventHandler.onJoinRoomSuccess(roomId, userId);
                break;
            }
            case 18: {
                Log.i(TAG, "join room failure");
                // A missing error tag reaches the handler as -1; the message text falls back to
                // "".
                int errCode =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<error>", "</error>", ""), -1);
                String errMsg = XmlUtils.getTagValue(message, "<msg>", "</msg>", "");
                eventHandler.onJoinRoomFailure(errCode, errMsg);
                break;
            }
            case 4: {
                Log.i(TAG, "leave room success");
                // Local cleanup runs before the reason is parsed. It therefore happens even when a
                // bad reason index throws and onLeaveRoom is never called.
                cleanupRoomState();
                RtcRoomInfo rtcRoomInfo = new RtcRoomInfo();
                int reason =
                    XmlUtils.parseInt(
                        XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);
                // Reason 0 maps to the first HRTCLeaveReason constant; a missing tag gives -1 and
                // throws.
                HRTCEnums.HRTCLeaveReason leaveReason = HRTCEnums.HRTCLeaveReason
                    .values()[reason];

                // Each freeze counter and time total is parsed as a long with -1L as its fallback,
                // so absent values reach the handler as -1.
                rtcRoomInfo.setMildlyFrozenCounts(
                    XmlUtils.parseLong(
                        XmlUtils.getTagValue(message, "mildlyFrozenCounts>", "</mildlyFrozenCounts>", ""),
                        -1L));
                rtcRoomInfo.setSeverelyFrozenCounts(XmlUtils.parseLong(
                    XmlUtils.getTagValue(message, "severelyFrozenCounts>", "</severelyFrozenCounts>",
                        ""), -1L));

                rtcRoomInfo.setTotalMildlyFrozenTime(XmlUtils.parseLong(
                    XmlUtils.getTagValue(message, "totalMildlyFrozenTime>", "</totalMildlyFrozenTime>",
                        ""), -1L));

                rtcRoomInfo.setTotalSeverelyFrozenTime(XmlUtils.parseLong(
                    XmlUtils.getTagValue(message, "totalSeverelyFrozenTime>", "</totalSeverelyFrozenTime>",
                        ""), -1L));

                rtcRoomInfo.setTotalActiveTime(XmlUtils.parseLong(
                    XmlUtils.getTagValue(message, "totalActiveTime>", "</totalActiveTime>",
                        ""), -1L));

                eventHandler.onLeaveRoom(leaveReason, rtcRoomInfo);
                break;
            }
            case 5: {
                Log.i(TAG, "user joined");
                // The user name is forwarded as a string with "" as its fallback.
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                String userName = XmlUtils.getTagValue(message, "<userName>", "</userName>", "");
                eventHandler.onUserJoined(roomId, userId, userName);
                break;
            }
            case 6: {
                Log.i(TAG, "user offline");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int reason =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);

                // Render ids fall back to 0 when their tags are missing, and 0 is still passed to
                // removeView.
                int renderId =
                    XmlUtils.parseInt(
                        XmlUtils.getTagValue(message, "<render>", "</render>", ""),
                        0);
                // The main and auxiliary views of the departed user are both released before the
                // handler runs.
                SurfaceViewManager.removeView(renderId);

                int subRenderId =
                    XmlUtils.parseInt(
                        XmlUtils.getTagValue(message, "<auxRender>", "</auxRender>", ""),
                        0);
                SurfaceViewManager.removeView(subRenderId);

                // Also detaches any raw video buffer selected for this user; its native result is
                // ignored.
                unselectVideoFrameOutput(userId);

                eventHandler.onUserOffline(roomId, userId, reason);
                break;
            }
            case 7: {
                Log.i(TAG, "remote video decoded");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                // Width and height reach the handler as -1 when their tags are missing.
                int width =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<width>", "</width>", ""),
                        -1);
                int height =
                    XmlUtils.parseInt(
                        XmlUtils.getTagValue(message, "<height>", "</height>", ""), -1);
                eventHandler.onFirstRemoteVideoDecoded(roomId, userId, width, height);
                break;
            }
            // Type 1 is accepted and ignored, so it never reaches the unmatched-type log.
            case 1: {
                break;
            }
            case 8: {
                Log.i(TAG, "conn state changed");
                String description = XmlUtils.getTagValue(message, "<description>", "</description>", "");
                int connState = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<state>", "</state>", ""), -1);
                int connChangeReason =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);

                // The state and reason are converted before any side effect, so an out-of-range
                // value skips the reconnect report and the cleanup as well as the handler.
                HRTCEnums.HRTCConnStateTypes connectionStateType = HRTCEnums.HRTCConnStateTypes
                    .values()[connState];
                HRTCEnums.HRTCConnChangeReason connChangeReasonEnum = HRTCEnums.HRTCConnChangeReason
                    .values()[connChangeReason];

                // Runs before the FAILED check so that a reconnect success can report the network
                // type; its result is discarded.
                handleConnStateChange(connectionStateType, connChangeReasonEnum);
                // A failed connection clears views, buffers and the orientation observer the same
                // way leaving does, before the handler is told.
                if (HRTCEnums.HRTCConnStateTypes.HRTC_CONN_FAILED == connectionStateType) {
                    cleanupRoomState();
                }
                eventHandler.onConnectionStateChanged(
                    connectionStateType, connChangeReasonEnum, description);
                break;
            }
            case 13: {
                Log.i(TAG, "default user stream");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String uid = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int streamType =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<streamType>", "</streamType>", ""), -1);
                // The stream type index comes straight from the tag, so a missing tag gives -1 and
                // throws.
                HRTCEnums.HRTCStreamType rtcStreamType = HRTCEnums.HRTCStreamType.values()[streamType];
                eventHandler.onDefaultStream(roomId, uid, rtcStreamType);
                break;
            }
            case 11: {
                Log.i(TAG, "log upload result");
                // The result code is forwarded as parsed, with -1 when the tag is missing.
                int code = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onLogUploadResult(code);
                break;
            }
            case 12: {
                Log.i(TAG, "log upload progress");
                int progress =
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<progress>", "</progress>", ""), -1);
                eventHandler.onLogUploadProgress(progress);
                break;
            }
            case 16: {
                Log.i(TAG, "mobile route changed");
                int route = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<route>", "</route>", ""), -1);
                // The route index comes straight from the tag; -1 throws before the handler is
                // called.
                HRTCEnums.HRTCAudioRoute audioRoute = HRTCEnums.HRTCAudioRoute.values()[route];
                eventHandler.onAudioRouteChanged(audioRoute);
                break;
            }
            case 17: {
                Log.i(TAG, "video stats notify");
                ArrayList<VideoEncodeStats> encodeStats = new ArrayList<>();
                ArrayList<VideoDecodeStats> decodeStats = new ArrayList<>();
                // A missing count falls back to -1, and any count of 0 or less leaves its list
                // empty. With counts 2 and 1, entries 0 and 1 fill encodeStats and entry 0 fills
                // decodeStats, in index order.
                int encodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int index = 0; index < encodeCounts; index++) {
                    VideoEncodeStats videoEncode = new VideoEncodeStats();
                    fillVideoEncodeStats(message, videoEncode, index);
                    encodeStats.add(videoEncode);
                }

                for (int index = 0; index < decodeCounts; index++) {
                    VideoDecodeStats videoDecode = new VideoDecodeStats();
                    fillVideoDecodeStats(message, videoDecode, index);
                    decodeStats.add(videoDecode);
                }
                eventHandler.onVideoStats(
                    encodeStats, decodeStats);
                break;
            }
            case 19: {
                Log.i(TAG, "audio stats notify");
                ArrayList<AudioEncodeStats> encodeStats = new ArrayList<>();
                ArrayList<AudioDecodeStats> decodeStats = new ArrayList<>();
                // Same count-driven loops as the video stats, using the audio fill methods.
                int encodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int index = 0; index < encodeCounts; index++) {
                    AudioEncodeStats audioEncode = new AudioEncodeStats();
                    fillAudioEncodeStats(message, audioEncode, index);
                    encodeStats.add(audioEncode);
                }

                for (int index = 0; index < decodeCounts; index++) {
                    AudioDecodeStats audioDecode = new AudioDecodeStats();
                    fillAudioDecodeStats(message, audioDecode, index);
                    decodeStats.add(audioDecode);
                }
                eventHandler.onAudioStats(
                    encodeStats, decodeStats);
                break;
            }
            case 23: {
                Log.i(TAG, "substream stats notify");
                ArrayList<VideoEncodeStats> encodeStats = new ArrayList<>();
                ArrayList<VideoDecodeStats> decodeStats = new ArrayList<>();
                // Sub-stream stats reuse the video tag names and fill methods but go to
                // onSubStreamStats.
                int encodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<encodeCounts>", "</encodeCounts>", ""), -1);
                int decodeCounts = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<decodeCounts>", "</decodeCounts>", ""), -1);

                for (int index = 0; index < encodeCounts; index++) {
                    VideoEncodeStats videoEncode = new VideoEncodeStats();
                    fillVideoEncodeStats(message, videoEncode, index);
                    encodeStats.add(videoEncode);
                }

                for (int index = 0; index < decodeCounts; index++) {
                    VideoDecodeStats videoDecode = new VideoDecodeStats();
                    fillVideoDecodeStats(message, videoDecode, index);
                    decodeStats.add(videoDecode);
                }
                eventHandler.onSubStreamStats(
                    encodeStats, decodeStats);
                break;
            }
            case 22: {
                Log.i(TAG, "aux stream");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String uid = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int available = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<available>", "</available>", ""), -1);
                // Only an explicit 0 means unavailable. A missing tag parses to -1, which counts
                // as available.
                boolean isAvailable = available != 0;
                // When the stream goes away, its view, read from subRender with 0 as the fallback,
                // is released before the handler runs.
                if (!isAvailable) {
                    int viewId = XmlUtils.parseInt(
                        XmlUtils.getTagValue(message, "<subRender>", "</subRender>", ""), 0);
                    SurfaceViewManager.removeView(viewId);
                }
                eventHandler.onAuxStreamAvailable(roomId, uid, isAvailable);
                break;
            }
            case 24: {
                // No payload is parsed for this type.
                eventHandler.onEngineNotice();
                break;
            }
            case 41: {
                Log.i(TAG, "network test quality");
                int level = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<level>", "</level>", ""), -1);
                // The quality level index comes straight from the tag; -1 throws.
                HRTCEnums.HRTCNetworkQualityLevel networkQualityLevel =
                    HRTCEnums.HRTCNetworkQualityLevel.values()[level];
                eventHandler.onNetworkTestQuality(networkQualityLevel);
                break;
            }
            case 40: {
                Log.i(TAG, "network test result");
                // Uplink values fill networkTestResultEncode and downlink values fill
                // networkTestResultDecode, and each field falls back to -1.
                NetworkTestResult networkTestResult = new NetworkTestResult();
                NetworkLinkStats networkTestResultEncode = new NetworkLinkStats();
                NetworkLinkStats networkTestResultDecode = new NetworkLinkStats();

                int testState = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<testState>", "</testState>", ""), -1);
                // The state is converted first, so an out-of-range value throws before any link
                // stats are read.
                networkTestResult.setTestState(
                    HRTCEnums.HRTCNetworkTestState.values()[testState]);

                networkTestResultDecode.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(message,
                    "<downlink_bitRate>", "</downlink_bitRate>", ""), -1));
                networkTestResultDecode.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(message,
                    "<downlink_packetLoss>", "</downlink_packetLoss>", ""), -1));
                networkTestResultDecode.setJitter(XmlUtils.parseInt(XmlUtils.getTagValue(message,
                    "<downlink_jitter>", "</downlink_jitter>", ""), -1));
                networkTestResultDecode.setDelay(
                    XmlUtils.parseInt(XmlUtils.getTagValue(message, "<downlink_delay>", "</downlink_delay>", ""), -1));

                networkTestResultEncode.setBitRate(XmlUtils.parseInt(XmlUtils.getTagValue(message,
                    "<uplink_bitRate>", "</uplink_bitRate>", ""), -1));
                networkTestResultEncode.setPacketLoss(XmlUtils.parseInt(XmlUtils.getTagValue(message,
                    "<uplink_packetLoss>", "</uplink_packetLoss>", ""),
                    -1));
                networkTestResultEncode.setDelay(XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<uplink_delay>", "</uplink_delay>", ""), -1));
                networkTestResultEncode.setJitter(XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<uplink_jitter>", "</uplink_jitter>", ""),
                    -1));
                // Both link summaries are logged before the result is assembled and delivered.
                Log.i(TAG, "networkresult encode" + networkTestResultEncode.getBitRate() +
                    ", " + networkTestResultEncode.getPacketLoss() + ", "
                    + networkTestResultEncode.getDelay() + ", "
                    + networkTestResultEncode.getJitter());
                Log.i(TAG, "networkresult decode" + networkTestResultDecode.getBitRate() +
                    ", " + networkTestResultDecode.getPacketLoss() + ", "
                    + networkTestResultDecode.getDelay() + ", "
                    + networkTestResultDecode.getJitter());
                networkTestResult.setUplinkStats(networkTestResultEncode);
                networkTestResult.setDownlinkStats(networkTestResultDecode);
                eventHandler.onNetworkTestResult(
                    networkTestResult);
                break;
            }
            case 34: {
                // Types 34 to 37 share one shape: a result code, -1 if missing, forwarded to the
                // matching audio-file callback.
                Log.i(TAG, "start audio file result");
                int code = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onStartAudioFileResult(code);
                break;
            }
            case 35: {
                Log.i(TAG, "stop audio file result");
                int code = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onStopAudioFileResult(code);
                break;
            }
            case 36: {
                Log.i(TAG, "pause audio file result");
                int code = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onPauseAudioFileResult(code);
                break;
            }
            case 37: {
                Log.i(TAG, "resume audio file result");
                int code = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onResumeAudioFileResult(code);
                break;
            }
            case 42: {
                // Howl up and howl down both read the result tag with -1 as the fallback.
                Log.i(TAG, "on howl up flag");
                int result = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onHowlUp(result);
                break;
            }
            case 43: {
                Log.i(TAG, "on howl down flag");
                int result = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<result>", "</result>", ""), -1);
                eventHandler.onHowlDown(result);
                break;
            }
            case 2: {
                Log.i(TAG, "on error");
                // The same error and msg tags as the join failure case, delivered through onError.
                int code = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<error>", "</error>", ""), -1);
                String msg = XmlUtils.getTagValue(message, "<msg>", "</msg>", "");
                eventHandler.onError(code, msg);
                break;
            }

            case 26: {
                Log.i(TAG, "onConnectOtherRoom");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                int role = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<role>", "</role>", ""), -1);
                int code = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<error>", "</error>", ""), -1);
                String msg = XmlUtils.getTagValue(message, "<msg>", "</msg>", "");
                OtherRoomInfo result = new OtherRoomInfo();
                // The role index goes through HRTCRoleType, so -1 throws. The error code and
                // message go to the handler alongside the room info.
                result.setRole(HRTCUserInfo.HRTCRoleType.values()[role]);
                result.setRoomId(roomId);
                eventHandler.onConnectOtherRoom(result, code, msg);
                break;
            }
            case 27: {
                Log.i(TAG, "onDisConnectOtherRoom");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                int role = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<role>", "</role>", ""), -1);
                int code = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<error>", "</error>", ""), -1);
                String msg = XmlUtils.getTagValue(message, "<msg>", "</msg>", "");
                OtherRoomInfo result = new OtherRoomInfo();
                // Mirrors the connect case and differs only in the callback.
                result.setRole(HRTCUserInfo.HRTCRoleType.values()[role]);
                result.setRoomId(roomId);
                eventHandler.onDisconnectOtherRoom(result, code, msg);
                break;
            }
            case 28: {
                Log.i(TAG, "onUserRoleChangedWithRoomId");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                int oldRole = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<oldRole>", "</oldRole>", ""), -1);
                int newRole = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<newRole>", "</newRole>", ""), -1);
                // Both roles are converted in argument order; either one out of range throws
                // before the handler is called.
                eventHandler.onUserRoleChanged(
                    roomId, HRTCUserInfo.HRTCRoleType.values()[oldRole],
                    HRTCUserInfo.HRTCRoleType.values()[newRole]);
                break;
            }
            case 29: {
                Log.i(TAG, "onRejoinRoomSuccess");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                // Same payload shape as the join success notification, delivered through its own
                // callback.
                eventHandler.onRejoinRoomSuccess(roomId, userId);
                break;
            }
            case 39: {
                Log.i(TAG, "onLocalVideoStateChanged");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int state = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<state>", "</state>", ""), -1);
                int reason = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);
                // State and reason use separate enums, and a -1 in either throws.
                eventHandler.onLocalVideoStateChanged(
                    roomId, userId, HRTCEnums.HRTCLocalVideoStreamState.values()[state],
                    HRTCEnums.HRTCLocalVideoStreamStateReason.values()[reason]);
                break;
            }
            case 38: {
                Log.i(TAG, "onLocalAudioStateChanged");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int state = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<state>", "</state>", ""), -1);
                int reason = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);
                // Same layout as the local video case, with the audio enums.
                eventHandler.onLocalAudioStateChanged(
                    roomId, userId, HRTCEnums.HRTCLocalAudioStreamState.values()[state],
                    HRTCEnums.HRTCLocalAudioStreamStateReason.values()[reason]);
                break;
            }
            case 32: {
                Log.i(TAG, "onRemoteVideoStateChanged");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int state = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<state>", "</state>", ""), -1);
                int reason = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);
                // Remote video state and reason, converted the same way as the local cases.
                eventHandler.onRemoteVideoStateChanged(
                    roomId, userId, HRTCEnums.HRTCRemoteVideoStreamState.values()[state],
                    HRTCEnums.HRTCRemoteVideoStreamStateReason.values()[reason]);
                break;
            }
            case 31: {
                Log.i(TAG, "onRemoteAudioStateChanged");
                String roomId = XmlUtils.getTagValue(message, "<roomId>", "</roomId>", "");
                String userId = XmlUtils.getTagValue(message, "<userId>", "</userId>", "");
                int state = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<state>", "</state>", ""), -1);
                int reason = XmlUtils.parseInt(XmlUtils.getTagValue(message, "<reason>", "</reason>", ""), -1);
                // Remote audio counterpart of the previous case.
                eventHandler.onRemoteAudioStateChanged(
                    roomId, userId, HRTCEnums.HRTCRemoteAudioStreamState.values()[state],
                    HRTCEnums.HRTCRemoteAudioStreamStateReason.values()[reason]);
                break;
            }
            case 33: {
                // Per-user tags carry the loop index: for i = 0 the values sit in <userId0> and
                // <volume0>. A userNumber of 3 yields three entries in index order. A missing
                // count gives -1 and an empty list, while totalVolume is still read and passed on.
                ArrayList<UserVolumeInfo> volumeInfoList = new ArrayList<>();
                int userNum = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<userNumber>", "</userNumber>", ""), -1);
                for (int i = 0; i < userNum; i++) {
                    UserVolumeInfo info = new UserVolumeInfo();
                    info.setUserId(XmlUtils.getTagValue(message,
                        StringUtils3.concat("<userId", i, ">"),
                        StringUtils3.concat("</userId", i, ">"), ""));
                    info.setVolume(
                        XmlUtils.parseInt(
                            XmlUtils.getTagValue(message, "<volume" + i + ">",
                                StringUtils3.concat("</volume", i, ">"), ""), -1));
                    volumeInfoList.add(info);
                }

                int totalVolume = XmlUtils.parseInt(
                    XmlUtils.getTagValue(message, "<totalVolume>", "</totalVolume>", ""), -1);
                eventHandler.onUserVolumeIndication(volumeInfoList, totalVolume);
                break;
            }
            default:
                // Unknown types are logged and no handler method is called.
                Log.e(TAG, "unmatched msgType:" + msgType);
                break;
        }
    }

    /**
     * Registers this engine as an orientation observer and pushes an orientation update. joinRoom
     * and startPreview call it after their native step succeeds; cleanupRoomState and destroy
     * remove the observer.
     */
    private void startVideoOrientation() {
        HRTCVideoOrientation.getInstance().addObserver(this);
        HRTCVideoOrientation.getInstance().updateOrientation(true, false);
    }

    /**
     * Shared teardown for leaving, stopping preview and a failed connection. It detaches the
     * native video buffers, stops orientation updates, and releases every SurfaceViewManager view,
     * local and remote. Resetting localViewId to -1 afterwards makes setupLocalVideo see no local
     * view.
     */
    private void cleanupRoomState() {
        removeAllVideoFrameBuffers();
        HRTCVideoOrientation.getInstance().removeObserver(this);
        SurfaceViewManager.removeAllViews();
        localViewId = -1;
    }

    /**
     * Dispatches a notification message, logging any exception it raises.
     *
     * @param msgType message type
     * @param message message
     */
    public void onNotify(int msgType, String message) {
        // Catches any Exception from parsing or from the handler, so none propagates to the
        // caller; only its string form is logged.
        try {
            dispatchNotifyMessage(msgType, message);
        } catch (Exception e) {
            Log.e(TAG, "processNotifyCallback:" + e.toString());
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Native teardown happens only when this object is collected; destroy does not call
        // jniUninit.
        jniUninit();
    }

    public int setAudioPlaybackBuffer() {
        // Registers the same buffer again on each call. setExternalAudioFrameOutputEnable calls it
        // whenever remote output is turned on.
        Log.i(TAG, "setAudioFramePlaybackBuffer!");
        return jniSetAuidoFramePlaybackBuffer(audioPlaybackBuffer, AUDIO_BUFFER_SIZE);
    }

    /**
     * Set event handler
     *
     * @param eventHandler eventHandler
     */
    public void setEventHandler(IHRTCEngineEventHandler eventHandler) {
        // Replaces the receiver for all later notifications; null makes dispatchNotifyMessage drop
        // them.
        this.eventHandler = eventHandler;
    }

    /**
     * Join room
     *
     * @return error code
     */
    @Override
    public int joinRoom(HRTCUserInfo userInfo, String roomId, HRTCEnums.HRTCMediaType mediaType) {
        // Without an initialized context nothing is sent and 1 is returned.
        if (RtcContext.getContext() == null) {
            return 1;
        }
        // 加入房间
        String param = buildJoinRoomParam(userInfo, roomId, mediaType);

        // Track info goes first. If it fails, its code is returned and the join is never
        // attempted.
        int result = jniSetBasicTrackInfo(buildBasicTrackInfo(RtcContext.getNetworkType(),
            RtcContext.getCarrier(), "android " + Build.VERSION.RELEASE, Build.MODEL));

        if (result != 0) {
            return result;
        }

        // The join result is returned as is. The outcome of the join itself arrives later as
        // notification type 3 or 18.
        result = jniJoinRoom(param);
        if (result != 0) {
            return result;
        }

        // After a successful join, the camera id is set to 1 and orientation updates begin;
        // switchCamera later toggles this id.
        HRTCVideoOrientation.getInstance().setCameraId(1);
        startVideoOrientation();

        return 0;
    }

    /**
     * leave room
     *
     * @return error code
     */
    @Override
    public int leaveRoom() {
        // Local state is cleared before the native leave, whatever its result. The leave
        // notification later runs the same cleanup again.
        cleanupRoomState();
        return jniLeaveRoom();
    }

    @Override
    public int setUserRoleWithRoomId(String roomId, HRTCUserInfo.HRTCRoleType role) {
        // The role is passed as its ordinal, so a null role throws NullPointerException before the
        // native call.
        return jniSetUserRoleWithRoomId(roomId, role.ordinal());
    }

    /**
     * Update signature
     *
     * @param signature signature
     * @param expiredTime expired time
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int renewSignature(String signature, long expiredTime) {
        // Both branches return ret, so the native code comes back unchanged.
        int ret = jniRenewSignature(signature, expiredTime);
        if (ret != 0) {
            return ret;
        }
        return 0;
    }

    /**
     * Setup local video
     *
     * @param view view for input
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int setupLocalVideo(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        // canvas stays 0 when view is null. After the old local view is released, the native call
        // below is then given canvas 0.
        int canvas = 0;
        if (view == null) {
            Log.d(TAG, "input local view is null, remove local video.");
            // Removing while no local view is set returns an error code without any native call.
            if (-1 == localViewId) {
                Log.e(TAG, "local video does not exist!");
                return 90000005;
            }
            //remove local video
            SurfaceViewManager.removeView(localViewId);
            localViewId = -1;
        } else {
            //get available video canvas
            canvas = SurfaceViewManager.addView(view);
            // The new view takes a slot before the old one is released, so replacing the local
            // view needs a free slot even though one is about to be freed.
            if (-1 == canvas) {
                Log.e(TAG, "surfaceview exceeds maximum number!");
                return 90000007;
            }
            //check duplication
            if (-1 != localViewId) {
                // The previous local slot is released, and localViewId then moves to the new
                // canvas.
                Log.w(TAG, "local video already exists, replace it!");
                SurfaceViewManager.removeView(localViewId);
            }
            localViewId = canvas;
        }
        // On failure, the canvas just taken is released and localViewId reset, so the manager and
        // this field agree; on the removal path the canvas is 0 here.
        int ret = jniSetupLocalVideo(canvas, displayMode.ordinal());
        if (ret != 0) {
            SurfaceViewManager.removeView(canvas);
            localViewId = -1;
            return ret;
        }

        return 0;
    }

    /**
     * Start preview
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int startPreview() {
        // Orientation tracking starts only after the native preview starts; a failure returns
        // before camera id 1 is set.
        int ret = jniStartPreview();
        if (ret != 0) {
            return ret;
        }
        HRTCVideoOrientation.getInstance().setCameraId(1);
        startVideoOrientation();
        return 0;
    }

    /**
     * Stop preview
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int stopPreview() {
        // Stopping preview runs the full room cleanup, so remote views and video frame buffers are
        // released too, not just the local view.
        cleanupRoomState();
        return jniStopPreview();
    }

    @Override
    public int switchCamera() {
        HRTCVideoOrientation orientation = HRTCVideoOrientation.getInstance();
        // toggle between the two camera types (0 and 1)
        orientation.setCameraId((orientation.getCameraId() + 1) % 2);
        // The camera id changes even when the update that follows returns an error, and that
        // update's result is returned.
        return orientation.updateOrientation(false, true);
    }

    /**
     * setupVideoEncoder
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int setVideoEncoderConfig(int index, List<VideoEncodeConfig> configs) {
        // Writes a count plus index-suffixed tags for each config. One config 640 wide at index 0
        // gives <counts>1</counts> and <width0>640</width0>. An empty list sends counts 0, and a
        // null list throws before anything is sent.
        StringBuilder strParam = new StringBuilder();
        final int configCounts = configs.size();
        strParam.append("<rtc>");
        strParam.append("<allVideoEncParam>");
        strParam.append("<counts>").append(configCounts).append("</counts>");

        for (int i = 0; i < configCounts; i++) {
            VideoEncodeConfig config = configs.get(i);
            String strIndex = String.valueOf(i);
            strParam.append("<streamType" + strIndex + ">")
                .append(config.getStreamType().ordinal()).append("</streamType" + strIndex + ">");

            strParam.append("<width" + strIndex + ">")
                .append(config.getWidth()).append("</width" + strIndex + ">");
            strParam.append("<height" + strIndex + ">")
                .append(config.getHeight()).append("</height" + strIndex + ">");

            strParam.append("<frameRate" + strIndex + ">")
                .append(config.getFrameRate()).append("</frameRate" + strIndex + ">");

            strParam.append("<minFrameRate" + strIndex + ">")
                .append(config.getMinFrameRate()).append("</minFrameRate" + strIndex + ">");

            strParam.append("<bitrate" + strIndex + ">")
                .append(config.getBitrate()).append("</bitrate" + strIndex + ">");

            strParam.append("<minBitrate" + strIndex + ">")
                .append(config.getMinBitrate()).append("</minBitrate" + strIndex + ">");

            // The boolean is written as 1 or 0 under the same index suffix.
            if (config.isDisableAdjustRes()) {
                strParam.append("<disableAdjustRes" + strIndex + ">").append(1)
                    .append("</disableAdjustRes" + strIndex + ">");
            } else {
                strParam.append("<disableAdjustRes" + strIndex + ">").append(0)
                    .append("</disableAdjustRes" + strIndex + ">");
            }

        }
        strParam.append("</allVideoEncParam>");
        strParam.append("</rtc>");
        // The XML goes to native code in a single call, and the method returns its result.
        return jniSetVideoEncoder(index, strParam.toString());
    }

    /**
     * setLocalViewMirror
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int setLocalViewMirror(HRTCEnums.HRTCVideoMirrorType mirrorType) {
        // The mirror type goes as its ordinal; failures are logged and returned.
        int ret = jniSetLocalViewMirror(mirrorType.ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniSetLocalViewMirror fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public void setOrientationMode(HRTCEnums.HRTCOrientationMode orientationMode) {
        // Only the orientation singleton is updated; no native call is made here.
        HRTCVideoOrientation.getInstance().setOrientationMode(orientationMode);
    }

    /**
     * setupRemoteVideo
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int setupRemoteVideo(String uid, SurfaceView view, HRTCEnums.HRTCStreamType streamType) {
        // A null view keeps canvas 0 and still starts the stream. A non-null view takes a slot,
        // which is released again if the native start fails. This entry point never mutes audio.
        int canvas = 0;
        if (view != null) {
            //get available video canvas
            canvas = SurfaceViewManager.addView(view);
            // -1 from addView means no slot is left, and the stream is not started.
            if (-1 == canvas) {
                Log.e(TAG, "surfaceview exceeds maximum number!");
                return 90000008;
            }
        }

        int ret = jniStartRemoteStreamView(
            uid, canvas, streamType.ordinal(), false);
        if (ret != 0) {
            Log.e(TAG, "jniStartRemoteStreamView fail:" + ret);
            SurfaceViewManager.removeView(canvas);
            return ret;
        }
        return 0;
    }

    /**
     * startRemoteStreamView
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int startRemoteStreamView(String uid, SurfaceView view, HRTCEnums.HRTCStreamType streamType,
        boolean muteAudio) {
        // Same flow as setupRemoteVideo, except that muteAudio is forwarded.
        int canvas = 0;
        if (view != null) {
            //get available video canvas
            canvas = SurfaceViewManager.addView(view);
            if (-1 == canvas) {
                Log.e(TAG, "surfaceview exceeds maximum number!");
                return 90000008;
            }
        }
        int ret = jniStartRemoteStreamView(
            uid, canvas, streamType.ordinal(), muteAudio);
        if (ret != 0) {
            Log.e(TAG, "jniStartRemoteStreamView fail:" + ret);
            SurfaceViewManager.removeView(canvas);
            return ret;
        }
        return 0;
    }

    /**
     * stopRemoteStreamView
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int stopRemoteStreamView(String uid) {
        // The slot is looked up from native code and released before the stop call, so the Java
        // side drops the view even when stopping fails.
        int canvas = jniGetRemoteViewFromUserId(uid, false);
        SurfaceViewManager.removeView(canvas);
        int ret = jniStopRemoteStreamView(uid);
        if (ret != 0) {
            Log.e(TAG, "jniStopRemoteStreamView fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * startRemoteSubStreamView
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int startRemoteSubStreamView(String uid, SurfaceView view) {
        // Unlike the main-stream methods, a sub-stream view is required; null returns an error
        // code at once.
        if (view == null) {
            return 90000005;
        }

        //get available video canvas
        int canvas = SurfaceViewManager.addView(view);
        if (-1 == canvas) {
            Log.e(TAG, "surfaceview exceeds maximum number!");
            return 90000008;
        }

        int ret = jniStartRemoteSubStreamView(uid, canvas);
        if (ret != 0) {
            Log.e(TAG, "jniStartRemoteSubStreamView fail:" + ret);
            SurfaceViewManager.removeView(canvas);
            return ret;
        }
        return 0;
    }

    /**
     * stopRemoteSubStreamView
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int stopRemoteSubStreamView(String uid) {
        // Sub-stream counterpart of stopRemoteStreamView, with the sub-stream flag set in the
        // lookup.
        int canvas = jniGetRemoteViewFromUserId(uid, true);
        SurfaceViewManager.removeView(canvas);
        int ret = jniStopRemoteSubStreamView(uid);
        if (ret != 0) {
            Log.e(TAG, "jniStopRemoteSubStreamView fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * setRemoteSubStreamViewRotation
     *
     * @return 0 if success, otherwise an error code
     */
    @Override
    public int setRemoteSubStreamViewRotation(String uid, HRTCEnums.HRTCRotationType type) {
        // The rotation goes as its enum ordinal; failures are logged and returned.
        int ret = jniSetRemoteSubStreamViewRotation(uid, type.ordinal());
        if (ret != 0) {
            Log.e(TAG, "SetRemoteSubStreamViewRotation fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setRemoteViewDisplayMode(String uid, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        // The display mode goes as its ordinal. No view slot is touched.
        int ret = jniSetRemoteViewDisplayMode(uid, displayMode.ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniSetRemoteViewDisplayMode fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setRemoteSubStreamViewDisplayMode(String uid, HRTCEnums.HRTCVideoDisplayMode displayMode) {
        int ret = jniSetRemoteSubStreamViewDisplayMode(uid, displayMode.ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniSetRemoteSubStreamViewDisplayMode fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mirrorType) {
        // Applies to the encoder side; the local view mirror has its own setter above.
        int ret = jniSetVideoEncoderMirror(mirrorType.ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniSetVideoEncoderMirror fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int enableLocalVideo(boolean muted) {
        // The boolean, named muted here, is passed through unchanged.
        int ret = jniEnableLocalVideo(muted);
        if (ret != 0) {
            Log.e(TAG, "jniEnableLocalVideo fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int muteLocalVideo(boolean muted) {
        // Returns the native code unchanged; unlike the enable variant, failures are not logged.
        int ret = jniMuteLocalVideo(muted);
        if (ret != 0) {
            return ret;
        }
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean muted) {
        int ret = jniEnableLocalAudio(muted);
        if (ret != 0) {
            Log.e(TAG, "jniEnableLocalAudio fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int muteLocalAudio(boolean muted) {
        // Same pass-through as muteLocalVideo, without logging.
        int ret = jniMuteLocalAudio(muted);
        if (ret != 0) {
            return ret;
        }
        return 0;
    }

    public void destroy() {
        // Undoes what the constructor registered: the orientation observer, the network listener
        // and receiver, the profiler, then rtc uninit. Failures are logged and not returned, and
        // jniUninit is left to finalize.
        HRTCVideoOrientation.getInstance().removeObserver(this);
        NetworkChangeReceiver.removeListener(networkChangeManager);
        NetworkChangeReceiver.unregister(RtcContext.getContext());
        int ret = jniDestroySystemProfiler();
        if (ret != 0) {
            Log.e(TAG, "jniDestroySystemProfiler failed! ret:" + ret);
        }
        ret = jniRtcUninit();
        if (ret == 0) {
            Log.i(TAG, "jniRtcUninit successfully done!");
        } else {
            Log.e(TAG, "jniRtcInit failed! ret:" + ret);
        }
    }

    /**
     * Enable RtcStats; the previous flag is restored if the native call fails.
     *
     * @param enable whether to enable rtc stats
     * @return 0 if success, otherwise an error code
     */
    public int enableRtcStats(boolean enable) {
        // The static flag is written before the native call, and on failure it is set to the
        // opposite of enable. For example, enable=true failing leaves the flag false for every
        // instance.
        rtcStatsEnabled = enable;
        int ret = jniEnableRtcStats(rtcStatsEnabled);
        if (ret != 0) {
            Log.e(TAG, "jniEnableRtcStats fail:" + ret);
            rtcStatsEnabled = !rtcStatsEnabled;
            return ret;
        }
        return 0;
    }

    @Override
    public int muteRemoteVideo(String uid, boolean muted) {
        // Only muting is supported: false returns an error code without any native call.
        if (!muted) {
            Log.e(TAG, "currently not support unmute, call startRemoteStreamView instead!");
            return 90000005;
        }
        // Muting stops the remote stream view natively. The SurfaceViewManager slot is not
        // released here, as it is in stopRemoteStreamView.
        int ret = jniStopRemoteStreamView(uid);
        if (ret != 0) {
            Log.e(TAG, "jniStopRemoteStreamView fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int muteAllRemoteAudio(boolean muted) {
        // Applies to all remote users in one native call.
        int ret = jniMuteAllRemoteAudio(muted);
        if (ret != 0) {
            Log.e(TAG, "jniMuteAllRemoteAudio fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int muteRemoteAudio(String uid, boolean muted) {
        int ret = jniMuteRemoteAudio(uid, muted);
        if (ret != 0) {
            Log.e(TAG, "jniMuteRemoteAudio fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setUserRole(HRTCUserInfo.HRTCRoleType role) {
        // The role goes as its ordinal; this variant has no room id.
        return jniSetUserRole(role.ordinal());
    }

    @Override
    public int connectOtherRoom(OtherRoomInfo roomInfo) {
        // Sends the room id and the role ordinal; a null role throws NullPointerException before
        // the native call.
        int ret = jniConnectOtherRoom(roomInfo.getRoomId(), roomInfo.getRole().ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniConnectOtherRoom fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int disconnectOtherRoom(OtherRoomInfo roomInfo) {
        // Same arguments as connectOtherRoom; the outcome also arrives later as notification type
        // 27.
        int ret = jniDisconnectOtherRoom(roomInfo.getRoomId(), roomInfo.getRole().ordinal());
        if (ret != 0) {
            Log.e(TAG, "jniDisconnectOtherRoom fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * 第一个参数：是否支持本地录制音频数据
     * 第二个参数：是否支持远端播放音频数据
     */
    @Override
    public int setExternalAudioFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Log.i(TAG,
            "setExternalAudioFrameOutputEnable localEnable:"
                + localEnable
                + "  remoteEnable:"
                + remoteEnable);
        // The playback buffer is registered before remote output is enabled. Turning remote output
        // off leaves it registered.
        if (remoteEnable) {
            setAudioPlaybackBuffer();
        }
        return jniSetExternalAudioFrameOutputEnable(localEnable, remoteEnable);
    }

    /**
     * 第一个参数：是否支持本地录制数据
     * 第二个参数：是否支持远端播放数据
     */
    @Override
    public int setExternalDataFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Log.i(TAG,
            "setExternalDataFrameOutputEnable localEnable:"
                + localEnable
                + "  remoteEnable:"
                + remoteEnable);
        // Logged pass-through; unlike the audio variant, no buffer is registered here.
        return jniSetExternalDataFrameOutputEnable(localEnable, remoteEnable);
    }

    /**
     * 第一个参数：是否支持本地录制数据
     * 第二个参数：是否支持远端播放数据
     */
    @Override
    public int setExternalVideoFrameOutputEnable(boolean localEnable, boolean remoteEnable) {
        Log.i(TAG,
            "setExternalVideoFrameOutputEnable localEnable:"
                + localEnable
                + "  remoteEnable:"
                + remoteEnable);
        // Per-user video buffers come from selectVideoFrameOutput, not from this call.
        return jniSetExternalVideoFrameOutputEnable(localEnable, remoteEnable);
    }

    @Override
    public int setExternalVideoCapture(boolean enable) {
        int ret = jniSetExternalVideoCapture(enable);
        if (ret != 0) {
            Log.e(TAG, "jniSetExternalVideoCapture fail, ret:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setExternalAudioCapture(boolean isPlaybackEnable, int sampleRate, int numOfChannel) {
        // The first argument is forwarded as the enable flag of jniSetExternalAudioCapture,
        // together with the sample rate and channel count.
        int ret = jniSetExternalAudioCapture(isPlaybackEnable, sampleRate, numOfChannel);
        if (ret != 0) {
            Log.e(TAG, "jniSetExternalAudioCapture fail, ret:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] audioData) {
        // The byte array is passed as is; failures are logged and returned.
        int ret = jniPushExternalAudioFrame(audioData);
        if (ret != 0) {
            Log.e(TAG, "jniPushExternalAudioFrame fail, ret:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int pushExternalVideoFrame(ExternalVideoFrame externalFrame) {
        // The format goes as its enum ordinal, together with the frame's data, width and height.
        int ret = jniPushExternalVideoFrame(externalFrame.getFormat().ordinal(),
            externalFrame.getData(), externalFrame.getWidth(),
            externalFrame.getHeight());
        if (ret != 0) {
            Log.e(TAG, "jniPushExternalVideoFrame fail, ret:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setRemoteAudioTopNVoice(int topN) {
        // topN is forwarded unchanged.
        int ret = jniSetRemoteAudioTopNVoice(topN);
        if (ret != 0) {
            Log.e(TAG, "jniSetRemoteAudioTopNVoice fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel) {
        // The enum goes as its ordinal, with no return-code check or log.
        return jniSetSpeakerModel(speakerModel.ordinal());
    }

    @Override
    public int adjustRecordingVolume(int volume) {
        // The volume is passed through without a range check.
        return jniAdjustRecordingVolume(volume);
    }

    @Override
    public int adjustPlaybackVolume(int volume) {
        return jniAdjustPlaybackVolume(volume);
    }

    @Override
    public int resumeAudioFile() {
        int ret = jniResumeAudioFile();
        if (ret != 0) {
            Log.e(TAG, "jniResumeAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    @Override
    public int pauseAudioFile() {
        int ret = jniPauseAudioFile();
        if (ret != 0) {
            Log.e(TAG, "jniPauseAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    @Override
    public int startAudioFile(String filePath, int cycleTimes, int start, int stop) {
        // cycleTimes, start and stop are forwarded unchanged. The outcome also arrives later as
        // notification type 34.
        int ret = jniStartAudioFile(filePath, cycleTimes, start, stop);
        if (ret != 0) {
            Log.e(TAG, "jniStartAudioFile fail:" + ret);
            return ret;
        }

        return 0;
    }

    @Override
    public int stopAudioFile() {
        int ret = jniStopAudioFile();
        if (ret != 0) {
            Log.e(TAG, "jniStopAudioFile fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int selectVideoFrameOutput(String uid) {
        Log.i(TAG, "selectVideoFrameOutput userId:" + uid);
        // A new direct buffer is allocated on every call and replaces any buffer the user already
        // has in the list. The native side is handed the newest buffer.
        ByteBuffer frameBuff = ByteBuffer.allocateDirect(VIDEO_FRAME_BUFFER_SIZE);
        // Every existing entry for this user is removed first, so after the add the list holds
        // exactly one buffer for the user.
        for (VideoFrameBuffer oldBuffer : videoFrameBuffers) {
            if (oldBuffer.getUserId().equals(uid)) {
                videoFrameBuffers.remove(oldBuffer);
            }
        }
        videoFrameBuffers.add(new VideoFrameBuffer(uid, frameBuff));
        // Native code receives the new buffer and its full capacity.
        return jniSetVideoFrameByteBuffer(uid, frameBuff, VIDEO_FRAME_BUFFER_SIZE);
    }

    @Override
    public int unselectVideoFrameOutput(String uid) {
        Log.i(TAG, "unSelectVideoFrameOutput userId:" + uid);
        // Removes every entry for the user; the native detach below is sent even when none was
        // found.
        for (VideoFrameBuffer videoFrameBuffer : videoFrameBuffers) {
            if (videoFrameBuffer.getUserId().equals(uid)) {
                Log.i(TAG, " unSelectVideoFrameOutput remove userId:" + uid);
                videoFrameBuffers.remove(videoFrameBuffer);
            }
        }
        return jniSetVideoFrameByteBuffer(uid, null, 0);
    }

    /**
     * Log upload
     *
     * @return result
     */
    @Override
    public int logUpload() {
        // Progress and the final result arrive later as notification types 12 and 11.
        return jniLogUpload();
    }

    @Override
    public int enableHowlingDetect(boolean enable) {
        // Howl events then arrive as notification types 42 and 43.
        int ret = jniEnableHowlingDetect(enable);
        if (ret != 0) {
            Log.e(TAG, "jniEnableHowlingDetect fail:" + ret);
            return ret;
        }
        return 0;
    }

    /**
     * Synchronized on this engine together with deliverRemoteVideoFrame, so the two buffer copies
     * never run at the same time.
     */
    public synchronized void onRecordedAudioFrame(String uid, int audioFrameType, int samplesPerChannel,
        int samplesPerSec,
        int bytesPerSample, int channelNumber) {
        // The frame size comes from the format; for example 480 × 2 × 1 = 960 bytes. It must not
        // exceed AUDIO_BUFFER_SIZE.
        int bufferSize = samplesPerChannel * bytesPerSample * channelNumber;
        byte[] data = new byte[bufferSize];
        // Setting the limit and then reading copies bytes 0 to bufferSize minus 1 out of the
        // shared buffer. flip then sets the limit to that position and the position back to 0,
        // ready for the next frame.
        audioPlaybackBuffer.limit(bufferSize);
        audioPlaybackBuffer.get(data);
        audioPlaybackBuffer.flip();
        eventHandler.onAudioFrame(uid, data, audioFrameType, samplesPerChannel, samplesPerSec,
            bytesPerSample, channelNumber);
    }

    public synchronized void deliverRemoteVideoFrame(String roomId, String uid, int rotation,
        int width, int height, int bufferSize) {

        // Each user has at most one buffer, so the handler is called once for the matching user.
        for (VideoFrameBuffer videoFrameBuffer : videoFrameBuffers) {
            // The frame is copied out of the user's direct buffer with the same limit, get and
            // flip sequence as audio. A bufferSize above VIDEO_FRAME_BUFFER_SIZE would make
            // limit() throw, and a user with no selected buffer gets no callback.
            if (videoFrameBuffer.getUserId().equals(uid)) {
                byte[] videoFrameData = new byte[bufferSize];
                videoFrameBuffer.getBuffer().limit(bufferSize);
                videoFrameBuffer.getBuffer().get(videoFrameData);
                videoFrameBuffer.getBuffer().flip();
                eventHandler.onRemoteVideoFrame(roomId, uid, videoFrameData, rotation, width,
                    height, bufferSize);
            }
        }
    }

    /**
     * 启动网络测试
     * 第一个参数：网络测试参数
     */
    @Override
    public int startNetworkTest(NetworkTestParam networkTestParam) {
        // Serializes the test parameters. The two enable flags become 1 or 0, and the bitrates are
        // inserted unchanged. Quality and the result come back as notification types 41 and 40.
        StringBuilder xmlParam = new StringBuilder();
        xmlParam.append("<rtc>");
        xmlParam.append("<networkTestParam>");

        xmlParam.append("<userId>").append(networkTestParam.getUserId()).append("</userId>");
        xmlParam.append("<roomId>").append(networkTestParam.getRoomId()).append("</roomId>");
        xmlParam.append("<ctime>").append(networkTestParam.getCtime()).append("</ctime>");
        xmlParam.append("<signature>").append(networkTestParam.getSignature()).append("</signature>");

        xmlParam.append("<enableUplinkTest>")
            .append(networkTestParam.isUplinkTestEnabled() ? 1 : 0)
            .append("</enableUplinkTest>");
        xmlParam.append("<enableDownlinkTest>")
            .append(networkTestParam.isDownlinkTestEnabled() ? 1 : 0)
            .append("</enableDownlinkTest>");

        xmlParam.append("<expectedUplinkBitrate>").append(networkTestParam.getExpectedUplinkBitrate())
            .append("</expectedUplinkBitrate>");
        xmlParam.append("<expectedDownlinkBitrate>").append(networkTestParam.getExpectedDownlinkBitrate())
            .append("</expectedDownlinkBitrate>");

        xmlParam.append("</networkTestParam>");
        xmlParam.append("</rtc>");
        return jniStartNetworkTest(xmlParam.toString());
    }

    @Override
    public int stopNetworkTest() {
        // The native result is returned as is.
        return jniStopNetworkTest();
    }

    @Override
    public int enableUserVolumeNotify(int timeInMS) {
        // Volumes then arrive as type 33 notifications, parsed into UserVolumeInfo lists.
        int ret = jniEnableUserVolumeNotify(timeInMS);
        if (ret != 0) {
            Log.e(TAG, "jniEnableUserVolumeNotify fail:" + ret);
            return ret;
        }
        return 0;
    }

    @Override
    public int setDefaultImage(String imageUrl) {
        // The URL is passed through unchanged; failures are logged and returned.
        int ret = jniSetDefaultImage(imageUrl);
        if (ret != 0) {
            Log.e(TAG, "jniSetDefaultImage fail:" + ret);
            return ret;
        }
        return 0;
    }

}
