// Stand-in for the Play services bridge from a pending result to a task: on success the task
// source gets the converted result, on failure the exception made from the status.
package d.d.b.b.e.m;

import com.google.android.gms.common.api.internal.BasePendingResult;

import d.d.b.b.e.l.s;
import d.d.b.b.e.l.t;
import d.d.b.b.m.m;

public final class h0 implements t {

    private final BasePendingResult result;
    private final m<Object> taskSource;
    private final i0 converter;
    private final g0 statusConverter;

    public h0(BasePendingResult result, m<Object> taskSource, i0 converter, g0 statusConverter) {
        this.result = result;
        this.taskSource = taskSource;
        this.converter = converter;
        this.statusConverter = statusConverter;
    }

    @Override
    public void a(s status) {
        if (status.a) {
            taskSource.c(converter.a(result));
        } else {
            taskSource.e(statusConverter.a(status));
        }
    }
}
