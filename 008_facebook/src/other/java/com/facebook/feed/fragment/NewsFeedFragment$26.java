/*
 * Post-review callback bound to the fragment. Both onPostSuccess and onPostFailure have empty
 * bodies, so a review post's outcome leaves the feed and fragment state untouched.
 */
package com.facebook.feed.fragment;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.reviews.util.intent.ReviewComposerLauncherAndHandler;

class NewsFeedFragment$26 extends ReviewComposerLauncherAndHandler.PostReviewCallbackBase {
    final NewsFeedFragment fragment;

    NewsFeedFragment$26(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onPostSuccess(OperationResult operationResult) {
    }

    public final void onPostFailure() {
    }
}
