/*
 * Scroll hook on the carousel's scroll view: it reveals pending items as the right edge moves
 * forward, then passes each scroll event on to any outside listener.
 */
package com.facebook.videochaining.ui.view;

import com.facebook.widget.CustomHorizontalScrollView;

class RelatedVideosCarousel$3 implements CustomHorizontalScrollView.OnScrollListener {
  final RelatedVideosCarousel carousel;

  RelatedVideosCarousel$3(RelatedVideosCarousel relatedVideosCarousel) {
    this.carousel = relatedVideosCarousel;
  }

  @Override
  public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    // Holders exist only after the first visible layout pass has built them.
    if (this.carousel.pendingHolders != null) {
      int edgePosition = this.carousel.scrollViewWidth + left;
      // lastScrollPosition holds the next unrevealed threshold, so short or leftward scrolls skip
      // the queue; e.g. left 300 and width 720 give an edge of 1020.
      if (edgePosition > this.carousel.lastScrollPosition) {
        RelatedVideosCarousel.revealItemsOf(this.carousel, edgePosition);
      }
    }
    if (this.carousel.scrollListener.isPresent()) {
      this.carousel.scrollListener.get()
          .onScrollChanged(left, top, oldLeft, oldTop);
    }
  }
}
