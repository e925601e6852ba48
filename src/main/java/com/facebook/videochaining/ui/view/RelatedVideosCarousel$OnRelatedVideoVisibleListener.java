package com.facebook.videochaining.ui.view;

import com.facebook.videochaining.ui.model.RelatedVideo;

/**
 * Told when an item of the carousel comes into view (is revealed), with its index among the
 * carousel's children and its video.
 */
public interface RelatedVideosCarousel$OnRelatedVideoVisibleListener {
  void onRelatedVideoVisible(int index, RelatedVideo relatedVideo);
}
