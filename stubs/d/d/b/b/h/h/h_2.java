// Stand-in for the Play billing library's index iterator over its immutable list.
package d.d.b.b.h.h;

import java.util.NoSuchElementException;

public final class h_2<E> extends q<E> {
    public final s<E> a;
    public final int b;
    public int c;

    public h_2(s<E> list, int size) {
        a = list;
        b = size;
    }

    @Override
    public final boolean hasNext() {
        return c < b;
    }

    @Override
    public final E next() {
        if (c >= b) {
            throw new NoSuchElementException();
        }
        return a.get(c++);
    }
}
