// Stand-in for Play's buy screen: the user always cancels (RESPONSE_CODE 1).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PlayBillingBuyScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", 1);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
