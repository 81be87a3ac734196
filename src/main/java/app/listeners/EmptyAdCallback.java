/*
 * Completion callback for showing an ad that takes no action when called.
 */
package app.listeners;

import com.g_c.fakesnapmap.MyApplication;

public final class EmptyAdCallback implements MyApplication.OnShowAdCompleteListener {
    @Override
    public void onShowAdComplete() {
    }
}
