package com.raldafen.playmediaplayer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Result of the review request MainActivity makes: on success the review flow is launched with
 * the ReviewInfo received; a failed request changes nothing.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final MainActivity activity;

    public ReviewRequestListener(ReviewManager manager, MainActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            this.manager.launchReviewFlow(this.activity, task.getResult());
        }
    }
}
