// Stand-in for the ad library's full-screen content callback; every event is empty unless
// overridden.
package d.d.b.b.a;

public class l {

    // The ad screen was closed.
    public void a() {
    }

    // The ad could not be shown.
    public void b(a adError) {
    }

    // The ad screen is showing.
    public void c() {
    }
}
