// Stand-in for the ad library's interstitial ad. Loading asks no server: a plain ad is handed to
// the callback on the main thread.
package d.d.b.b.a.k0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.b.a.f_2;
import d.d.b.b.a.q;
import d.d.b.b.a.r;

public final class c_2 extends r {

    public static void load(Context context, String adUnitId, f_2 request, final d_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new c_2());
            }
        });
    }

    public void show(Activity activity, q listener) {
        c(activity, listener);
    }
}
