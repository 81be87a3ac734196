// Stand-in for the Play billing service, running in-process. It answers unpaid: it knows the
// product "cancel_ads" (type "inapp"), owns no purchases, and its buy screen always cancels.
// Only a test may record a purchase, through recordPurchase; no app code calls it.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayBillingStandIn implements d.d.b.b.h.h.l {
    private static final String SKU = "cancel_ads";
    private static final String TYPE = "inapp";

    // Purchases recorded by tests; shared by every stand-in in the process.
    private static final ArrayList<JSONObject> purchases = new ArrayList<>();

    private final Context context;

    public PlayBillingStandIn(Context context) {
        this.context = context;
    }

    // Test hook: records a purchased, unacknowledged purchase of sku.
    public static void recordPurchase(String sku) {
        synchronized (purchases) {
            try {
                JSONObject purchase = new JSONObject();
                purchase.put("productId", sku);
                purchase.put("purchaseState", 0);
                purchase.put("purchaseToken", "stand-in-token-" + sku + "-" + (purchases.size() + 1));
                purchase.put("acknowledged", false);
                purchases.add(purchase);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Bundle s0(int apiVersion, String packageName, String type, Bundle skuBundle, Bundle extraParams) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = skuBundle.getStringArrayList("ITEM_ID_LIST");
        if (TYPE.equals(type) && skus != null && skus.contains(SKU)) {
            try {
                JSONObject json = new JSONObject();
                json.put("productId", SKU);
                json.put("type", TYPE);
                json.put("packageName", packageName);
                details.add(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle response = code(0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    @Override
    public Bundle w0(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if (TYPE.equals(type)) {
            synchronized (purchases) {
                for (JSONObject purchase : purchases) {
                    data.add(purchase.toString());
                    // Each signature is empty in this stub, unlike Play, which signs each
                    // purchase's data.
                    signatures.add("");
                }
            }
        }
        Bundle response = code(0);
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return response;
    }

    @Override
    public Bundle h0(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return buyIntent(sku);
    }

    @Override
    public Bundle y(int apiVersion, String packageName, String sku, String type, String developerPayload,
            Bundle extraParams) {
        return buyIntent(sku);
    }

    @Override
    public Bundle p0(int apiVersion, String packageName, String purchaseToken, Bundle extraParams) {
        synchronized (purchases) {
            for (JSONObject purchase : purchases) {
                if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                    try {
                        purchase.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return code(0);
                }
            }
        }
        Bundle response = code(8);
        response.putString("DEBUG_MESSAGE", "Unknown purchase token.");
        return response;
    }

    private Bundle buyIntent(String sku) {
        if (!SKU.equals(sku)) {
            Bundle response = code(4);
            response.putString("DEBUG_MESSAGE", "Unknown product.");
            return response;
        }
        Intent intent = new Intent(context, PlayBillingBuyScreen.class);
        Bundle response = code(0);
        response.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    private static Bundle code(int responseCode) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", responseCode);
        return response;
    }
}
