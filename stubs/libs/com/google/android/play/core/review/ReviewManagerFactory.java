// Stands in for Play Core's ReviewManagerFactory: without the Play Store the review flow finishes at once, showing nothing, as Play does when it declines to show one.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {}

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Task.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.forResult(null);
            }
        };
    }
}
