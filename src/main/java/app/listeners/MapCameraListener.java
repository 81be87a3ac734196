package app.listeners;

import com.g_c.fakesnapmap.PlacePickerActivity;

/**
 * Holds the activity for the map callback interface it implements.
 */
public final class MapCameraListener implements d.d.b.b.j.b_2.c_2 {
    public final PlacePickerActivity activity;

    public MapCameraListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }
}
