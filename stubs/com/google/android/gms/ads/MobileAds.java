// Stand-in for the ad library's initializer. There are no ad networks to start, so the listener
// is told on the main thread that initialization is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.b.a.d0.b_2;
import d.d.b.b.a.d0.c_2;

public final class MobileAds {

    public static void initialize(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new b_2());
            }
        });
    }
}
