// Stand-in for the Play services API client: holds the context and runs calls on the spot, on the
// caller's thread.
package d.d.b.b.e.l;

import android.content.Context;

import com.google.android.gms.common.api.internal.BasePendingResult;

import d.d.b.b.h.e.e0;

public final class e_2 {

    public final Context b;

    public e_2(Context context) {
        this.b = context;
    }

    // Runs call; the call is its own pending result.
    public BasePendingResult a(e0 call) {
        call.c();
        return call;
    }
}
