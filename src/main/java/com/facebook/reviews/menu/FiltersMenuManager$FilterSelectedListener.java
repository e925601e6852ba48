package com.facebook.reviews.menu;

import com.facebook.reviews.controller.ReviewsListController$FilterType;

public interface FiltersMenuManager$FilterSelectedListener {

  /**
   * Called when a filter of the filters menu is picked, with that filter; true when the list now
   * shows it.
   */
  boolean applyFilter(ReviewsListController$FilterType filterType);
}
