// Stand-in for the Play services status: whether a call succeeded, and why not.
package d.d.b.b.e.l;

public final class s {
    public final boolean a;
    public final String b;

    public s(boolean success, String message) {
        this.a = success;
        this.b = message;
    }
}
