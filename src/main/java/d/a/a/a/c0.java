package d.a.a.a;

// Reports an unavailable billing service to the listener
public final class c0 implements Runnable
{
    public final b_2 m;

    public c0(b_2 listener)
    {
        m = listener;
    }

    /**
     * Always the same t.m result.
     */
    @Override
    public final void run()
    {
        m.a(t.m);
    }
}
