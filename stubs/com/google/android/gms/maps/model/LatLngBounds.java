// Stand-in for the maps SDK's LatLngBounds, parcelled through the project's LatLngBoundsCreator
// (fields 2 southwest, 3 northeast).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.maps.parcel.LatLngBoundsCreator;
import app.util.SafeParcel;

public final class LatLngBounds extends BaseParcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new LatLngBoundsCreator();
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcel.beginHeader(parcel, 20293);
        SafeParcel.writeParcelable(parcel, 2, southwest, flags);
        SafeParcel.writeParcelable(parcel, 3, northeast, flags);
        SafeParcel.finishHeader(parcel, start);
    }
}
