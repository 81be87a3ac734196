/*
 * Wraps a remote binder for request and reply calls: newRequest starts a parcel with the interface
 * token, transactForReply sends it and returns a checked reply, and transactVoid throws that reply
 * away. transactForReply always recycles the request parcel, so callers must not touch it after
 * the call.
 */
package app.internal.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.parcel.RemoteFailureException;

/**
 * Client side of a binder interface: requests start with the interface token, replies are checked
 * for a remote exception.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        // The token lets the service side's enforceInterface reject a parcel meant for another
        // interface.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request and returns the reply, which the caller recycles. */
    public final Parcel transactForReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the caller reads
            // results.
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            // The checked RemoteException becomes RemoteFailureException, which this method throws
            // without a throws clause, so callers need no try block.
            throw new RemoteFailureException(e);
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transactVoid(int code, Parcel data) {
        // Even an empty reply must be recycled, because transactForReply hands ownership of it to
        // the caller.
        transactForReply(code, data).recycle();
    }
}
