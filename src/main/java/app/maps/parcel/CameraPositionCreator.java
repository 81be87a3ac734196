/*
 * Rebuilds CameraPosition objects from the field-tagged SafeParcel format. A header gives the end
 * offset, and each field then starts with an int whose low 16 bits name the field.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.SafeParcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng latLng = null;
        float bearing = 0.0f;
        float tilt = 0.0f;
        float zoom = 0.0f;
        // end is the parcel position where this object's fields stop, and the loop reads until it
        // gets there.
        int end = SafeParcel.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, a header whose low
            // bits are 4 is read as tilt, and ids outside 2 to 5 are skipped by their size.
            switch ((char) readInt) {
                case 2:
                    latLng = SafeParcel.readParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = SafeParcel.readFloat(parcel, readInt);
                    break;
                case 4:
                    tilt = SafeParcel.readFloat(parcel, readInt);
                    break;
                case 5:
                    bearing = SafeParcel.readFloat(parcel, readInt);
                    break;
                default:
                    SafeParcel.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcel.checkEnd(parcel, end);
        // Missing fields keep their defaults, so a parcel with only field 2 gives zoom, tilt and
        // bearing of 0, and a missing target stays null.
        return new CameraPosition(latLng, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }
}
