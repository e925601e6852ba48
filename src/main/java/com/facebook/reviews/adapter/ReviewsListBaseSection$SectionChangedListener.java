package com.facebook.reviews.adapter;

/**
 * Told when the rows of a reviews list section changed, so the list can redraw them.
 */
public interface ReviewsListBaseSection$SectionChangedListener {
  void onSectionChanged();
}
