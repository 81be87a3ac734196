// Stand-in for the ad library's full-screen ad: shared by the app-open and interstitial ads.
// Showing opens the stand-in ad screen, AdActivity, which reaches the ad through r.showing.
package d.d.b.b.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdActivity;

public abstract class r {

    // The ad on screen now, or null.
    public static r showing;

    // Told of the screen's events; set by the app, may be null.
    public l e;
    // Told once the screen shows; only the interstitial passes one, may be null.
    public q f;

    public void setFullScreenContentCallback(l callback) {
        this.e = callback;
    }

    // Opens the ad screen over activity; a null or finishing activity reports b(a) instead.
    protected final void c(Activity activity, q listener) {
        if (activity == null || activity.isFinishing()) {
            if (e != null) {
                e.b(new a(0, "The ad can not be shown: no activity to show it on."));
            }
            return;
        }
        this.f = listener;
        showing = this;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }
}
