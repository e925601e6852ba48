package com.facebook.reviews.controller;

/**
 * How a page's reviews list is filtered and ordered: by star rating, newest first, or most helpful
 * first. The list is opened with the constant's name.
 */
public enum ReviewsListController$FilterType {
  STAR_RATING,
  MOST_RECENT,
  MOST_HELPFUL
}
