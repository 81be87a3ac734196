/*
 * Static helpers that write binder arguments into request parcels.
 */
package app.internal.binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {

    private ParcelHelper() {
    }

    public static void writeBinder(Parcel data, IInterface iface) {
        // A null interface is written as a null binder, which the receiver reads back as null.
        data.writeStrongBinder(iface == null ? null : iface.asBinder());
    }

    /** Writes 0 for null, else 1 and the parcelable. */
    public static void writeParcelable(Parcel data, Parcelable parcelable) {
        // The leading flag lets a reader tell an absent parcelable from a present one before it
        // calls any creator.
        if (parcelable == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            parcelable.writeToParcel(data, 0);
        }
    }
}
