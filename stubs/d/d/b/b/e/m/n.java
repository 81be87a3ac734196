// Stand-in for the Play services default status-to-exception converter: an exception with the
// status message.
package d.d.b.b.e.m;

import d.d.b.b.e.l.s;

public final class n {

    public static final g0 a = new g0() {
        @Override
        public Exception a(s status) {
            return new Exception(status.b);
        }
    };
}
