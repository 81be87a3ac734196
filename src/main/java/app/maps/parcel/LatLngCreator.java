/*
 * Rebuilds LatLng from SafeParcel fields, with latitude in field 2 and longitude in field 3, each
 * stored as a raw double.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.SafeParcel;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcel.readHeader(parcel);
        double latitude = 0.0;
        double longitude = 0.0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    // Checks that the field's size is 8 bytes, the width of the double read next,
                    // before reading it.
                    SafeParcel.checkSize(parcel, readInt, 8);
                    latitude = parcel.readDouble();
                    break;
                case 3:
                    SafeParcel.checkSize(parcel, readInt, 8);
                    longitude = parcel.readDouble();
                    break;
                default:
                    SafeParcel.skipField(parcel, readInt);
                    break;
            }
        }
        SafeParcel.checkEnd(parcel, end);
        // A missing field leaves its coordinate at 0.0, so an empty parcel gives the point 0,0.
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLng[i];
    }
}
