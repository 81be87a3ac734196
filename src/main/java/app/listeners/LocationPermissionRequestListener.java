/*
 * Dialog click handler that asks for fine location permission on behalf of NavigatorActivity. It
 * uses the activity's locationRequestCode, so the activity can match the result in its permission
 * callback.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.g_c.fakesnapmap.NavigatorActivity;

public final class LocationPermissionRequestListener implements DialogInterface.OnClickListener {
    public final NavigatorActivity activity;

    public LocationPermissionRequestListener(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                activity.locationRequestCode);
    }
}
