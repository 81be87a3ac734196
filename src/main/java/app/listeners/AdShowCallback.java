/*
 * Gives callers a ready-made listener whose only callback ignores the event.
 */
package app.listeners;

/**
 * Listener passed when an interstitial ad is shown; nothing is done when the ad screen shows. It
 * holds no state, so one INSTANCE is reused.
 */
public final class AdShowCallback implements d.d.b.b.a.q {

    public static final AdShowCallback INSTANCE = new AdShowCallback();

    @Override
    public final void a() {
    }
}
