package d.a.a.a;

// Passes a billing result to the listener held by the broadcast manager
public final class n implements Runnable
{
    public final d_2 m;
    public final g_2 n;

    public n(d_2 billingClient, g_2 billingResult)
    {
        this.m = billingClient;
        this.n = billingResult;
    }

    @Override
    public final void run()
    {
        // With no listener set the result is only logged, never thrown; the second argument is
        // always null.
        if (m.d_4.b.a != null)
        {
            m.d_4.b.a.a(n, null);
        }
        else
        {
            d.d.b.b.h.h.i.f("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }
}
