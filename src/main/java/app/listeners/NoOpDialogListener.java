package app.listeners;

import android.content.DialogInterface;

import com.g_c.fakesnapmap.PlacePickerActivity;

/**
 * Dialog button handler with no effect; it holds no state, so one INSTANCE is reused.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, final int i) {
        int i2 = PlacePickerActivity.REQUEST_CODE_UNUSED;
    }
}
