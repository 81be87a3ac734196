// Stand-in for the fused location set-mock-location call: hands the location to the GPS test
// provider of LocationManager. A refused location (SecurityException, IllegalArgumentException)
// gives a failed status.
package d.d.b.b.h.e;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.BasePendingResult;

import d.d.b.b.e.l.e_2;
import d.d.b.b.e.l.s;

public final class e0 extends BasePendingResult {

    private final e_2 client;
    private final Location location;

    public e0(e_2 client, Location location) {
        this.client = client;
        this.location = location;
    }

    public void c() {
        LocationManager locationManager = (LocationManager) client.b.getSystemService(Context.LOCATION_SERVICE);
        try {
            locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, location);
            b(new s(true, null));
        } catch (SecurityException | IllegalArgumentException e) {
            b(new s(false, e.getMessage()));
        }
    }
}
