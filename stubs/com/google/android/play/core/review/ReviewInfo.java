// Stand-in for the Play Core review info: the intent of the screen that asks for the rating.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {

    private final PendingIntent confirmation;

    public ReviewInfo(PendingIntent confirmation) {
        this.confirmation = confirmation;
    }

    public PendingIntent c() {
        return confirmation;
    }

    // True when there is nothing to ask, so no review screen is needed.
    public boolean h() {
        return confirmation == null;
    }
}
