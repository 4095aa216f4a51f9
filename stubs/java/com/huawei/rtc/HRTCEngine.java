/*
 * Stand-in for the Huawei HRTC SDK's engine API (com.huawei.rtc, not served by Maven Central):
 * the operations the app's engine (HRTCEngineImpl) implements. Each returns 0 on success or an
 * error code.
 */
package com.huawei.rtc;

import android.view.SurfaceView;

import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

import app.net.ExternalVideoFrame;
import app.net.NetworkTestParam;
import app.net.OtherRoomInfo;
import app.net.VideoEncodeConfig;

public abstract class HRTCEngine {
    public abstract int joinRoom(HRTCUserInfo userInfo, String roomId, HRTCEnums.HRTCMediaType mediaType);

    public abstract int leaveRoom();

    public abstract int setUserRoleWithRoomId(String roomId, HRTCUserInfo.HRTCRoleType role);

    public abstract int renewSignature(String signature, long expiredTime);

    public abstract int setupLocalVideo(SurfaceView view, HRTCEnums.HRTCVideoDisplayMode displayMode);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int switchCamera();

    public abstract int setVideoEncoderConfig(int index, List<VideoEncodeConfig> configs);

    public abstract int setLocalViewMirror(HRTCEnums.HRTCVideoMirrorType mirrorType);

    public abstract void setOrientationMode(HRTCEnums.HRTCOrientationMode orientationMode);

    public abstract int setupRemoteVideo(String uid, SurfaceView view, HRTCEnums.HRTCStreamType streamType);

    public abstract int startRemoteStreamView(String uid, SurfaceView view, HRTCEnums.HRTCStreamType streamType, boolean muteAudio);

    public abstract int stopRemoteStreamView(String uid);

    public abstract int startRemoteSubStreamView(String uid, SurfaceView view);

    public abstract int stopRemoteSubStreamView(String uid);

    public abstract int setRemoteSubStreamViewRotation(String uid, HRTCEnums.HRTCRotationType type);

    public abstract int setRemoteViewDisplayMode(String uid, HRTCEnums.HRTCVideoDisplayMode displayMode);

    public abstract int setRemoteSubStreamViewDisplayMode(String uid, HRTCEnums.HRTCVideoDisplayMode displayMode);

    public abstract int setVideoEncoderMirror(HRTCEnums.HRTCVideoMirrorType mirrorType);

    public abstract int enableLocalVideo(boolean enable);

    public abstract int muteLocalVideo(boolean muted);

    public abstract int enableLocalAudio(boolean enable);

    public abstract int muteLocalAudio(boolean muted);

    public abstract int muteRemoteVideo(String uid, boolean muted);

    public abstract int muteAllRemoteAudio(boolean muted);

    public abstract int muteRemoteAudio(String uid, boolean muted);

    public abstract int setUserRole(HRTCUserInfo.HRTCRoleType role);

    public abstract int connectOtherRoom(OtherRoomInfo roomInfo);

    public abstract int disconnectOtherRoom(OtherRoomInfo roomInfo);

    public abstract int setExternalAudioFrameOutputEnable(boolean localEnable, boolean remoteEnable);

    public abstract int setExternalDataFrameOutputEnable(boolean localEnable, boolean remoteEnable);

    public abstract int setExternalVideoFrameOutputEnable(boolean localEnable, boolean remoteEnable);

    public abstract int setExternalVideoCapture(boolean enable);

    public abstract int setExternalAudioCapture(boolean isPlaybackEnable, int sampleRate, int numOfChannel);

    public abstract int pushExternalAudioFrame(byte[] audioData);

    public abstract int pushExternalVideoFrame(ExternalVideoFrame externalFrame);

    public abstract int setRemoteAudioTopNVoice(int topN);

    public abstract int setSpeakerModel(HRTCEnums.HRTCSpeakerModel speakerModel);

    public abstract int adjustRecordingVolume(int volume);

    public abstract int adjustPlaybackVolume(int volume);

    public abstract int resumeAudioFile();

    public abstract int pauseAudioFile();

    public abstract int startAudioFile(String filePath, int cycleTimes, int start, int stop);

    public abstract int stopAudioFile();

    public abstract int selectVideoFrameOutput(String uid);

    public abstract int unselectVideoFrameOutput(String uid);

    public abstract int logUpload();

    public abstract int enableHowlingDetect(boolean enable);

    public abstract int startNetworkTest(NetworkTestParam networkTestParam);

    public abstract int stopNetworkTest();

    public abstract int enableUserVolumeNotify(int timeInMS);

    public abstract int setDefaultImage(String imageUrl);
}
