/*
 * Runs once the carousel is laid out and judged visible. It unhooks itself, records the scroll
 * view's width, builds the reveal holders, then reveals every item already within the right edge.
 */
package com.facebook.videochaining.ui.view;

import android.view.ViewTreeObserver;

class RelatedVideosCarousel$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final RelatedVideosCarousel carousel;

  RelatedVideosCarousel$1(RelatedVideosCarousel relatedVideosCarousel) {
    this.carousel = relatedVideosCarousel;
  }

  @Override
  public void onGlobalLayout() {
    // While the carousel is not visible the listener stays registered, so this check repeats on
    // later layout passes.
    if (this.carousel.isCarouselVisible()) {
      this.carousel.removeLayoutListener();
      this.carousel.scrollViewWidth = this.carousel.scrollView.getWidth();
      this.carousel.buildHolders();
      RelatedVideosCarousel.revealItemsOf(this.carousel,
          this.carousel.scrollView.getScrollX() + this.carousel.scrollViewWidth);
    }
  }
}
