/*
 * Provides one shared instance of a listener whose callback ignores the argument it receives.
 */
package app.listeners;

public final class AdEventNoOpListener implements d.d.b.b.a.d0.c_2 {
    public static final AdEventNoOpListener instance = new AdEventNoOpListener();

    @Override
    public final void a(d.d.b.b.a.d0.b_2 it) {
    }
}
