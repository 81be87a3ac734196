// Stand-in for the Play billing library's billing client state listener.
package d.a.a.a;

public interface e_2 {
    // Setup finished.
    void a(g_2 billingResult);

    // Service disconnected.
    void b();
}
