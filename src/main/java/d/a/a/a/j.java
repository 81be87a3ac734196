package d.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Makes one remote call and returns its Bundle unchanged; a RemoteException goes back to the
 * caller of call().
 */
public final class j implements Callable
{
    public final d_2 a;
    public final int b;
    public final String c;
    public final String d;
    public final f_2 e;
    public final Bundle f;

    public j
            (
             d_2 billingClient,
             int apiVersion,
             String sku,
             String skuType,
             f_2 billingFlowParams,
             Bundle extras
            )
    {
        this.a = billingClient;
        this.b = apiVersion;
        this.c = sku;
        this.d = skuType;
        this.e = billingFlowParams;
        this.f = extras;
    }

    @Override
    public final Object call() throws RemoteException
    {
        // The package name is read from the client's context at call time.
        Bundle buyIntent = this.a.f.y(this.b,
                this.a.e.getPackageName(), this.c, this.d, null, this.f);

        return buyIntent;
    }
}
