/*
 * Reads MapStyleOptions back from the SafeParcel format written by its writeToParcel, taking the
 * JSON from field 2 and skipping all other ids.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.SafeParcel;

public final class MapStyleOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String json = null;
        int end = SafeParcel.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    json = SafeParcel.readString(parcel, readInt);
                    break;
                default:
                    SafeParcel.skipField(parcel, readInt);
                    break;
            }
        }
        SafeParcel.checkEnd(parcel, end);
        // If field 2 never appeared, json is still null at this point, and the constructor's null
        // check runs on it.
        return new MapStyleOptions(json);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MapStyleOptions[i];
    }
}
