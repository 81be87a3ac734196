// Stand-in for the Play Core review result receiver: whatever the review screen answers, the
// review flow is over, so the source's task completes with null.
package d.d.b.d.a.e;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import d.d.b.d.a.g.n;

public final class e_2 extends ResultReceiver {

    private final n source;

    public e_2(Handler handler, n source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.b(null);
    }
}
