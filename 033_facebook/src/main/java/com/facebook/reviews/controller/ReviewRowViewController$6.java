/*
 * Click listener for a row's secondary action view, which opens the overflow menu. It captures
 * what both possible menus need: the review and page id, the page name and curation surface for
 * editing, and the analytics tag for deleting. On click the controller shows the owner menu or the
 * report menu, depending on whether the logged-in user created the review.
 */
package com.facebook.reviews.controller;

import android.view.View;

import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;

class ReviewRowViewController$6 implements View.OnClickListener {
    final ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback;
    final String pageId;
    final String pageName;
    final CurationSurface curationSurface;
    final AnalyticsTag analyticsTag;
    final ReviewRowViewController controller;

    ReviewRowViewController$6(ReviewRowViewController reviewRowViewController, ReviewFragmentsInterfaces$ReviewWithFeedback reviewWithFeedback, String pageId, String pageName, CurationSurface curationSurface, AnalyticsTag analyticsTag) {
        this.controller = reviewRowViewController;
        this.reviewWithFeedback = reviewWithFeedback;
        this.pageId = pageId;
        this.pageName = pageName;
        this.curationSurface = curationSurface;
        this.analyticsTag = analyticsTag;
    }

    @Override
    public void onClick(View view) {
        ReviewRowViewController.access$1100(this.controller, view, this.reviewWithFeedback, this.pageId, this.pageName, this.curationSurface, this.analyticsTag);
    }
}
