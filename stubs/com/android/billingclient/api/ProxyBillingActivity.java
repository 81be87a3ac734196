// Stand-in for the Play billing library's ProxyBillingActivity: launches the buy screen and
// broadcasts its result as PURCHASES_UPDATED to this package.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_BUY = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_BUY, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            d.d.b.b.h.h.i.g("ProxyBillingActivity", "Could not launch the buy screen.", e);
            Bundle extras = new Bundle();
            extras.putInt("RESPONSE_CODE", 6);
            extras.putString("DEBUG_MESSAGE", "Could not launch the buy screen.");
            sendPurchasesUpdated(extras);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_BUY) {
            return;
        }
        Bundle extras = data != null && data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
        if (!extras.containsKey("RESPONSE_CODE")) {
            extras.putInt("RESPONSE_CODE", resultCode == RESULT_OK ? 0 : resultCode == RESULT_CANCELED ? 1 : 6);
        }
        sendPurchasesUpdated(extras);
        finish();
    }

    private void sendPurchasesUpdated(Bundle extras) {
        Intent intent = new Intent(d.a.a.a.y.b);
        intent.setPackage(getPackageName());
        intent.putExtras(extras);
        sendBroadcast(intent);
    }
}
