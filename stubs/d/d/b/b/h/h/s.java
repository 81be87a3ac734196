// Stand-in for the Play billing library's immutable list type.
package d.d.b.b.h.h;

import java.util.AbstractList;

public abstract class s<E> extends AbstractList<E> {
    // An iterator with nothing to give.
    public static final h_2 n = new h_2(null, 0);

    @Override
    public q<E> iterator() {
        return new h_2<E>(this, size());
    }
}
