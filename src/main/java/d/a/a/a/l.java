package d.a.a.a;

import app.listeners.PurchaseCheckListener;

// Reports an unavailable billing service to the listener
public final class l implements Runnable
{
    public final PurchaseCheckListener m;

    public l(PurchaseCheckListener listener) {
        this.m = listener;
    }

    @Override
    public final void run()
    {
        // Always the t.m result together with the fixed value b_2.o.
        m.checkPurchases(t.m, d.d.b.b.h.h.b_2.o);
    }
}
