package d.a.a.a;

import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Returns the remote call's Bundle as is; a RemoteException goes back to the caller of call().
 */
public final class k implements Callable
{
    public final d_2 a;
    public final String b;
    public final String c;

    public k(
             d_2 billingClient,
             String purchaseType,
             String continuationToken
    )
    {
        this.a = billingClient;
        this.b = purchaseType;
        this.c = continuationToken;
    }


    @Override
    public final Object call() throws RemoteException
    {
        return this.a.f.h0(3,
                this.a.e.getPackageName(), this.b, this.c, null);
    }
}
