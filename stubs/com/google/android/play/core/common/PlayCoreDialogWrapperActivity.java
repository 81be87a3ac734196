// Stand-in for the Play Core screen that hosts the in-app review: a plain view asking to rate the
// app, with a Rate button. Rate (RESULT_OK) or back (RESULT_CANCELED) sends the result to the
// result_receiver extra and finishes. Without a confirmation_intent there is nothing to ask, so it
// sends RESULT_CANCELED and finishes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayCoreDialogWrapperActivity extends Activity {

    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra("result_receiver");
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        // Same system UI flags as the calling screen, so bars do not jump.
        getWindow().getDecorView().setSystemUiVisibility(getIntent().getIntExtra("window_flags", 0));
        if (confirmation == null) {
            close(RESULT_CANCELED);
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(this);
        text.setText("In-app review stand-in: enjoying the app? Please rate it.");
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        Button rate = new Button(this);
        rate.setId(android.R.id.button1);
        rate.setText("Rate");
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(RESULT_OK);
            }
        });
        layout.addView(rate);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        close(RESULT_CANCELED);
    }

    // Sends the result once, then finishes.
    private void close(int resultCode) {
        if (resultReceiver != null) {
            resultReceiver.send(resultCode, null);
            resultReceiver = null;
        }
        finish();
    }
}
