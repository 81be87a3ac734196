/*
 * A dialog button listener that does nothing; it holds no state, so the one INSTANCE can serve
 * every dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
    }
}
