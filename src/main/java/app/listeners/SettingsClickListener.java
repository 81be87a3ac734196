/*
 * Dialog click handler for NavigatorActivity that starts the system app-details settings screen,
 * addressed by a package: URI holding the activity's own package name, whatever button was
 * pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.g_c.fakesnapmap.NavigatorActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final NavigatorActivity activity;

    public SettingsClickListener(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Open this app's system settings page
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
