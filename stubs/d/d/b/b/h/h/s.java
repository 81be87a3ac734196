// Stand-in for the Play billing library's immutable list type.
package d.d.b.b.h.h;

import java.util.AbstractList;

public abstract class s<E> extends AbstractList<E> {
    @Override
    public q<E> iterator() {
        return new h_2<E>(this, size());
    }
}
