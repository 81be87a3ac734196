// Stand-in for the maps SDK's CameraPosition, parcelled through the project's
// CameraPositionCreator (fields 2 target, 3 zoom, 4 tilt, 5 bearing).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.maps.parcel.CameraPositionCreator;
import app.util.SafeParcel;

public final class CameraPosition extends BaseParcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new CameraPositionCreator();
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginHeader(parcel, 20293);
        SafeParcel.writeParcelable(parcel, 2, target, flags);
        SafeParcel.writeFloat(parcel, 3, zoom);
        SafeParcel.writeFloat(parcel, 4, tilt);
        SafeParcel.writeFloat(parcel, 5, bearing);
        SafeParcel.finishHeader(parcel, start);
    }
}
