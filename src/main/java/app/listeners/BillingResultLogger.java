/*
 * Shared listener whose callback copies the result's b field into a local and does nothing else.
 */
package app.listeners;

public final class BillingResultLogger implements d.a.a.a.b_2 {
    public static final BillingResultLogger instance = new BillingResultLogger();

    public final void a(d.a.a.a.g_2 billingResult) {
        String debugMessage = billingResult.b;
    }
}
