package com.g_c.fakesnapmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.widget.Toast;

// Stop the fake location through the notification's button
public class ActionReceiver extends BroadcastReceiver {
    /**
     * Each cleanup step has its own catch, so a service that never ran or a provider that was
     * never added does not skip the later steps.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //noinspection EmptyCatchBlock
        try {
            // These static fields stay null until the service has started, hence the
            // NullPointerException catch.
            ExampleService.timer.cancel();
            ExampleService.timer.purge();
            ExampleService.fakeLocationManager.d(false);
        }
        catch (NullPointerException ignored) {}
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //noinspection EmptyCatchBlock
        try {
            lm.removeTestProvider(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {}

        // Stopping the foreground service also removes its notification.
        context.stopService(new Intent(context, ExampleService.class));
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("alreadyTurnedOff",false)) {
            prefs.edit().putBoolean("alreadyTurnedOff", true).apply();
        }
        Toast.makeText(context.getApplicationContext(), context.getString(R.string.turning_off), Toast.LENGTH_LONG).show();
    }
}
