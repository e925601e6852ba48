package com.facebook.videochaining.ui.view;

import android.os.AsyncTask;

/**
 * Reveals one item: hands its holder on from the background and tells the visible listener on
 * the UI thread.
 */
class RelatedVideosCarousel$2
    extends AsyncTask<RelatedVideosCarousel$RelatedVideoHolder, Void, RelatedVideosCarousel$RelatedVideoHolder> {
  final RelatedVideosCarousel carousel;

  RelatedVideosCarousel$2(RelatedVideosCarousel relatedVideosCarousel) {
    this.carousel = relatedVideosCarousel;
  }

  @Override
  protected RelatedVideosCarousel$RelatedVideoHolder doInBackground(
      RelatedVideosCarousel$RelatedVideoHolder... holders) {
    return holders.length == 0 ? null : holders[0];
  }

  @Override
  protected void onPostExecute(RelatedVideosCarousel$RelatedVideoHolder holder) {
    if (holder != null && this.carousel.visibleListener.isPresent()) {
      this.carousel.visibleListener.get().onRelatedVideoVisible(holder.index, holder.relatedVideo);
    }
  }
}
