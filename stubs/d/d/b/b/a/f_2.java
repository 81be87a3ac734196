// Stand-in for the ad library's ad request and its builder. The stand-in serves no targeted ads,
// so a request carries nothing.
package d.d.b.b.a;

public final class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
