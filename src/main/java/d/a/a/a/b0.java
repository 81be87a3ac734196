package d.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Acknowledges a purchase through the billing service and reports the result.
 */
public final class b0 implements Callable {
    public final d_2 a;
    public final a b;
    public final b_2 c;

    public b0(
            d_2 billingClient,
            a acknowledgeParams,
            b_2 listener)
    {
        a = billingClient;
        b = acknowledgeParams;
        c = listener;
    }

    @Override
    public final Object call() {

        Bundle result;
        // Any exception from the remote call is logged and the listener gets the fixed result t.l
        // instead.
        try {
            d.d.b.b.h.h.l service = a.f;
            String packageName = a.e.getPackageName();
            String purchaseToken = b.a;
            String billingLibraryVersion = a.b;


            Bundle extraParams = new Bundle();
            extraParams.putString("playBillingLibraryVersion", billingLibraryVersion);
            result = service.p0(9, packageName, purchaseToken, extraParams);
        } catch (Exception e) {
            d.d.b.b.h.h.i.g("BillingClient", "Error acknowledge purchase!", e);

            c.a(t.l);
            return null;
        }
        int responseCode = d.d.b.b.h.h.i.a(result, "BillingClient");
        String debugMessage = d.d.b.b.h.h.i.d(result, "BillingClient");
        // The listener receives exactly one result per call, this one or t.l; call always returns
        // null.
        g_2 billingResult = new g_2();
        billingResult.a_4 = responseCode;
        billingResult.b = debugMessage;
        c.a(billingResult);
        return null;
    }
}
