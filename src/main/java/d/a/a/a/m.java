package d.a.a.a;

import java.util.concurrent.Future;

// Cancels a billing task that runs too long and then runs the timeout action
public final class m implements Runnable
{
    public final Future m;
    public final Runnable n;

    public m(Future future, Runnable timeoutAction)
    {
        this.m = future;
        this.n = timeoutAction;
    }

    @Override
    public final void run()
    {
        // A finished or already cancelled task is left alone; cancel(true) also interrupts a
        // running one.
        if (!this.m.isDone() && !this.m.isCancelled()) {
            this.m.cancel(true);
            d.d.b.b.h.h.i.f("BillingClient", "Async task is taking too long, cancel it!");
            // The timeout action is optional; null means cancel only.
            if (this.n != null) {
                this.n.run();
            }

        }
    }
}
