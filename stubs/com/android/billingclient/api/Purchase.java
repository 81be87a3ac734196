// Stand-in for the Play billing library's Purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    // 1 purchased, 2 pending (the JSON's purchaseState 4).
    public int a() {
        return c.optInt("purchaseState", 0) == 4 ? 2 : 1;
    }

    // Purchase token.
    public String b() {
        return c.optString("purchaseToken");
    }

    // Acknowledged.
    public boolean c() {
        return c.optBoolean("acknowledged", true);
    }
}
