/*
 * Queries the device's MediaCodec list for encoder and decoder support, profile levels and color
 * formats by MIME type. ensureCodecList fills a static cache once, and every query method calls it
 * first. Each query then scans the cache in order and uses the first codec whose direction matches
 * and that lists the MIME type. Queries with no match return shared empty arrays or false instead
 * of null.
 */
package com.huawei.videoengine.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.LinkedList;
import java.util.List;

import app.net.StringUtils3;
import app.net.Logger2;

public class MediaCodecUtils {
    /**
     * These shared empty arrays are returned when nothing matches, so callers such as
     * logSupportedCodecs can loop without a null check. With zero length they cannot be changed.
     */
    private static final int[] EMPTY_COLOR_FORMATS = new int[0];
    private static final MediaCodecInfo.CodecProfileLevel[] EMPTY_PROFILE_LEVELS = new MediaCodecInfo.CodecProfileLevel[0];
    private static final String TAG = "hme_engine_java[MCUtil]";
    /**
     * This cache is filled once by ensureCodecList and read by every query. Its order follows
     * MediaCodecList indexes, and that order decides which codec is first to match.
     */
    private static List<MediaCodecInfo> codecInfos;
    private static boolean initialized;

    public static class MimeTypes {
        public static final String AVC = "video/avc";
        public static final String HEVC = "video/hevc";
    }

    public enum CodecType {
        ENCODER,
        DECODER
    }

    /**
     * Each profile and color loop below reports only the first matching codec's capabilities, not
     * the union across all codecs that handle the type.
     */
    public static void logSupportedCodecs() {
        Logger2.info(TAG, StringUtils3.newBuilder("video/avc encoder is supported: ").append(isCodecSupported(CodecType.ENCODER, "video/avc")).toString());
        Logger2.info(TAG, "video/avc decoder is supported: " + isCodecSupported(CodecType.DECODER, "video/avc"));
        Logger2.info(TAG, "video/hevc encoder is supported: " + isCodecSupported(CodecType.ENCODER, "video/hevc"));
        Logger2.info(TAG, "video/hevc decoder is supported: " + isCodecSupported(CodecType.DECODER, "video/hevc"));
        for (MediaCodecInfo.CodecProfileLevel level : getProfileLevels(CodecType.ENCODER, "video/avc")) {
            Logger2.info(TAG, StringUtils3.newBuilder("support video/avc encoder profile:").append(level.profile).append(", level:").append(level.level).toString());
        }
        for (MediaCodecInfo.CodecProfileLevel level : getProfileLevels(CodecType.DECODER, "video/avc")) {
            Logger2.info(TAG, StringUtils3.newBuilder("support video/avc decoder profile:").append(level.profile).append(", level:").append(level.level).toString());
        }
        for (MediaCodecInfo.CodecProfileLevel level : getProfileLevels(CodecType.ENCODER, "video/hevc")) {
            Logger2.info(TAG, StringUtils3.newBuilder("support video/hevc encoder profile:").append(level.profile).append(", level:").append(level.level).toString());
        }
        for (MediaCodecInfo.CodecProfileLevel level : getProfileLevels(CodecType.DECODER, "video/hevc")) {
            Logger2.info(TAG, StringUtils3.newBuilder("support video/hevc decoder profile:").append(level.profile).append(", level:").append(level.level).toString());
        }
        for (int color : getColorFormats(CodecType.ENCODER, "video/avc")) {
            Logger2.info(TAG, "video/avc encoder support color: " + color);
        }
        for (int color : getColorFormats(CodecType.ENCODER, "video/hevc")) {
            Logger2.info(TAG, "video/hevc encoder support color: " + color);
        }
    }

    /**
     * Returns the profile levels of the first codec in the cache whose direction equals type and
     * whose supported types include mime exactly. For example, if two AVC encoders exist, only the
     * earlier one's levels come back. With no match, it returns EMPTY_PROFILE_LEVELS.
     */
    public static MediaCodecInfo.CodecProfileLevel[] getProfileLevels(CodecType type, String mime) {
        ensureCodecList();
        for (MediaCodecInfo info : codecInfos) {
            // A codec's direction comes only from isEncoder, so anything that is not an encoder
            // counts as a decoder.
            if ((info.isEncoder() ? CodecType.ENCODER : CodecType.DECODER) == type) {
                String[] supportTypes = info.getSupportedTypes();
                for (String typeEach : supportTypes) {
                    if (typeEach.equals(mime)) {
                        return info.getCapabilitiesForType(mime).profileLevels;
                    }
                }
            }
        }
        return EMPTY_PROFILE_LEVELS;
    }

    /**
     * Follows the same first-match rule as getProfileLevels but returns the colorFormats array, or
     * EMPTY_COLOR_FORMATS when no codec matches.
     */
    public static int[] getColorFormats(CodecType type, String mime) {
        ensureCodecList();
        for (MediaCodecInfo info : codecInfos) {
            if ((info.isEncoder() ? CodecType.ENCODER : CodecType.DECODER) == type) {
                String[] supportTypes = info.getSupportedTypes();
                for (String typeEach : supportTypes) {
                    if (typeEach.equals(mime)) {
                        return info.getCapabilitiesForType(mime).colorFormats;
                    }
                }
            }
        }
        return EMPTY_COLOR_FORMATS;
    }

    /**
     * Copies each entry from MediaCodecList index 0 up to getCodecCount into a fresh list. Later
     * calls skip the work because initialized stays true, so codecs added after the first call are
     * not seen.
     */
    public static void ensureCodecList() {
        if (!initialized) {
            MediaCodecInfo codecInfo;
            codecInfos = new LinkedList<>();
            int codecCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < codecCount; i++) {
                codecInfo = MediaCodecList.getCodecInfoAt(i);
                codecInfos.add(codecInfo);
            }
            // The flag is set only after the loop finishes, so if an exception interrupts filling,
            // the next call rebuilds the list from scratch.
            initialized = true;
        }
    }

    /**
     * This answers with true as soon as any codec of the given direction lists mime. Matching uses
     * exact string equality, so case or parameter differences count as unsupported.
     */
    public static boolean isCodecSupported(CodecType type, String mime) {
        ensureCodecList();
        for (MediaCodecInfo info : codecInfos) {
            if ((info.isEncoder() ? CodecType.ENCODER : CodecType.DECODER) == type) {
                String[] supportTypes = info.getSupportedTypes();
                for (String typeEach : supportTypes) {
                    if (typeEach.equals(mime)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Needs an exact match on both fields, not a level at least as high. For example, with entries
     * {profile 1, level 8} and {profile 2, level 8}, asking for profile 2 and level 8 gives true,
     * while profile 2 and level 4 gives false. An empty array always gives false.
     */
    public static boolean hasProfileLevel(MediaCodecInfo.CodecProfileLevel[] profileLevels, int profile, int level) {
        for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
            if (profileLevel.profile == profile && profileLevel.level == level) {
                return true;
            }
        }
        return false;
    }
}
