// Stand-in for the Play billing library's broadcast manager.
package d.a.a.a;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class z {
    public final Context a;
    public final y b;

    public z(Context context, h listener) {
        a = context;
        b = new y(listener);
    }

    // Registers the PURCHASES_UPDATED receiver.
    public final void a() {
        IntentFilter filter = new IntentFilter(y.b);
        if (Build.VERSION.SDK_INT >= 33) {
            a.registerReceiver(b, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            a.registerReceiver(b, filter);
        }
    }
}
