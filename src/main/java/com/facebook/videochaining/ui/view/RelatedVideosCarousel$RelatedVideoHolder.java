package com.facebook.videochaining.ui.view;

import com.facebook.videochaining.ui.model.RelatedVideo;

/**
 * An item of the carousel waiting to be revealed: its index, its video, and the right-edge x of
 * the scroll view past which it counts as visible.
 */
class RelatedVideosCarousel$RelatedVideoHolder {
  final int index;
  final RelatedVideo relatedVideo;
  final int revealPosition;

  RelatedVideosCarousel$RelatedVideoHolder(int index, RelatedVideo relatedVideo, int revealPosition) {
    this.index = index;
    this.relatedVideo = relatedVideo;
    this.revealPosition = revealPosition;
  }
}
