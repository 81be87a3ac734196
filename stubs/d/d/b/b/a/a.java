// Stand-in for the ad library's ad error: a code and a message.
package d.d.b.b.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
