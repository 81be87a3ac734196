// Stand-in for the maps SDK's LatLng: a point in degrees, parcelled through the project's
// LatLngCreator (fields 2 latitude, 3 longitude).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.maps.parcel.LatLngCreator;
import app.util.SafeParcel;

public final class LatLng extends BaseParcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new LatLngCreator();
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginHeader(parcel, 20293);
        SafeParcel.writeDouble(parcel, 2, latitude);
        SafeParcel.writeDouble(parcel, 3, longitude);
        SafeParcel.finishHeader(parcel, start);
    }
}
