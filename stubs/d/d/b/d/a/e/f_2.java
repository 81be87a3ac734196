// Stand-in for the Play Core review manager. No store is asked: a review flow request completes on
// the main thread with a ReviewInfo whose confirmation intent opens the stand-in review screen.
package d.d.b.d.a.e;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import d.d.b.d.a.g.n;
import d.d.b.d.a.g.r;

public final class f_2 {

    private final Context context;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(Context context) {
        this.context = context;
    }

    public r<ReviewInfo> requestReviewFlow() {
        Intent confirmation = new Intent(context, PlayCoreDialogWrapperActivity.class);
        final ReviewInfo info = new ReviewInfo(
                PendingIntent.getActivity(context, 0, confirmation, PendingIntent.FLAG_IMMUTABLE));
        final n<ReviewInfo> source = new n<>();
        b.post(new Runnable() {
            @Override
            public void run() {
                source.b(info);
            }
        });
        return source.a;
    }
}
