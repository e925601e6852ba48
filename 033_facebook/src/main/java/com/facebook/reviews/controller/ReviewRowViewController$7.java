/*
 * Click listener for a review's main content. It passes the clicked view's context, the review and
 * the page id to the controller. The controller opens the review's story permalink, or, when the
 * story or its id is missing, files a soft error report and opens nothing.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$7 implements View.OnClickListener {
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final ReviewRowViewController controller;

    ReviewRowViewController$7(ReviewRowViewController reviewRowViewController, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId) {
        this.controller = reviewRowViewController;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View view) {
        ReviewRowViewController.access$1300(this.controller, view.getContext(), this.reviewWithFeedback, this.pageId);
    }
}
