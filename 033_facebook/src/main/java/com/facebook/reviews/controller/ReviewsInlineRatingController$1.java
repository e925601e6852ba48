/*
 * Rating bar listener for the inline rating prompt. Only a final selection matters: a selected
 * rating launches a new review composer with that rating for the captured page id, page name and
 * curation surface. The composer is started from the rating view's own context.
 */
package com.facebook.reviews.controller;

import com.facebook.analytics.CurationSurface;
import com.facebook.reviews.ui.ReviewsInlineRatingView;
import com.facebook.widget.ratingbar.BetterRatingBar;

class ReviewsInlineRatingController$1 implements BetterRatingBar.RatingChangedListener {
    final String pageId;
    final String pageName;
    final CurationSurface curationSurface;
    final ReviewsInlineRatingView ratingView;
    final ReviewsInlineRatingController controller;

    ReviewsInlineRatingController$1(ReviewsInlineRatingController reviewsInlineRatingController, ReviewsInlineRatingView reviewsInlineRatingView, String pageId, String pageName, CurationSurface curationSurface) {
        this.controller = reviewsInlineRatingController;
        this.ratingView = reviewsInlineRatingView;
        this.pageId = pageId;
        this.pageName = pageName;
        this.curationSurface = curationSurface;
    }

    /**
     * Changes reported here have no effect; nothing happens until a rating is selected.
     */
    @Override
    public void onRatingChanged(int previousRating, int rating) {
    }

    @Override
    public void onRatingSelected(int rating) {
        this.controller.launchRatingComposer(this.ratingView.getContext(), rating, this.pageId, this.pageName, this.curationSurface);
    }
}
