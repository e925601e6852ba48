package com.facebook.reviews.adapter;

import android.view.View;

/**
 * The last row of a reviews list section, which acts when tapped.
 */
public interface ReviewsListBaseFooter {
  ReviewsListViewTypes getViewType();

  void handleClick(View view);
}
