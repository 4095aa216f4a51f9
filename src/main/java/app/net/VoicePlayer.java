/*
 * Plays voice messages through one shared MediaPlayer. Playback is keyed by the message's getFp,
 * and the current message and its row listener are the shared state. Every path that ends
 * playback, whether stop, completion, failure, a new play or onDestroy, goes through stopCurrent.
 * stopCurrent stops the ticks, frees the player and tells the old listener stop.
 */
package app.net;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

/**
 * Plays one voice message at a time (its netWorkPath: a local file or a URL). The row of the
 * message playing hears start, the seconds played (once a second) and stop; playing another
 * message, or the same one again, stops the current one.
 */
public class VoicePlayer {
    private static final VoicePlayer instance = new VoicePlayer();

    /**
     * Bound to the main looper, so ticks and listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MsgBean current;
    private PlaybackListener listener;
    /**
     * Reports whole seconds, so a position of 2500 ms gives 2. It reschedules itself every second
     * and ends once the player or listener is cleared.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null) {
                listener.onProgress(player.getCurrentPosition() / 1000);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static VoicePlayer getInstance() {
        return instance;
    }

    public void play(PlaybackListener listener, MsgBean msgBean, Context context) {
        // Compared before stopCurrent clears current, so tapping the message that is playing stops
        // it instead of restarting it.
        boolean same = current != null && current.getFp().equals(msgBean.getFp());
        stopCurrent();
        if (same) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(msgBean.getNetWorkPath());
            // Finishing runs the same cleanup as a stop, so the row receives stop.
            player.setOnCompletionListener(mp -> stopCurrent());
            // prepare blocks the calling thread until the source is ready, which for a URL
            // includes the network fetch.
            player.prepare();
            player.start();
            // current and listener are set only after start succeeds. On failure the catch finds
            // them already null, so the new listener hears nothing.
            current = msgBean;
            this.listener = listener;
            listener.start();
            handler.post(tick);
        } catch (Exception e) {
            e.printStackTrace();
            stopCurrent();
            ToastUtils.showToast(context.getString(com.valdelor.lite.R.string.play_failed));
        }
    }

    /** Stops the playback when it is msgBean's. */
    public void stop(MsgBean msgBean) {
        if (current != null && msgBean != null && current.getFp().equals(msgBean.getFp())) {
            stopCurrent();
        }
    }

    /** A row bound again to msgBean (recycled, at position) hears its playback from now on, when it is the one playing. */
    public void playAt(PlaybackListener listener, MsgBean msgBean, int position) {
        // Only the listener is rebound. Playback is untouched, and a row for another message is
        // ignored.
        if (current != null && msgBean != null && current.getFp().equals(msgBean.getFp())) {
            this.listener = listener;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        // Pausing leaves the tick running, so the row keeps receiving the paused position.
        if (isPlaying()) {
            player.pause();
        }
    }

    public void onDestroy() {
        stopCurrent();
    }

    /**
     * Ticks stop first, so none reads a released player. State is cleared before the old listener
     * hears stop, so a stop handler that calls play finds nothing playing.
     */
    private void stopCurrent() {
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
        PlaybackListener stopped = listener;
        listener = null;
        current = null;
        if (stopped != null) {
            stopped.stop();
        }
    }
}
