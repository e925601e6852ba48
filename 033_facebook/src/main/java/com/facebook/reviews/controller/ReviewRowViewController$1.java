/*
 * Click listener that opens a review creator's profile. It holds the controller, the review and
 * the page id captured when the row was bound, and it hands the clicked view's context to the
 * controller's profile opener.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$1 implements View.OnClickListener {
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final ReviewRowViewController controller;

    ReviewRowViewController$1(ReviewRowViewController reviewRowViewController, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId) {
        this.controller = reviewRowViewController;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
    }

    @Override
    public void onClick(View view) {
        // The profile opens from the context of the screen that hosts the row.
        ReviewRowViewController.access$700(this.controller, view.getContext(), this.reviewWithFeedback, this.pageId);
    }
}
