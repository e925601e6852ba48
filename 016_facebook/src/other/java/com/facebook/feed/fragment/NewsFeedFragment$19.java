/*
 * Callable that posts a page review with the parameters captured at construction. call returns the
 * future from publishReview, which gets the composer publish helper from the fragment's provider
 * at call time and asks it to post the review.
 */
package com.facebook.feed.fragment;

import com.facebook.composer.protocol.PostReviewParams;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class NewsFeedFragment$19 implements Callable {
    final NewsFeedFragment fragment;
    final PostReviewParams params;

    NewsFeedFragment$19(NewsFeedFragment newsFeedFragment, PostReviewParams postReviewParams) {
        this.fragment = newsFeedFragment;
        this.params = postReviewParams;
    }

    @Override
    public Object call() {
        return publishReview();
    }

    public ListenableFuture<OperationResult> publishReview() {
        // The helper is obtained on each call rather than stored, and the future is returned
        // without waiting for its result.
        return ((ComposerPublishServiceHelper) this.fragment.composerPublishServiceHelper.get()).postReview(this.params);
    }
}
