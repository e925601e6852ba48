package com.facebook.reviews.adapter;

/**
 * The kinds of row of a reviews list: section headers (or none), the overall star rating, the
 * viewer's inline rating, a review, and the footer that loads more reviews or shows that it is
 * loading.
 */
public enum ReviewsListViewTypes {
  NO_HEADER,
  DEFAULT_HEADER,
  OVERALL_STAR_RATING,
  INLINE_RATING,
  REVIEW,
  SEE_MORE,
  LOADING_MORE
}
