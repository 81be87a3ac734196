/*
 * Shared dialog click handler whose onClick ignores both the dialog and the button index it
 * receives.
 */
package app.listeners;

import android.content.DialogInterface;

public final class TutorialNoOpClickListener implements DialogInterface.OnClickListener {
    public static final TutorialNoOpClickListener instance = new TutorialNoOpClickListener();

    @Override
    public final void onClick(DialogInterface anonymous, int not_used) {
    }
}
