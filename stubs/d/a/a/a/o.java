// Stand-in for the Play billing library's owned-purchases query task.
package d.a.a.a;

import android.os.Bundle;

import app.listeners.PurchaseCheckListener;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Callable;

public final class o implements Callable {
    public final d_2 a;
    public final String b;
    public final PurchaseCheckListener c;

    public o(d_2 billingClient, String skuType, PurchaseCheckListener listener) {
        a = billingClient;
        b = skuType;
        c = listener;
    }

    @Override
    public final Object call() {
        Bundle extraParams = new Bundle();
        extraParams.putString("playBillingLibraryVersion", a.b);
        Bundle response;
        try {
            response = a.f.w0(9, a.e.getPackageName(), b, null, extraParams);
        } catch (Exception ex) {
            d.d.b.b.h.h.i.g("BillingClient", "Error querying purchases.", ex);
            post(t.l, d.d.b.b.h.h.b_2.o);
            return null;
        }
        g_2 result = new g_2();
        result.a_4 = d.d.b.b.h.h.i.a(response, "BillingClient");
        result.b = d.d.b.b.h.h.i.d(response, "BillingClient");
        if (result.a_4 != 0) {
            post(result, d.d.b.b.h.h.b_2.o);
            return null;
        }
        post(result, d.d.b.b.h.h.i.h(response));
        return null;
    }

    // Hands the result to the listener on the client's handler.
    private void post(final g_2 result, final List<Purchase> purchases) {
        a.c.post(new Runnable() {
            @Override
            public void run() {
                c.checkPurchases(result, purchases);
            }
        });
    }
}
