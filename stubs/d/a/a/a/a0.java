// Stand-in for the Play billing library's SKU details query task.
package d.a.a.a;

import android.os.Bundle;

import app.listeners.SkuDetailsListener;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class a0 implements Callable {
    public final d_2 a;
    public final String b;
    public final ArrayList c;
    public final SkuDetailsListener e;

    public a0(d_2 billingClient, String skuType, ArrayList skuParams, SkuDetailsListener listener) {
        a = billingClient;
        b = skuType;
        c = skuParams;
        e = listener;
    }

    @Override
    public final Object call() {
        ArrayList<String> skus = new ArrayList<>();
        for (Object param : c) {
            skus.add(((v) param).a);
        }
        Bundle skuBundle = new Bundle();
        skuBundle.putStringArrayList("ITEM_ID_LIST", skus);
        Bundle extraParams = new Bundle();
        extraParams.putString("playBillingLibraryVersion", a.b);
        Bundle response;
        try {
            response = a.f.s0(9, a.e.getPackageName(), b, skuBundle, extraParams);
        } catch (Exception ex) {
            d.d.b.b.h.h.i.g("BillingClient", "Error querying SKU details.", ex);
            post(t.l, null);
            return null;
        }
        g_2 result = new g_2();
        result.a_4 = d.d.b.b.h.h.i.a(response, "BillingClient");
        result.b = d.d.b.b.h.h.i.d(response, "BillingClient");
        if (result.a_4 != 0) {
            post(result, null);
            return null;
        }
        ArrayList<SkuDetails> details = new ArrayList<>();
        ArrayList<String> jsonList = response.getStringArrayList("DETAILS_LIST");
        if (jsonList != null) {
            for (String json : jsonList) {
                try {
                    details.add(new SkuDetails(json));
                } catch (JSONException ex) {
                    d.d.b.b.h.h.i.g("BillingClient", "Could not parse SKU details.", ex);
                    g_2 parseError = new g_2();
                    parseError.a_4 = 6;
                    parseError.b = "Could not parse SKU details.";
                    post(parseError, null);
                    return null;
                }
            }
        }
        post(result, details);
        return null;
    }

    // Hands the result to the listener on the client's handler.
    private void post(final g_2 result, final List<SkuDetails> details) {
        a.c.post(new Runnable() {
            @Override
            public void run() {
                e.onSkuDetailsResponse(result, details);
            }
        });
    }
}
