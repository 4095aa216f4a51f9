/*
 * Collects the shared vocabulary of the RTC layer as public enums nested in one holder class: join
 * media type, audio output and routing, video stream size, display and mirror modes, connection
 * states and their change reasons, remote and local stream states with reasons, leave reasons,
 * capture rotation, frame formats, orientation, network quality and network test results. No enum
 * declares fields or methods, so each constant is known only by its name and its position.
 * Inserting a constant mid-list shifts the ordinal of every constant after it, which changes any
 * stored or compared ordinal() value.
 */
package com.huawei.rtc.utils;

/**
 * Acts only as a namespace: it declares no fields or methods, so each enum is referenced as
 * HRTCEnums.EnumName.
 */
public class HRTCEnums {
    /**
     * 入会时的媒体类型
     */
    public enum HRTCMediaType {
        /**
         * 仅采集音频推流
         */
        HRTC_MEDIA_TYPE_AUDIO,
        /**
         * 采集+音频推流
         */
        HRTC_MEDIA_TYPE_VIDEO,
    }

    /**
     * 音频的输出方式
     */
    public enum HRTCSpeakerModel {
        /**
         * 听筒
         */
        HRTC_SPEAKER_MODE_EARPIECE,
        /**
         * 外放
         */
        HRTC_SPEAKER_MODE_SPEAKER
    }

    /**
     * 视频流的大小
     */
    public enum HRTCStreamType {
        /**
         * 低分辨率流
         */
        HRTC_STREAM_TYPE_LD,
        /**
         * 标清流
         */
        HRTC_STREAM_TYPE_SD,
        /**
         * 高清流
         */
        HRTC_STREAM_TYPE_HD,
        /**
         * 全高清流
         */
        HRTC_STREAM_TYPE_FHD
    }

    /**
     * 订阅流更新每个见面窗口的显示模式
     */
    public enum HRTCVideoDisplayMode {
        /**
         * 保持视频长宽比充满窗口，超出窗口部分会被剪切。如果窗口的分辨率比输出视频的分辨率大的话，视频的分辨率会降低
         */
        HRTC_VIDEO_DISPLAY_MODE_FIT,
        /**
         * 保持视频长宽比，窗口没有被视频填充满的地方填充黑色。如果窗口的分辨率比输出视频的分辨率大的话，视频的分辨率会降低
         */
        HRTC_VIDEO_DISPLAY_MODE_HIDDEN,
        /**
         * 修改视频长宽比以充满窗口。如果窗口的分辨率比输出视频的分辨率大的话，视频的分辨率会降低
         */
        HRTC_VIDEO_DISPLAY_MODE_FILL,
        /**
         * This fourth mode carries no description, so its rendering behavior is not defined in
         * this file, unlike the three modes above it.
         */
        HRTC_VIDEO_DISPLAY_MODE_ADAPT
    }

    /**
     * 链接的状态
     */
    public enum HRTCConnStateTypes {
        /**
         * Five connection states in declaration order; the reason for a move between them is
         * reported separately through HRTCConnChangeReason.
         */
        HRTC_CONN_DISCONNECTED,
        HRTC_CONN_CONNECTING,
        HRTC_CONN_CONNECTED,
        HRTC_CONN_RECONNETING,
        HRTC_CONN_FAILED
    }


    /**
     * 链接状态改变的原因
     */
    public enum HRTCConnChangeReason {
        /**
         * 正在初始链接
         */
        HRTC_CONN_CHANGED_CONNECTING,
        /**
         * 初始链接成功
         */
        HRTC_CONN_CHANGED_JOIN_SUCCESS,
        /**
         * 网络中断，正在重新链接
         */
        HRTC_CONN_CHANGED_RECONNECTING,
        /**
         * 网络中断，重新链接成功
         */
        HRTC_CONN_CHANGED_RECONNECT_SUCCESS,
        /**
         * 初始链接失败
         */
        HRTC_CONN_CHANGED_JOIN_FAILED,
        /**
         * 链接中断，重新链接失败
         */
        HRTC_CONN_CHANGED_RECONNCET_FAILED,
        /**
         * sdk与媒体服务断开链接（包括服务端网络正常断开）
         */
        HRTC_CONN_CHANGED_INTERRUPTED,
        /**
         * 客户端网络断开，服务器探测本地超时，服务端与本地的链接断开
         */
        HRTC_CONN_CHANGED_KEEP_ALIVE_TIMEOUT,
        /**
         * 本地断开链接，退出房间
         */
        HRTC_CONN_CHANGED_LEAVE_ROOM,
        /**
         * 初始链接，服务异常
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVER_ERROR,
        /**
         * 房间内的sfu出现异常
         */
        HRTC_CONN_CHANGED_SFU_BREAKDOWN,
        /**
         * 初始链接鉴权失败（可能是证书过期）
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_FAILED,
        /**
         * 鉴权失败，正在重新进行鉴权
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_RETRY,
        /**
         * 鉴权失败，请检测本地时间是否同步（NTP）
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_AUTH_CLOCK_SYNC,
        /**
         * 入会时token错误或者URL错误，请联系服务商进行校验
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_URL_NOT_RIGHT,
        /**
         * 初始链接失败，服务不可达
         */
        HRTC_CONN_CHANGED_JOIN_ROOM_SERVICE_UNREACHABLE,
        /**
         * 房间内其他呼叫建立失败
         */
        HRTC_CONN_CHANGED_INTERNAL_ERROR,
        /**
         * 房间内，已经有相同用户ID加入，踢掉当前用户
         */
        HRTC_CONN_CHANGED_KICKED_OFF,
        /**
         * 证书过期
         */
        HRTC_CONN_CHANGED_SIGNATURE_EXPIRED
    }

    /**
     * 远端视频流当前的传输状态
     */
    public enum HRTCRemoteVideoStreamState {
        /**
         * 接收远端视频流已停止
         */
        HRTC_REMOTE_VIDEO_STATE_STOPPED,
        /**
         * 接收远端视频流，正在解码视频流
         */
        HRTC_REMOTE_VIDEO_STATE_STARTING
    }

    /**
     * 远端视频流当前的状态
     */
    public enum HRTCRemoteVideoStreamStateReason {
        /**
         * 远端用户离线
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_OFFLINE,
        /**
         * 对方禁用视频
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_MUTED,
        /**
         * 对方开启视频
         */
        HRTC_REMOTE_VIDEO_REASON_REMOTE_UNMUTED
    }

    /**
     * 远端音频流当前的传输状态
     */
    public enum HRTCRemoteAudioStreamState {
        /**
         * 接收远端音频流已停止
         */
        HRTC_REMOTE_AUDIO_STATE_STOPPED,
        /**
         * 接收远端音频流，正在解码音频流
         */
        HRTC_REMOTE_AUDIO_STATE_STARTING
    }

    /**
     * 远端音频流当前的状态
     */
    public enum HRTCRemoteAudioStreamStateReason {
        /**
         * 远端用户离线
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_OFFLINE,
        /**
         * 对方禁用音频
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_MUTED,
        /**
         * 对方开启音频
         */
        HRTC_REMOTE_AUDIO_REASON_REMOTE_UNMUTED
    }



    /**
     * 视频流当前的传输状态
     */
    public enum HRTCLocalVideoStreamState {
        /**
         * The enum has a single constant, so any non-null value of this type is always ENCODING;
         * it cannot express a stopped or failed local video state.
         */
        HRTC_LOCAL_VIDEO_STATE_ENCODING
    }

    /**
     * 本地视频流当前的状态
     */
    public enum HRTCLocalVideoStreamStateReason {
        /**
         * Only one reason exists, so a non-null value of this type always reads as ERROR_OK.
         */
        HRTC_LOCAL_VIDEO_REASON_ERROR_OK
    }

    /**
     * 音频流当前的传输状态
     */
    public enum HRTCLocalAudioStreamState {
        /**
         * Single constant, so a non-null local audio state is always ENCODING.
         */
        HRTC_LOCAL_AUDIO_STATE_ENCODING
    }

    /**
     * 本地音频流当前的状态
     */
    public enum HRTCLocalAudioStreamStateReason {
        /**
         * Single constant, so a non-null local audio reason is always ERROR_OK.
         */
        HRTC_LOCAL_AUDIO_REASON_ERROR_OK
    }

    /**
     * 本地离开房间的原因
     */
    public enum HRTCLeaveReason {
        /**
         * 主动离开
         */
        HRTC_LEAVE_REASON_USER_LEAVE_ROOM,
        /**
         * 初次进入房间，信令发送失败
         */
        HRTC_LEAVE_REASON_SERVER_ERROR,
        /**
         *房间内sfu服务故障
         */
        HRTC_LEAVE_REASON_BREAKDOWN,
        /**
         * 服务不可达
         */
        HRTC_LEAVE_REASON_SERVICE_UNREACHABLE,
        /**
         * 房间内其他呼叫建立失败
         */
        HRTC_LEAVE_REASON_INTERNAL_ERROR,
        /**
         *房间内，已经有相同用户ID加入，踢掉当前用户
         */
        HRTC_LEAVE_REASON_KICKED_OFF,
        /**
         *证书过期
         */
        HRTC_LEAVE_REASON_SIGNATURE_EXPIRED,
        /**
         * 重新链接失败
         */
        HRTC_LEAVE_REASON_RECONNECT_FAILED
    }

    /**
     * 本地视频采集方向角
     */
    public enum HRTCRotationType {
        /**
         * Each name carries the angle in degrees, and ordinal times 90 gives that angle while this
         * order is kept: HRTC_ROTATION_TYPE_270 has ordinal 3, and 3 × 90 = 270.
         */
        HRTC_ROTATION_TYPE_0,
        HRTC_ROTATION_TYPE_90,
        HRTC_ROTATION_TYPE_180,
        HRTC_ROTATION_TYPE_270
    }

    /**
     * 视频格式
     */
    public enum HRTCVideoFrameFormat {
        /**
         * YUV420P stores a full-size Y plane followed by U and V planes at half width and half
         * height, so a 640x480 frame takes 640 × 480 × 3 / 2 = 460800 bytes.
         */
        HRTC_VIDEO_FRAME_FORMAT_YUV420P
    }

    /**
     * 音频格式
     */
    public enum HRTCAudioFrameType {
        /**
         * PCM16 samples are 16-bit signed integers, two bytes per sample per channel; 10 ms of 48
         * kHz mono audio is 480 samples, or 960 bytes.
         */
        HRTC_AUDIO_FRAME_TYPE_PCM16
    }

    /**
     * 本地音频播放路由
     */
    public enum HRTCAudioRoute {
        /**
         * Four playback routes, wider than the two-value HRTCSpeakerModel because bluetooth and
         * headset outputs are also named here.
         */
        HRTC_AUDIO_ROUTE_SPEAKER,

        HRTC_AUDIO_ROUTE_BLUETOOTH,

        HRTC_AUDIO_ROUTE_RECEIVER,

        HRTC_AUDIO_ROUTE_HEADSET
    }

    /**
     * 设置画面显示模式，包括自适应，横屏等
     */
    public enum HRTCOrientationMode {
        /**
         * Portrait orientation
         */
        HRTC_ORIENTATION_MODE_PORTRAIT,
        /**
         * Landscape orientation
         */
        HRTC_ORIENTATION_MODE_LANDSCAPE,
        /**
         * Landscape orientation that follows the sensor
         */
        HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE,
        /**
         * Adapt to the sensor’s orientation
         */
        HRTC_ORIENTATION_MODE_SENSOR
    }

    /**
     * 网络质量
     */
    public enum HRTCNetworkQualityLevel {
        /**
         * excellent quality
         */
        HRTC_NETWORK_LEVEL_1,
        /**
         * good quality
         */
        HRTC_NETWORK_LEVEL_2,
        /**
         * poor quality
         */
        HRTC_NETWORK_LEVEL_3,
        /**
         * break down
         */
        HRTC_NETWORK_LEVEL_4
    }

    /**
     * 网络连接测试结果
     */
    public enum HRTCNetworkTestState {
        /**
         * 网络连接正常
         */
        HRTC_NETWORK_TEST_OK,
        /**
         * 网络连接异常，error msg为具体失败原因
         */
        HRTC_NETWORK_TEST_FAIL
    }

    /**
     * setViewMirror mode
     */
    public enum HRTCVideoMirrorType {
        /**
         * mirror auto
         */
        HRTC_VIDEO_MIRROR_TYPE_AUTO,
        /**
         * enable mirror
         */
        HRTC_VIDEO_MIRROR_TYPE_ENABLE,
        /**
         * disable mirror
         */
        HRTC_VIDEO_MIRROR_TYPE_DISABLE
    }
}
