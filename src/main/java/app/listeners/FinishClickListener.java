/*
 * Dialog click handler that ends the NavigatorActivity passed in by calling finish, regardless of
 * which button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.g_c.fakesnapmap.NavigatorActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
    public final NavigatorActivity activity;

    public FinishClickListener(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
