package com.facebook.reviews.list;

/**
 * Loads the next page of a reviews section, after the section's end cursor.
 */
public interface ReviewsListSectionFactory$ReviewsSectionLoader {

  void onLoadReviews(String endCursor, LoadMoreReviewsCallback callback);
}
