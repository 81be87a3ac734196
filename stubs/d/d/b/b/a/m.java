// Stand-in for the ad library's load error. Stand-in loads do not fail, so nothing here makes one.
package d.d.b.b.a;

public final class m extends a {

    public m(int code, String message) {
        super(code, message);
    }
}
