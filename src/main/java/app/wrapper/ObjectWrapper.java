/*
 * Lets objects in the same process travel through binder interfaces typed as IBinder. wrap puts
 * any object in a Binder, and unwrap recovers it with an instanceof check and an unchecked cast.
 */
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Carries a local object through a binder call: the receiving side in the same process gets the
 * same wrapper back from readStrongBinder and unwraps the object.
 */
public final class ObjectWrapper extends Binder implements IInterface {
    /**
     * Fixed at construction; null when wrap was given null.
     */
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectWrapper wrap(Object object) {
        // Each call makes a new wrapper, so wrapping the same object twice gives two binders.
        return new ObjectWrapper(object);
    }

    /** Returns the wrapped object, or null for a null or foreign binder. */
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IBinder binder) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller uses the
        // value, not here.
        return binder instanceof ObjectWrapper ? (T) ((ObjectWrapper) binder).wrapped : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
