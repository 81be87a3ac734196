// Stand-in for the Play Core review manager factory.
package com.google.android.play.core.review;

import android.content.Context;

import d.d.b.d.a.e.f_2;

public final class ReviewManagerFactory {

    public static f_2 create(Context context) {
        return new f_2(context);
    }
}
