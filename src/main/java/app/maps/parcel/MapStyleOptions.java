/*
 * Parcelable that carries a map style as a JSON string, written as SafeParcel field 2 so that
 * MapStyleOptionsCreator can read it back.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.util.SafeParcel;

public final class MapStyleOptions extends BaseParcelable {
    public static final Parcelable.Creator<MapStyleOptions> CREATOR = new MapStyleOptionsCreator();
    public String json;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the position that finishHeader needs later to fill in the object's
        // length.
        int headerStart = SafeParcel.beginHeader(parcel, 20293);
        SafeParcel.writeString(parcel, 2, json, false);
        SafeParcel.finishHeader(parcel, headerStart);
    }

    public MapStyleOptions(String json) {
        // Null is rejected here, in the constructor that both callers and the creator use.
        SafeParcel.checkNotNull(json, "json must not be null");
        this.json = json;
    }
}
