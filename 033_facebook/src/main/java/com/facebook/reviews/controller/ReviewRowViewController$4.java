/*
 * Click listener for a row's comment text. It passes the clicked view, the captured review and the
 * page id to the controller, which shows the feedback flyout when the review has feedback and does
 * nothing otherwise.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$4 implements View.OnClickListener {
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final ReviewRowViewController controller;

    ReviewRowViewController$4(ReviewRowViewController reviewRowViewController, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId) {
        this.controller = reviewRowViewController;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View view) {
        ReviewRowViewController.access$1000(this.controller, view, this.reviewWithFeedback, this.pageId);
    }
}
