/*
 * Fixes describeContents at 0 for every subclass; because it is final, no subclass can report
 * other content flags.
 */
package app.common.internal.parcel;

import android.os.Parcelable;

/**
 * Base of the parcelables written in SafeParcel's field format; none carries file descriptors.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
