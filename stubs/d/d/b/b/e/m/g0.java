// Stand-in for the Play services status-to-exception converter.
package d.d.b.b.e.m;

import d.d.b.b.e.l.s;

public interface g0 {
    Exception a(s status);
}
