// Stand-in for the ad library's ad screen: a plain full-screen view saying it stands in for an ad,
// with a Close button. It shows the ad in r.showing and tells that ad's callback c() when shown
// and a() when closed (Close or back).
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.d.b.b.a.r;

public class AdActivity extends Activity {

    public r ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = r.showing;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(this);
        text.setText("Ad stand-in: no real ad is shown here.");
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Button close = new Button(this);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        layout.addView(close);
        setContentView(layout);

        // Told only on the first creation, not when the screen is recreated.
        if (ad != null && savedInstanceState == null) {
            if (ad.e != null) {
                ad.e.c();
            }
            if (ad.f != null) {
                ad.f.a();
            }
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    // Finishes, then tells the ad's callback the screen was closed.
    private void close() {
        finish();
        r.showing = null;
        if (ad != null && ad.e != null) {
            ad.e.a();
        }
        ad = null;
    }
}
