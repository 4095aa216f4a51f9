/*
 * Records voice messages with one shared MediaRecorder and reports each stage to a RecordCallback.
 * The order is ready, then start, then one-second ticks, and finally exactly one of error, too
 * short, complete or cancel. A non-null recorder marks a recording in progress, and every public
 * method checks it first. Every end path goes through stop, which removes the tick and releases
 * the recorder.
 */
package app.net;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.valdelor.module_base.app.BaseApplication;

import java.io.File;

/**
 * Records one voice message at a time into the app's cache (AAC in .m4a) and reports to the
 * callback: the seconds once a second, then the file, or too short under one second.
 */
public class VoiceRecorder {
    private static final VoiceRecorder INSTANCE = new VoiceRecorder();

    /**
     * Bound to the main looper, so ticks and their callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordCallback callback;
    private MediaRecorder recorder;
    private File file;
    /**
     * The time in milliseconds when start succeeded. Progress values and the one-second rule both
     * measure from it.
     */
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (recorder == null) {
                return;
            }
            if (callback != null) {
                // Passes getMaxAmplitude, the peak since the previous call, then the elapsed whole
                // seconds. For example, 2300 ms gives 2.
                callback.onVolumeChanged(recorder.getMaxAmplitude());
                callback.onRecordProgress((int) ((System.currentTimeMillis() - startTime) / 1000));
            }
            // Keeps rescheduling while the recorder is non-null, even when there is no callback.
            handler.postDelayed(this, 1000);
        }
    };

    public static VoiceRecorder getInstance() {
        return INSTANCE;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void startRecord() {
        // Only one recording runs at a time, so a second start is ignored.
        if (recorder != null) {
            return;
        }
        if (callback != null) {
            // Sent before setup, so onRecordReady is heard even when setup then fails.
            callback.onRecordReady();
        }
        // The name comes from the current time in milliseconds, so successive recordings get
        // separate files in the cache directory.
        file = new File(BaseApplication.getInstance().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the recorder is released and the partial file deleted before
            // onRecordError. Neither startTime nor the tick is started.
            release();
            file.delete();
            if (callback != null) {
                callback.onRecordError();
            }
            return;
        }
        // Taken after start succeeds, so the time prepare takes is not counted.
        startTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onRecordStart();
        }
        // The first tick comes a second after start, so the first progress value is about 1.
        handler.postDelayed(tick, 1000);
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // stop always releases the recorder. A false result means the file holds nothing usable.
        boolean stopped = stop();
        if (!stopped) {
            file.delete();
            if (callback != null) {
                callback.onRecordError();
            }
        } else if (System.currentTimeMillis() - startTime < 1000) {
            file.delete();
            if (callback != null) {
                callback.onRecordTooShort();
            }
        } else if (callback != null) {
            callback.onRecordComplete(file.getAbsolutePath());
        }
    }

    public void cancelRecord() {
        if (recorder == null) {
            return;
        }
        // The result is ignored, since the file is deleted either way.
        stop();
        file.delete();
        if (callback != null) {
            callback.onRecordCancel();
        }
    }

    /**
     * The tick is removed first so it cannot read a released recorder. finally still releases it
     * when stop throws, as MediaRecorder does when no data was recorded.
     */
    private boolean stop() {
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            release();
        }
    }

    /**
     * Setting the field to null is how every public method learns that nothing is recording.
     */
    private void release() {
        recorder.release();
        recorder = null;
    }
}
