package d.d.b.b.e.m;

import com.google.android.gms.common.api.internal.BasePendingResult;

// Stand-in for the Play services result converter of calls without a value (Void tasks): a
// finished call converts to null.
public final class i0 {

    public Object a(BasePendingResult result) {
        return null;
    }
}
