/*
 * Shows a small draggable call window over other apps while running as a foreground service with a
 * tap-to-return notification. onCreate adds the overlay and posts the notification. onBind then
 * reads the call's duration and type, wires up the view and starts a one-second timer that counts
 * elapsedSeconds and shows it as text. Tapping the window or the notification broadcasts
 * WAKEUP_VIDEO_ACTION, which HomeKeyReceiver turns into bringing the call task forward. onDestroy
 * stops the timer, removes the window and clears CallStateChecker.inCall.
 */
package com.valdelor.lite.view.rtc.window;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;

import java.util.Timer;
import java.util.TimerTask;

import app.net.CallStateChecker;
import app.net.StringUtils3;
import app.net.NotificationTicker;

public class FloatingWindowService extends Service implements View.OnTouchListener {
    /**
     * HomeKeyReceiver reacts to this action, and both the click listener and the notification
     * broadcast it.
     */
    public static final String WAKEUP_VIDEO_ACTION = "com.float.wakeup_video";
    private Timer timer;
    /**
     * Seconds shown in the window, seeded from the bind intent's duration extra and raised by one
     * on each timer tick.
     */
    private long elapsedSeconds = 0;
    private String chatId;
    private boolean isVideo = false;
    private int notificationId = 2184;
    /**
     * Starts true so that below API 23, where no runtime check is made, the view is added. It is
     * set false when the permission check fails or adding the view throws.
     */
    private boolean overlayPermitted = true;
    /**
     * Set on ACTION_UP after a drag and reset on ACTION_DOWN; it decides both the edge snap and
     * whether onTouch consumes the event.
     */
    private boolean moved = false;
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    /**
     * Last raw screen position of the finger; each ACTION_MOVE replaces it, so move deltas are
     * measured step by step, not from the first touch.
     */
    private int downRawX = 0;
    private int downRawY = 0;
    private int moveRawX = 0;
    private int moveRawY = 0;

    /**
     * Called from onCreate before any bind, so floatView exists by the time setupFloatingView
     * looks up its children. The view is inflated even when it will not be added.
     */
    private void addFloatingView() {
        try {
            this.windowManager = (WindowManager) getApplicationContext().getSystemService("window");
            this.layoutParams = createLayoutParams();
            WindowManager.LayoutParams layoutParams = this.layoutParams;
            // Top|right gravity, so x counts leftward from the right edge and y downward from the
            // top.
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParams.x = 10;
            layoutParams.y = 120;
            this.floatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.act_mini_voice_window, (ViewGroup) null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.overlayPermitted = Settings.canDrawOverlays(LiteApplication.getInstance());
            }
            if (this.overlayPermitted) {
                this.windowManager.addView(this.floatView, this.layoutParams);
            }
        } catch (Exception e) {
            // Any exception here is treated as having no overlay, so setupFloatingView later
            // returns without wiring the view.
            this.overlayPermitted = false;
            e.printStackTrace();
        }
    }

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View floatView;
    private FrameLayout rootLayout;

    private ImageView iconView;
    private TextView stateText;
    private TextView timerText;

    /**
     * Cancels any running timer first so repeated starts never leave two timers incrementing
     * elapsedSeconds. The first tick runs at once, so a bind with duration 10 shows 00:11 right
     * away.
     */
    private void startTimer() {
        cancelTimer();
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                // Runs on the Timer's background thread; the text update is posted to the view so
                // it runs on the UI thread.
                FloatingWindowService.this.elapsedSeconds++;
                FloatingWindowService.this.stateText.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        FloatingWindowService.this.stateText.setText(StringUtils3.newBuilder("").append(FloatingWindowService.this.formatElapsedTime()).toString());
                    }
                });
            }
        }, 0L, 1000L);
    }

    private void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Splits elapsedSeconds into hours, minutes and seconds, pads minutes and seconds to two
     * digits, and drops the hours field under one hour. For example, 3725 gives 1:02:05 and 125
     * gives 02:05; hours are not padded, so 36000 gives 10:00:00.
     */
    private String formatElapsedTime() {
        String text;
        int hours = (int) (this.elapsedSeconds / 3600);
        int minutes = (int) ((this.elapsedSeconds / 60) % 60);
        int seconds = (int) (this.elapsedSeconds % 60);
        if (hours > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(hours).append(":");
            builder.append(minutes > 9 ? new StringBuilder().append(minutes).append("") : "0" + minutes).append(":");
            builder.append(seconds > 9 ? new StringBuilder().append(seconds).append("") : "0" + seconds);
            text = builder.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(minutes > 9 ? new StringBuilder().append(minutes).append("") : "0" + minutes).append(":");
            builder.append(seconds > 9 ? new StringBuilder().append(seconds).append("") : "0" + seconds);
            text = builder.toString();
        }
        return text;
    }

    /**
     * Stores the new params in the field as well as returning them, so the position set in
     * addFloatingView and the moves made in onTouch act on the same object.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        this.layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The overlay window type is required from API 26; older versions use the system-alert
            // type.
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        this.layoutParams.format = 1;
        this.layoutParams.flags = 327976;
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        return this.layoutParams;
    }

    /**
     * Needs addFloatingView to have run first. Without overlay permission it returns before the
     * timer starts or listeners are set, so rootLayout stays null.
     */
    private void setupFloatingView() {
        if (!this.overlayPermitted) {
            return;
        }
        this.rootLayout = (FrameLayout) this.floatView.findViewById(R.id.root_ll);
        this.iconView = (ImageView) this.floatView.findViewById(R.id.tv_icon);
        this.stateText = (TextView) this.floatView.findViewById(R.id.tv_state);
        this.timerText = (TextView) this.floatView.findViewById(R.id.tv_timer);
        // The icon tells video from voice using the isVideo extra read in onBind.
        this.iconView.setImageResource(this.isVideo ? R.drawable.ic_mini_window_video : R.drawable.ic_mini_window_voice);
        startTimer();
        // The touch listener runs before the click listener; when it returns true after a drag,
        // the click is not delivered.
        this.floatView.setOnTouchListener(this);
        this.floatView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                FloatingWindowService.this.sendBroadcast(new Intent(FloatingWindowService.WAKEUP_VIDEO_ACTION));
            }
        });
    }

    /**
     * Lets a bound client reach this service instance directly.
     */
    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public FloatingWindowService getService() {
            return FloatingWindowService.this;
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Bind extras must be read before setupFloatingView, since the icon and the starting count
        // depend on them; a missing duration starts the count at zero.
        this.elapsedSeconds = intent.getLongExtra("duration", 0L);
        this.chatId = intent.getStringExtra("chatID");
        this.isVideo = intent.getBooleanExtra("isVideo", false);
        setupFloatingView();
        return new LocalBinder();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        addFloatingView();
        // Below API 26 the builder has no channel; on newer versions the channel id is set just
        // below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils.ChannelConfig channel = new NotificationUtils.ChannelConfig("msg_video", "音视频通话", 2);
            NotificationManager notificationManager = (NotificationManager) Utils.getApp().getSystemService("notification");
            // Channel creation is skipped if the manager is null, but the channel id is still set
            // on the builder.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel.getNotificationChannel());
            }
            builder.setChannelId(channel.getNotificationChannel().getId());
        }
        builder.setSmallIcon(R.drawable.ic_baseline_chat_24);
        builder.setContentTitle(CallStateChecker.callTitle);
        builder.setContentText("通话中，轻击以继续");
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setTicker(NotificationTicker.tickerText());
        builder.setWhen(System.currentTimeMillis());
        Intent intent = new Intent(WAKEUP_VIDEO_ACTION);
        // The existing pending intent is reused with fresh extras.
        builder.setContentIntent(PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification build = builder.build();
        // Each start of this service posts its notification under the same fixed id.
        startForeground(this.notificationId, build);
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        stopForeground(true);
        // The window is removed only when rootLayout was set, which happens only after
        // setupFloatingView ran with the overlay permitted.
        FrameLayout frameLayout = this.rootLayout;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            this.rootLayout = null;
            this.windowManager.removeView(this.floatView);
            this.floatView = null;
        }
        // Cleared on every destroy, whether or not the window was shown.
        CallStateChecker.inCall = false;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        // Drags the window with the finger and snaps it to a side after a drag. The return value
        // consumes the event only after a drag, so a plain tap still reaches the click listener.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.moved = false;
                this.downRawX = (int) event.getRawX();
                this.downRawY = (int) event.getRawY();
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                this.upX = (int) event.getX();
                this.upY = (int) event.getY();
                // Uses view-local coordinates; a difference of even one pixel on either axis
                // counts as a drag.
                if (Math.abs(this.downX - this.upX) >= 1 || Math.abs(this.downY - this.upY) >= 1) {
                    this.moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveRawX = (int) event.getRawX();
                this.moveRawY = (int) event.getRawY();
                WindowManager.LayoutParams params = this.layoutParams;
                // gravity is right-aligned, so x grows towards the left
                params.x = this.downRawX - this.moveRawX + params.x;
                // With top gravity, y grows downward; a finger moving from raw y 500 to 530 moves
                // the window down 30 pixels.
                params.y = this.moveRawY - this.downRawY + params.y;
                this.windowManager.updateViewLayout(this.floatView, params);
                // The baseline becomes the current point so the next move adds only the new
                // distance; raw x going from 300 to 270 adds 30 to x and moves the window 30
                // pixels left.
                this.downRawX = this.moveRawX;
                this.downRawY = this.moveRawY;
                break;
            default:
                break;
        }
        if (this.moved) {
            // snap the window to the nearest horizontal edge
            int screenWidth = ScreenUtils.getScreenWidth();
            WindowManager.LayoutParams params = this.layoutParams;
            // x counts from the right edge. A value of 400 or less, such as 250, docks the window
            // 10 pixels from the right; a larger one, such as 600, sets x to the full screen
            // width, which is the left side.
            params.x = params.x <= 400 ? 10 : screenWidth;
            this.windowManager.updateViewLayout(this.floatView, params);
        }
        // moved is set only on ACTION_UP and reset on ACTION_DOWN, so the snap and the true return
        // happen only at the end of a drag.
        return this.moved;
    }
}
