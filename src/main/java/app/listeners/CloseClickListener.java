/*
 * Dialog click handler that closes the NavigatorActivity it was built with by calling finish,
 * whatever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.g_c.fakesnapmap.NavigatorActivity;

public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final NavigatorActivity activity;

    public CloseClickListener(NavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
