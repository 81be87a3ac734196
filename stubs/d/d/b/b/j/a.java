// Stand-in for the maps SDK's camera update: holds the wrapped camera position that the map
// renderer stand-in moves to.
package d.d.b.b.j;

import app.wrapper.ObjectWrapper;

public final class a {
    public final ObjectWrapper a;

    public a(ObjectWrapper wrapper) {
        this.a = wrapper;
    }
}
