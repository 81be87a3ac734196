// Stand-in for the Play billing library's map type (used for response code -> enum lookup).
package d.d.b.b.h.h;

import java.util.HashMap;

public final class u extends HashMap<Integer, a> {
}
