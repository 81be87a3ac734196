package d.d.b.b.a.d0;

// Stand-in for the ad library's initialization listener.
public interface c_2 {
    void a(b_2 status);
}
