// Stand-in for the Play billing library's read-only iterator type.
package d.d.b.b.h.h;

import java.util.Iterator;

public abstract class q<E> implements Iterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
