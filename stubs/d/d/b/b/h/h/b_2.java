// Stand-in for the Play billing library's array-backed immutable list.
package d.d.b.b.h.h;

public final class b_2<E> extends s<E> {
    // The empty list.
    public static final b_2 o = new b_2(new Object[0], 0);

    public final Object[] a;
    public final int b;

    public b_2(Object[] items, int size) {
        a = items;
        b = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final E get(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + b);
        }
        return (E) a[index];
    }

    @Override
    public final int size() {
        return b;
    }
}
