/*
 * Shared dialog click handler with an empty body, usable wherever a click needs no action.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface anonymous, int not_used) {
    }
}
