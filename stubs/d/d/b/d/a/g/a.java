// Stand-in for the Play Core task's on-complete listener.
package d.d.b.d.a.g;

public interface a {
    void a(r task);
}
