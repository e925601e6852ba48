/*
 * Adapts the carousel's visible-item callback to RelatedVideosView, passing the index and video on
 * to its static notifyVideoVisible helper.
 */
package com.facebook.videochaining.ui.view;

import com.facebook.videochaining.ui.model.RelatedVideo;

class RelatedVideosView$1 implements RelatedVideosCarousel$OnRelatedVideoVisibleListener {
  final RelatedVideosView view;

  RelatedVideosView$1(RelatedVideosView relatedVideosView) {
    this.view = relatedVideosView;
  }

  @Override
  public void onRelatedVideoVisible(int index, RelatedVideo relatedVideo) {
    RelatedVideosView.notifyVideoVisible(this.view, index, relatedVideo);
  }
}
