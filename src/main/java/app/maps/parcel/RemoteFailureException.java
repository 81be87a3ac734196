/*
 * Unchecked wrapper that keeps a RemoteException as its cause, so binder failures can propagate
 * without checked-exception declarations.
 */
package app.maps.parcel;

import android.os.RemoteException;

public final class RemoteFailureException extends RuntimeException {

    public RemoteFailureException(RemoteException remoteException) {
        super(remoteException);
    }
}
