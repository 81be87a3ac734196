// Stand-in for the Play services pending result's status listener.
package d.d.b.b.e.l;

public interface t {
    void a(s status);
}
