// Stand-in for the Play Core task source: owns a task and completes it.
package d.d.b.d.a.g;

public class n<TResult> {

    public final r<TResult> a = new r<>();

    public void b(TResult result) {
        a.e(result);
    }
}
