package com.facebook.videochaining.ui.view;

/**
 * How much of the related videos shows: nothing, the carousel's title bar only (a clue that
 * there are related videos), or the whole carousel.
 */
public enum RelatedVideosView$State {
  HIDDEN,
  CAROUSEL_CLUE_VISIBLE,
  CAROUSEL_FULLY_VISIBLE
}
