/*
 * Keeps the like handler and the review given when the row was bound, and on each tap passes that
 * same review to toggleLike. Since the review is fixed at construction, a row showing another
 * review needs a new listener.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.reviews.handler.LikeReviewClickHandler;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

/**
 * Like text click. It toggles the viewer's like on the review captured when the listener was set.
 */
class ReviewRowViewController$3 implements View.OnClickListener {
    final LikeReviewClickHandler likeReviewClickHandler;
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final ReviewRowViewController controller;

    ReviewRowViewController$3(ReviewRowViewController reviewRowViewController, LikeReviewClickHandler likeReviewClickHandler, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback) {
        this.controller = reviewRowViewController;
        this.likeReviewClickHandler = likeReviewClickHandler;
        this.reviewWithFeedback = reviewWithFeedback;
    }

    @Override
    public void onClick(View view) {
        this.likeReviewClickHandler.toggleLike(this.reviewWithFeedback);
    }
}
