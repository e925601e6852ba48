/*
 * Callback given to one row's like handler. When a like update finishes, the row is redrawn from
 * the review object the handler passes back. Success and failure take the same path, so on failure
 * the row shows whatever state the handler reports, and the like text listener is rebuilt around
 * that object.
 */
package com.facebook.reviews.controller;

import com.facebook.reviews.handler.LikeReviewClickHandler$ReviewLikeUpdateListener;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.ui.ReviewRowView;

class ReviewRowViewController$2 implements LikeReviewClickHandler$ReviewLikeUpdateListener {
    final ReviewRowView reviewRowView;
    final String pageId;
    final ReviewRowViewController controller;

    ReviewRowViewController$2(ReviewRowViewController reviewRowViewController, ReviewRowView reviewRowView, String pageId) {
        this.controller = reviewRowViewController;
        this.reviewRowView = reviewRowView;
        this.pageId = pageId;
    }

    @Override
    public void onReviewUpdated(ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
        this.controller.refreshReview(this.reviewRowView, reviewWithFeedback, this.pageId);
    }

    @Override
    public void onReviewUpdateFailed(ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
        this.controller.refreshReview(this.reviewRowView, reviewWithFeedback, this.pageId);
    }
}
