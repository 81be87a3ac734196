package d.d.b.d.a.g;

// Stand-in for the Play Core task source: owns a task and completes it.
public class n<TResult> {

    public final r<TResult> a = new r<>();

    public void b(TResult result) {
        a.e(result);
    }
}
