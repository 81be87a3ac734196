// Stand-in for the maps SDK's camera update factory.
package com.google.android.gms.maps;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    /** A camera update to the point at the zoom, level and facing north. */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // This works without any maps initialization in this stub, unlike the SDK, which throws
        // until MapsInitializer or a map has set it up.
        return new CameraUpdate(ObjectWrapper.wrap(new CameraPosition(latLng, zoom, 0.0f, 0.0f)));
    }
}
