/*
 * Reacts to the end of billing setup by querying in-app product details for every SKU in the
 * activity's skuList. The query goes to the client together with a SkuDetailsListener, which
 * carries on to the purchase check. When the query can't be started, that listener is called at
 * once with a fallback result and null details. b() is left empty.
 */
package app.listeners;

import android.text.TextUtils;

import com.g_c.fakesnapmap.PlacePickerActivity;

import java.util.ArrayList;

public final class BillingSetupListener implements d.a.a.a.e_2 {
    public final PlacePickerActivity activity;

    public BillingSetupListener(PlacePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.a.a.g_2 billingResult) {
        // Nothing happens unless a_4 is 0 and the client's a() check passes.
        if (billingResult.a_4 == 0) {
            d.a.a.a.c_2 client = activity.billingClient;
            if (client.a()) {
                // Query the details of the purchasable products
                ArrayList<String> skus = new ArrayList<>(activity.skuList);
                SkuDetailsListener skuListener = new SkuDetailsListener(client, activity);
                d.a.a.a.d_2 clientImpl = (d.a.a.a.d_2) client;
                d.a.a.a.g_2 result;
                if (!clientImpl.a()) {
                    result = d.a.a.a.t.l;
                } else if (!TextUtils.isEmpty("inapp")) {
                    ArrayList skuParams = new ArrayList<>();
                    for (String sku : skus) {
                        if (TextUtils.isEmpty(sku)) {
                            // An empty SKU anywhere in skuList aborts the whole query with an
                            // exception before anything is handed to the client.
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuParams.add(new d.a.a.a.v(sku));
                    }
                    // A non-null return from f ends the method without calling skuListener here,
                    // while a null falls through to the result from d().
                    if (clientImpl.f(new d.a.a.a.a0(clientImpl, "inapp", skuParams, skuListener), 30000L,
                            new d.a.a.a.i(skuListener), clientImpl.b()) != null) {
                        return;
                    }
                    result = clientImpl.d();
                } else {
                    d.d.b.b.h.h.i.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = d.a.a.a.t.f;
                }
                // Every path that reaches this call passes null details, and SkuDetailsListener
                // returns as soon as it sees a null list.
                skuListener.onSkuDetailsResponse(result, null);
            }
        }
    }

    @Override
    public void b() {

    }
}
