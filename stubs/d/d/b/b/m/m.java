// Stand-in for the Play services task completion source: keeps the result or the exception the
// task finished with.
package d.d.b.b.m;

public final class m<TResult> {

    public boolean a;
    public TResult b;
    public Exception f;

    /**
     * Unlike the Play services TaskCompletionSource, which throws once its task is complete, a
     * repeated call here just overwrites the stored outcome.
     */
    public void c(TResult result) {
        this.b = result;
        this.a = true;
    }

    public void e(Exception exception) {
        this.f = exception;
        this.a = true;
    }
}
