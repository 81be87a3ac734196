package d.d.b.b.a;

// Stand-in for the listener the ad library's interstitial show takes; told once the ad screen is
// showing.
public interface q {
    void a();
}
