/*
 * Button handler that flips the activity's map type on each tap: type 1 becomes 4, and any type
 * other than 1, including 4, goes back to 1.
 */
package app.listeners;

import android.view.View;

import com.g_c.fakesnapmap.PlacePickerActivity;

public final class MapTypeToggleListener implements View.OnClickListener {
    public final PlacePickerActivity activity;

    public MapTypeToggleListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Switch between the normal (1) and hybrid (4) map types
        if (activity.map.getMapType() == 1) {
            activity.map.setMapType(4);
        } else {
            activity.map.setMapType(1);
        }
    }
}
