// Stand-in for the maps SDK's camera update factory.
package d.d.b.b.d;

import app.wrapper.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a {

    /** A camera update to the point at the zoom, level and facing north. */
    public static d.d.b.b.j.a M(LatLng latLng, float zoom) {
        return new d.d.b.b.j.a(ObjectWrapper.wrap(new CameraPosition(latLng, zoom, 0.0f, 0.0f)));
    }
}
