// Stand-in for the listener the ad library's interstitial show takes; told once the ad screen is
// showing.
package d.d.b.b.a;

public interface q {
    void a();
}
