/*
 * Runs at process start and registers a notification channel with default importance before any
 * component can post to it.
 */
package app.listeners;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.g_c.fakesnapmap.R;

/**
 * Creates the notification channel that ExampleService posts its foreground notification to.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26; older releases post notifications without
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("exampleServiceChannel",
                    getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose id already exists does not fail, so this is safe to repeat
            // at every start.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
