/*
 * Stand-in for GSYVideoPlayer's list-video helper (com.shuyu.gsyvideoplayer, not served by Maven
 * Central; its players need native decoders): the platform VideoView plays the video.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays one video at a time inside a list: each row registers its container, cover and play
 * button under its position and tag; the row chosen with setPlayPositionAndTag gets the player
 * and the others show their cover again.
 */
public class GSYVideoHelper {
    private final Context context;
    private GSYVideoHelperBuilder builder;
    private VideoView player;
    private final Map<String, ViewGroup> containers = new HashMap<>();
    private int playPosition = -1;
    private String playTag;

    public GSYVideoHelper(Context context) {
        this.context = context;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        containers.put(tag + position, container);
        boolean playing = position == playPosition && tag.equals(playTag);
        cover.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
        playBtn.setVisibility(playing ? View.INVISIBLE : View.VISIBLE);
        if (playing) {
            if (player != null && player.getParent() != container) {
                detachPlayer();
                container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (player != null && player.getParent() == container) {
            detachPlayer();
        }
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
    }

    /** Plays the builder's url in the chosen row's container. */
    public void startPlay() {
        if (builder == null || builder.url == null) {
            return;
        }
        if (player != null) {
            player.stopPlayback();
            detachPlayer();
        }
        // The platform VideoView here shows no controls, cover or full-screen button, unlike
        // GSYVideoPlayer's own player.
        player = new VideoView(context);
        player.setContentDescription(builder.videoTitle);
        player.setVideoURI(Uri.parse(builder.url));
        ViewGroup playContainer = containers.get(playTag + playPosition);
        if (playContainer != null) {
            playContainer.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        player.start();
    }

    private void detachPlayer() {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    public static class GSYVideoHelperBuilder {
        private String url;
        private String videoTitle;

        public GSYVideoHelperBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public GSYVideoHelperBuilder setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }
    }
}
