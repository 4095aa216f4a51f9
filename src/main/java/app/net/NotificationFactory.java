/*
 * Builds the single ongoing notification for the sync service. Before building, it makes sure the
 * notification channel exists on Android 8 and later. One shared instance serves every caller, and
 * it holds no state.
 */
package app.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valdelor.lite.R;

/**
 * The notification the background sync service shows while it runs in the foreground.
 */
public class NotificationFactory {
    /**
     * Created eagerly when the class loads; the factory holds no fields that change.
     */
    private static final NotificationFactory INSTANCE = new NotificationFactory();
    private static final String CHANNEL_ID = "sync";

    public static NotificationFactory getInstance() {
        return INSTANCE;
    }

    public Notification buildNotification(Context context) {
        // Notification channels exist only from API 26 (O); on older systems the channel id given
        // to the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Runs on every build; creating a channel with an id that is already registered does
            // not add a second channel. IMPORTANCE_LOW shows the notification without a sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    StringResourceEncryptor.getString(context, R.string.sync_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOngoing keeps the user from swiping the notification away while the service runs.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle(StringResourceEncryptor.getString(context, R.string.app_name))
                .setContentText(StringResourceEncryptor.getString(context, R.string.sync_running))
                .setOngoing(true)
                .build();
    }
}
