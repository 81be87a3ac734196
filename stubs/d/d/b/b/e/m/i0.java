// Stand-in for the Play services result converter of calls without a value (Void tasks): a
// finished call converts to null.
package d.d.b.b.e.m;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class i0 {

    public Object a(BasePendingResult result) {
        return null;
    }
}
