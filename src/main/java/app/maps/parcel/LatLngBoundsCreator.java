/*
 * Rebuilds LatLngBounds from SafeParcel fields, reading each corner as a nested LatLng through
 * LatLng.CREATOR and skipping unknown field ids.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.SafeParcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        LatLng northeast = null;
        int end = SafeParcel.readHeader(parcel);
        LatLng southwest = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Field 2 is the southwest corner and field 3 the northeast, so swapping these
                    // cases would mix up the corners.
                    southwest = SafeParcel.readParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                case 3:
                    northeast = SafeParcel.readParcelable(parcel, readInt, LatLng.CREATOR);
                    break;
                default:
                    SafeParcel.skipField(parcel, readInt);
                    break;
            }
        }
        SafeParcel.checkEnd(parcel, end);
        // Either corner stays null if its field is missing from the parcel.
        return new LatLngBounds(southwest, northeast);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLngBounds[i];
    }
}
