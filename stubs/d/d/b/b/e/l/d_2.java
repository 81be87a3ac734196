// Stand-in for the Play services API base: owns the API client.
package d.d.b.b.e.l;

import android.content.Context;

public class d_2 {

    public final e_2 h;

    public d_2(Context context) {
        this.h = new e_2(context);
    }
}
