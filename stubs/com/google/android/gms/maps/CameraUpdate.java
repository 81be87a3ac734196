// Stand-in for the maps SDK's camera update: holds the wrapped camera position that the map
// renderer stand-in moves to.
package com.google.android.gms.maps;

import app.wrapper.ObjectWrapper;

public final class CameraUpdate {
    public final ObjectWrapper wrapper;

    public CameraUpdate(ObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
