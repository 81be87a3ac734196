package d.d.b.d.a.g;

// Stand-in for the Play Core task's on-complete listener.
public interface a {
    void a(r task);
}
