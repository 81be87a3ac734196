// Stand-in for the Play Core task: completes once, with a result, and then tells its on-complete
// listeners. Used on the main thread only.
package d.d.b.d.a.g;

import java.util.ArrayList;
import java.util.List;

public class r<TResult> {

    private boolean complete;
    private TResult result;
    private final List<a> listeners = new ArrayList<>();

    // Adds an on-complete listener; told at once when the task is already complete.
    public void a(a listener) {
        if (complete) {
            listener.a(this);
        } else {
            listeners.add(listener);
        }
    }

    public TResult b() {
        return result;
    }

    // Complete tasks are successful: the stand-in never fails one.
    public boolean c() {
        return complete;
    }

    // Completes the task with result and tells the waiting listeners.
    public void e(TResult result) {
        this.result = result;
        this.complete = true;
        for (a listener : listeners) {
            listener.a(this);
        }
        listeners.clear();
    }
}
