// Stand-in for the Play billing library's abstract BillingClient.
package d.a.a.a;

public abstract class c_2 {
    // True once connected.
    public abstract boolean a();

    // Starts the connection; the listener hears the result on the main thread.
    public abstract void g(e_2 listener);
}
