package d.a.a.a;

import app.listeners.BillingResultLogger;

// Reports an unavailable billing service to the listener
public final class c0 implements Runnable
{
    public final b_2 m;

    public c0(b_2 listener)
    {
        m = listener;
    }

    /**
     * Always the same t.m result; the listener must be a BillingResultLogger or the cast throws.
     */
    @Override
    public final void run()
    {
        ((BillingResultLogger) m).a(t.m);
    }
}
