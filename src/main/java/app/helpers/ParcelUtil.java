/*
 * Static helper for reading an ObjectWrapper out of a binder reply.
 */
package app.helpers;

import android.os.IBinder;
import android.os.Parcel;

import app.wrapper.ObjectWrapper;

public final class ParcelUtil {

    private ParcelUtil() {
    }

    /** Reads the wrapper binder of a reply and recycles the reply. */
    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Only the binder read before recycling is used; a null binder or any binder that is not
        // an ObjectWrapper yields null.
        return binder instanceof ObjectWrapper ? (ObjectWrapper) binder : null;
    }
}
