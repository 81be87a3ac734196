package d.d.b.b.e.l;

// Stand-in for the Play services pending result's status listener.
public interface t {
    void a(s status);
}
