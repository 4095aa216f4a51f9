/*
 * Stand-in for the Huawei HRTC SDK's event handler (com.huawei.rtc, not served by Maven Central):
 * the callbacks the app's engine (HRTCEngineImpl) makes, each doing nothing unless a handler
 * overrides it.
 */
package com.huawei.rtc;

import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.List;

import app.net.AudioDecodeStats;
import app.net.AudioEncodeStats;
import app.net.NetworkTestResult;
import app.net.OtherRoomInfo;
import app.net.RtcRoomInfo;
import app.net.UserVolumeInfo;
import app.net.VideoDecodeStats;
import app.net.VideoEncodeStats;

public abstract class IHRTCEngineEventHandler {
    public void onJoinRoomSuccess(String roomId, String userId) {
    }

    public void onJoinRoomFailure(int errCode, String errMsg) {
    }

    public void onRejoinRoomSuccess(String roomId, String userId) {
    }

    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason reason, RtcRoomInfo roomInfo) {
    }

    public void onUserJoined(String roomId, String userId, String userName) {
    }

    public void onUserOffline(String roomId, String userId, int reason) {
    }

    public void onUserRoleChanged(String roomId, HRTCUserInfo.HRTCRoleType oldRole, HRTCUserInfo.HRTCRoleType newRole) {
    }

    public void onFirstRemoteVideoDecoded(String roomId, String userId, int width, int height) {
    }

    public void onConnectionStateChanged(HRTCEnums.HRTCConnStateTypes state, HRTCEnums.HRTCConnChangeReason reason, String description) {
    }

    public void onDefaultStream(String roomId, String userId, HRTCEnums.HRTCStreamType streamType) {
    }

    public void onAuxStreamAvailable(String roomId, String userId, boolean isAvailable) {
    }

    public void onLogUploadResult(int result) {
    }

    public void onLogUploadProgress(int progress) {
    }

    public void onAudioRouteChanged(HRTCEnums.HRTCAudioRoute route) {
    }

    public void onVideoStats(List<VideoEncodeStats> encodeStats, List<VideoDecodeStats> decodeStats) {
    }

    public void onAudioStats(List<AudioEncodeStats> encodeStats, List<AudioDecodeStats> decodeStats) {
    }

    public void onSubStreamStats(List<VideoEncodeStats> encodeStats, List<VideoDecodeStats> decodeStats) {
    }

    public void onEngineNotice() {
    }

    public void onNetworkTestQuality(HRTCEnums.HRTCNetworkQualityLevel level) {
    }

    public void onNetworkTestResult(NetworkTestResult result) {
    }

    public void onStartAudioFileResult(int result) {
    }

    public void onStopAudioFileResult(int result) {
    }

    public void onPauseAudioFileResult(int result) {
    }

    public void onResumeAudioFileResult(int result) {
    }

    public void onHowlUp(int result) {
    }

    public void onHowlDown(int result) {
    }

    public void onError(int errCode, String errMsg) {
    }

    public void onConnectOtherRoom(OtherRoomInfo roomInfo, int errCode, String errMsg) {
    }

    public void onDisconnectOtherRoom(OtherRoomInfo roomInfo, int errCode, String errMsg) {
    }

    public void onLocalVideoStateChanged(String roomId, String userId, HRTCEnums.HRTCLocalVideoStreamState state, HRTCEnums.HRTCLocalVideoStreamStateReason reason) {
    }

    public void onLocalAudioStateChanged(String roomId, String userId, HRTCEnums.HRTCLocalAudioStreamState state, HRTCEnums.HRTCLocalAudioStreamStateReason reason) {
    }

    public void onRemoteVideoStateChanged(String roomId, String userId, HRTCEnums.HRTCRemoteVideoStreamState state, HRTCEnums.HRTCRemoteVideoStreamStateReason reason) {
    }

    public void onRemoteAudioStateChanged(String roomId, String userId, HRTCEnums.HRTCRemoteAudioStreamState state, HRTCEnums.HRTCRemoteAudioStreamStateReason reason) {
    }

    public void onUserVolumeIndication(List<UserVolumeInfo> volumeInfos, int totalVolume) {
    }

    /** A PCM frame of a user's audio (uid) or of the local recording. */
    public void onAudioFrame(String uid, byte[] data, int audioFrameType, int samplesPerChannel, int samplesPerSec, int bytesPerSample, int channelNumber) {
    }

    public void onRemoteVideoFrame(String roomId, String uid, byte[] data, int rotation, int width, int height, int bufferSize) {
    }
}
