/*
 * Continues the in-app review once the review-info request finishes. It saves the result on
 * PlacePickerActivity. For a non-null ReviewInfo it obtains a flow task, either already complete
 * or tied to Play Core's dialog wrapper activity, and attaches ReviewFlowListener to it. Because
 * it reads activity.reviewManager, that property must be set before the request completes.
 */
package app.listeners;

import android.content.Intent;

import com.g_c.fakesnapmap.PlacePickerActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completion callback of the review-info request. Only a successful request with non-null
 * ReviewInfo leads to the review flow.
 */
public final class ReviewInfoListener implements d.d.b.d.a.g.a {
    public final PlacePickerActivity activity;

    public ReviewInfoListener(PlacePickerActivity placePickerActivity) {
        this.activity = placePickerActivity;
    }

    @Override
    public final void a(d.d.b.d.a.g.r request) {
        // When c() is false nothing is written, so activity.reviewInfo keeps whatever value it
        // had.
        if (request.c()) {
            ReviewInfo reviewInfo = (ReviewInfo) request.b();
            // Written before the null check, so a successful request with no ReviewInfo still
            // clears an earlier value.
            activity.reviewInfo = reviewInfo;
            if (reviewInfo != null) {
                d.d.b.d.a.e.f_2 manager = activity.reviewManager;
                // manager must be set by the time the request completes, or the
                // uninitialized-property exception is thrown.
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                    // Never reached, since the Intrinsics call always throws; the throw only ends
                    // the branch so that manager counts as non-null afterwards.
                    throw null;
                }
                d.d.b.d.a.g.r flowTask;
                // When h() is true, no activity is started and flowTask is completed at once with
                // null.
                if (reviewInfo.h()) {
                    flowTask = new d.d.b.d.a.g.r<>();
                    flowTask.e(null);
                } else {
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.c());
                    // The started activity gets the caller's current system UI visibility flags,
                    // read from the decor view at this moment.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    d.d.b.d.a.g.n taskSource = new d.d.b.d.a.g.n();
                    // The returned flowTask belongs to taskSource, which is also handed to the
                    // result receiver passed to the started activity.
                    intent.putExtra("result_receiver", new d.d.b.d.a.e.e_2(manager.b, taskSource));
                    activity.startActivity(intent);
                    flowTask = taskSource.a;
                }
                // ReviewFlowListener is attached in both branches.
                flowTask.a(new ReviewFlowListener(activity));
            }
        }
    }
}
