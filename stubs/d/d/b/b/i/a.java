// Stand-in for the fused location client: mock mode is LocationManager's GPS test provider.
package d.d.b.b.i;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;

import d.d.b.b.e.l.d_2;

public final class a extends d_2 {

    public a(Context context) {
        super(context);
    }

    // true adds the GPS test provider (kept when it already exists) and enables it; false
    // disables it, and a missing provider is ignored.
    public void d(boolean mockMode) {
        LocationManager locationManager = (LocationManager) h.b.getSystemService(Context.LOCATION_SERVICE);
        if (mockMode) {
            try {
                locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false,
                        true, true, true, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
            } catch (IllegalArgumentException alreadyExists) {
            }
            locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
        } else {
            try {
                locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, false);
            } catch (RuntimeException ignored) {
            }
        }
    }
}
