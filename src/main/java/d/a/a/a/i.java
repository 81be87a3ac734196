package d.a.a.a;

import app.listeners.SkuDetailsListener;

// Reports an unavailable billing service to the listener
public final class i implements Runnable {

    public final SkuDetailsListener m;

    public i(SkuDetailsListener listener) {
        this.m = listener;
    }

    @Override
    public final void run()
    {
        // Always the t.m result, with null as the second argument.
        m.onSkuDetailsResponse(t.m, null);
    }


}
