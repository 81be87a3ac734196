// Stand-in for the ad library's app-open ad. Loading asks no server: a plain ad is handed to the
// callback on the main thread.
package d.d.b.b.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.b.a.f_2;
import d.d.b.b.a.m;
import d.d.b.b.a.r;

public final class a extends r {

    public static void load(Context context, String adUnitId, f_2 request, final a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new a());
            }
        });
    }

    public void show(Activity activity) {
        c(activity, null);
    }

    public static abstract class a_2 {
        public abstract void onAdLoaded(a ad);

        public abstract void onAdFailedToLoad(m loadAdError);
    }
}
