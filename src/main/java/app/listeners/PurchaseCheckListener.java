/*
 * Decides whether the remove-ads button is shown, from a list of purchases and a saved flag.
 * checkPurchases looks for the product id cancel_ads in any purchase; a match hides the button and
 * saves bought = true in the prefs file. Then, if bought is still false in prefs, the button is
 * shown and wired to a BuyClickListener for the SkuDetails given at construction.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.g_c.fakesnapmap.PlacePickerActivity;
import com.g_c.fakesnapmap.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class PurchaseCheckListener {
    public final PlacePickerActivity picker;
    public final SkuDetails skuDetails;

    public PurchaseCheckListener(PlacePickerActivity picker, SkuDetails skuDetails) {
        this.picker = picker;
        this.skuDetails = skuDetails;
    }

    public final void checkPurchases(d.a.a.a.g_2 billingResult, List<Purchase> purchasesList) {
        boolean bought = false;
        // An empty list leaves bought false, so the outcome then rests only on the saved flag.
        for (Purchase purchase : purchasesList) {
            // Collect the product ids from the purchase's JSON
            ArrayList<String> productIds = new ArrayList<>();
            // The array under productIds wins when that key is present; the single productId is
            // read only when the array key is missing.
            if (purchase.c.has("productIds")) {
                JSONArray array = purchase.c.optJSONArray("productIds");
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        productIds.add(array.optString(index));
                    }
                }
            } else if (purchase.c.has("productId")) {
                productIds.add(purchase.c.optString("productId"));
            }
            if (productIds.contains("cancel_ads")) {
                bought = true;
                break;
            }
        }
        if (bought) {
            picker.findCachedView(R.id.remove_ads_button).setVisibility(View.GONE);
            SharedPreferences.Editor editor = picker.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
            editor.putBoolean("bought", true);
            editor.apply();
        }
        if (!picker.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("bought", false)) {
            picker.findCachedView(R.id.remove_ads_button).setVisibility(View.VISIBLE);
            picker.findCachedView(R.id.remove_ads_button).setOnClickListener(new BuyClickListener(skuDetails, picker));
        }
    }
}
