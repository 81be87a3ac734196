/*
 * Ties a camera-idle listener to PlacePickerActivity. It declares no callback methods, because the
 * interface it implements has none.
 */
package app.listeners;

import com.g_c.fakesnapmap.PlacePickerActivity;

/**
 * Holds the activity for the map callback interface it implements.
 */
public final class CameraIdleListener implements app.maps.GoogleMap.OnCameraIdleListener {
    public final PlacePickerActivity activity;

    public CameraIdleListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }
}
