// Stand-in for the ad library's initialization listener.
package d.d.b.b.a.d0;

public interface c_2 {
    void a(b_2 status);
}
