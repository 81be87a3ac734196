/*
 * Shared dialog click handler whose onClick has an empty body and takes no action.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface anonymous, int not_used) {
    }
}
