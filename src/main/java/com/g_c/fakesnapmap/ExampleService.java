package com.g_c.fakesnapmap;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.api.internal.BasePendingResult;

import d.d.b.b.e.l.d_2;
import d.d.b.b.e.l.e_2;
import d.d.b.b.e.m.g0;
import d.d.b.b.e.m.h0;
import d.d.b.b.e.m.i0;
import d.d.b.b.h.e.e0;
import d.d.b.b.i.a;
import d.d.b.b.m.m;

import java.util.Timer;
import java.util.TimerTask;

// Starts the process in which the fake location is running
public class ExampleService extends Service {
    /**
     * Static so ActionReceiver can cancel the timer; fakeLocationManager stays null until the
     * first tick runs.
     */
    public static Timer timer;
    public static a fakeLocationManager;
    public static Location fakeLocation;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //noinspection EmptyCatchBlock
        try {
            // Expects at least two strings, latitude then longitude in decimal form; a null intent
            // or missing extra ends in the catch below.
            String[] receivedExtra = intent.getStringArrayExtra("inputExtra");
            final String latitude = receivedExtra[0];
            final String longitude = receivedExtra[1];

            Intent actionIntent = new Intent(this, ActionReceiver.class);
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
            PendingIntent actionPendingIntent = PendingIntent.getBroadcast(this, 1, actionIntent, PendingIntent.FLAG_IMMUTABLE);

            String CHANNEL_ID = "exampleServiceChannel";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            notificationBuilder.setContentTitle(getString(R.string.fake_location_running));
            notificationBuilder.setSmallIcon(R.drawable.edit_location);
            CharSequence actionTitle = getString(R.string.turn_off);
            notificationBuilder.addAction(R.drawable.edit_location, actionTitle, actionPendingIntent);

            Notification notification = notificationBuilder.build();
            // The notification id passed to startForeground must not be 0.
            startForeground(1, notification);

            // A new start replaces the running timer, so turning off stops the only one left.
            if (timer != null) timer.cancel();
            timer = new Timer();
            TimerTask updateTask = new TimerTask() {
                @Override
                public void run() {
                    // Rebuilt on every tick, so the static field always holds the newest instance.
                    fakeLocationManager = new a(getApplicationContext());
                    fakeLocationManager.d(true);
                    // A new Location has altitude 0, so the altitude copied below is always 0.
                    Location realLocation = new Location(LocationManager.GPS_PROVIDER);
                    fakeLocation = new Location(LocationManager.GPS_PROVIDER);
                    // A non-numeric string throws NumberFormatException here, which ends the Timer
                    // thread and every later tick.
                    fakeLocation.setLatitude(Double.valueOf(latitude));
                    fakeLocation.setLongitude(Double.valueOf(longitude));
                    fakeLocation.setAltitude(realLocation.getAltitude());
                    long currentTime = System.currentTimeMillis();
                    fakeLocation.setTime(currentTime);
                    fakeLocation.setAccuracy(1);
                    // These accuracy setters exist only from API 26.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        fakeLocation.setBearingAccuracyDegrees(0.1f);
                        fakeLocation.setVerticalAccuracyMeters(0.1f);
                        fakeLocation.setSpeedAccuracyMetersPerSecond(0.01f);
                    }
                    // Both wall-clock time and elapsed realtime are set so the location counts as
                    // complete.
                    fakeLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());

                    // Hand the location to the fused provider as mock location
                    d_2 locationClient = fakeLocationManager;
                    e_2 apiClient = locationClient.h;
                    BasePendingResult mockResult = apiClient.a(new e0(apiClient, fakeLocation));
                    i0 resultConverter = new i0();
                    g0 statusConverter = d.d.b.b.e.m.n.a;
                    m taskSource = new m<>();
                    mockResult.a(new h0(mockResult, taskSource, resultConverter, statusConverter));
                }
            };
            // No delay, then a 1000 ms period: the first location goes out at once, then one each
            // second.
            timer.schedule(updateTask, 0, 1000);

        } catch (NullPointerException ignored) {}
        // Not restarted after the process is killed, so no null intent arrives from a restart.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
