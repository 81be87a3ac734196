// Stand-in for the maps SDK's GoogleMapOptions: the map fragment sets none, so it carries no
// fields.
package com.google.android.gms.maps;

import android.os.Parcel;

import app.common.internal.parcel.BaseParcelable;
import app.util.SafeParcel;

public final class GoogleMapOptions extends BaseParcelable {

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SafeParcel.finishHeader(parcel, SafeParcel.beginHeader(parcel, 20293));
    }
}
