/*
 * Click listener shared by a row's like and comment icons. It passes the clicked view, the review
 * and the page id to the controller's refresh variant of the feedback flyout, which also shows
 * nothing when the review has no feedback.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$5 implements View.OnClickListener {
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final ReviewRowViewController controller;

    ReviewRowViewController$5(ReviewRowViewController reviewRowViewController, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId) {
        this.controller = reviewRowViewController;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View view) {
        ReviewRowViewController.access$1400(this.controller, view, this.reviewWithFeedback, this.pageId);
    }
}
