// Stand-in for the Play billing library's logging and Bundle helpers.
package d.d.b.b.h.h;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class i {
    // Threads in the client's task pool.
    public static final int a = 4;

    // The bundle's RESPONSE_CODE: 0 when absent, 6 when missing bundle or not an Integer.
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "No bundle to read the response code from.");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Response code has the wrong type: " + code.getClass().getName());
        return 6;
    }

    // The bundle's DEBUG_MESSAGE, or "".
    public static String d(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void g(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }

    // Purchases from INAPP_PURCHASE_DATA_LIST / INAPP_DATA_SIGNATURE_LIST; empty when absent.
    public static List<Purchase> h(Bundle bundle) {
        ArrayList<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = bundle == null ? null : bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data == null) {
            return purchases;
        }
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        for (int index = 0; index < data.size(); index++) {
            String signature = signatures != null && index < signatures.size() ? signatures.get(index) : "";
            try {
                purchases.add(new Purchase(data.get(index), signature));
            } catch (JSONException e) {
                g("BillingClient", "Could not parse a purchase.", e);
            }
        }
        return purchases;
    }
}
