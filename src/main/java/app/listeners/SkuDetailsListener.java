/*
 * Takes the product details from a billing query, picks the one with id cancel_ads, and starts a
 * purchase query whose results go to a PurchaseCheckListener holding those details. If the
 * purchase query can't be started, that listener is called at once with a fallback result and the
 * list in d.d.b.b.h.h.b_2.o.
 */
package app.listeners;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.g_c.fakesnapmap.PlacePickerActivity;

import java.util.List;

public final class SkuDetailsListener {
    public final d.a.a.a.c_2 client;
    public final PlacePickerActivity picker;

    public SkuDetailsListener(d.a.a.a.c_2 client, PlacePickerActivity picker) {
        this.client = client;
        this.picker = picker;
    }

    public final void onSkuDetailsResponse(d.a.a.a.g_2 billingResult, List<SkuDetails> skuDetailsList) {
        // A null or empty list, or an a_4 other than 0, ends the method with nothing changed, so
        // the remove-ads button keeps whatever state it had.
        if (skuDetailsList == null || billingResult.a_4 != 0 || skuDetailsList.isEmpty()) {
            return;
        }
        SkuDetails removeAds = null;
        // Only the first entry whose a() equals cancel_ads is kept; if there is no such entry, the
        // method returns.
        for (SkuDetails details : skuDetailsList) {
            if ("cancel_ads".equals(details.a())) {
                removeAds = details;
                break;
            }
        }
        if (removeAds == null) {
            return;
        }
        // Check whether the ad removal has already been bought
        PurchaseCheckListener purchaseListener = new PurchaseCheckListener(picker, removeAds);
        d.a.a.a.d_2 clientImpl = (d.a.a.a.d_2) client;
        d.a.a.a.g_2 result;
        if (!clientImpl.a()) {
            result = d.a.a.a.t.l;
        } else if (TextUtils.isEmpty("inapp")) {
            d.d.b.b.h.h.i.f("BillingClient", "Please provide a valid product type.");
            result = d.a.a.a.t.g;
        } else {
            if (clientImpl.f(new d.a.a.a.o(clientImpl, "inapp", purchaseListener), 30000L,
                    new d.a.a.a.l(purchaseListener), clientImpl.b()) != null) {
                return;
            }
            result = clientImpl.d();
        }
        purchaseListener.checkPurchases(result, d.d.b.b.h.h.b_2.o);
    }
}
