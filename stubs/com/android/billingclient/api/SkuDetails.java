// Stand-in for the Play billing library's SkuDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        a = json;
        b = new JSONObject(json);
    }

    // Product id.
    public String a() {
        return b.optString("productId");
    }

    // SKU type ("inapp" or "subs").
    public String b() {
        return b.optString("type");
    }

    // Package name, or "".
    public String c() {
        return b.optString("packageName");
    }
}
