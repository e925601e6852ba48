package com.facebook.feed.fragment;

import com.facebook.composer.protocol.PostReviewParams;
import com.facebook.composer.publish.ComposerPublishServiceHelper;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * Callable that posts a review with the given parameters when it is called. It returns the
 * service's future of the operation result.
 */
class NewsFeedFragment$21 implements Callable {
    final PostReviewParams params;
    final NewsFeedFragment fragment;

    NewsFeedFragment$21(NewsFeedFragment newsFeedFragment, PostReviewParams postReviewParams) {
        this.fragment = newsFeedFragment;
        this.params = postReviewParams;
    }

    @Override
    public Object call() {
        // The review is posted only when call runs, not when the object is built.
        return publishReview();
    }

    public ListenableFuture<OperationResult> publishReview() {
        // The helper is fetched from the fragment's composerPublishServiceHelper on each post.
        return ((ComposerPublishServiceHelper) this.fragment.composerPublishServiceHelper.get()).postReview(this.params);
    }
}
