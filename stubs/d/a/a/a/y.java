// Stand-in for the Play billing library's PURCHASES_UPDATED broadcast receiver.
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class y extends BroadcastReceiver {
    // Action sent by ProxyBillingActivity, to this package only.
    public static final String b = "com.android.vending.billing.PURCHASES_UPDATED";

    public final h a;

    public y(h listener) {
        a = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = new g_2();
        result.a_4 = d.d.b.b.h.h.i.a(extras, "BillingBroadcastManager");
        result.b = d.d.b.b.h.h.i.d(extras, "BillingBroadcastManager");
        if (a == null) {
            d.d.b.b.h.h.i.f("BillingBroadcastManager", "No purchases-updated listener is set.");
            return;
        }
        a.a(result, d.d.b.b.h.h.i.h(extras));
    }
}
