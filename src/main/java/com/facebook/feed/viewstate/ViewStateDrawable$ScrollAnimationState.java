package com.facebook.feed.viewstate;

/**
 * Whether the view state strip is scrolling, and which way.
 */
enum ViewStateDrawable$ScrollAnimationState {
  REST,
  SCROLL_UP,
  SCROLL_DOWN
}
