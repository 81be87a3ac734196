/*
 * Dialog click handler that starts the system app-details settings screen, addressed with a
 * package: URI built from the activity's own package name, whatever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final PlacePickerActivity activity;

    public PermissionSettingsListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Open this app's system settings page
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
