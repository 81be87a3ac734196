// Stand-in for the Play billing library's BillingClient implementation.
// It binds to no real service: g() connects it to the in-process PlayBillingStandIn.
package d.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PlayBillingStandIn;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d_2 extends c_2 {
    // Feature flags, set on connection.
    public boolean h;  // subscriptions
    public boolean j;  // extra params for buy intents
    public boolean k;  // API 9 buy intents
    public boolean m;  // offer tokens
    public boolean n;  // API 15 buy intents (SKU package name)
    public boolean o;  // multi-item purchases
    public boolean p;  // ProductDetails purchases
    public boolean q;  // pending purchases enabled
    public boolean r;  // alternative billing enabled

    public final String b;
    public final Handler c;
    public final z d_4;
    public final Context e;
    public volatile d.d.b.b.h.h.l f;
    public ExecutorService s;

    public d_2(Context context, h purchasesUpdatedListener) {
        e = context.getApplicationContext();
        b = "4.0.0";
        c = new Handler(Looper.getMainLooper());
        d_4 = new z(e, purchasesUpdatedListener);
    }

    @Override
    public final boolean a() {
        return f != null;
    }

    public final Handler b() {
        return c;
    }

    // Reports a result to the purchases-updated listener on the main thread.
    public final void c(g_2 billingResult) {
        c.post(new n(this, billingResult));
    }

    // The result to report when f() could not start a task.
    public final g_2 d() {
        return a() ? t.j : t.l;
    }

    // Runs the task on the pool and cancels it (then runs onTimeout) shortly before timeoutMs.
    public final Future f(Callable callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        try {
            if (s == null) {
                s = Executors.newFixedThreadPool(d.d.b.b.h.h.i.a);
            }
            Future future = s.submit(callable);
            handler.postDelayed(new m(future, onTimeout), (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception ex) {
            d.d.b.b.h.h.i.g("BillingClient", "Could not start the billing task.", ex);
            return null;
        }
    }

    @Override
    public final void g(final e_2 listener) {
        if (!a()) {
            f = new PlayBillingStandIn(e);
            d_4.a();
            h = true;
            j = true;
            k = true;
            m = true;
            n = true;
            o = true;
            p = false;
            q = true;
            r = false;
        }
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.a(t.k);
            }
        });
    }
}
