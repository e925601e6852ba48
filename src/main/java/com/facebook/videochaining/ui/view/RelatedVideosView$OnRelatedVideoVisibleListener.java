package com.facebook.videochaining.ui.view;

import com.facebook.videochaining.ui.model.RelatedVideo;

/**
 * Told when a related video comes into view: the video, its position among the shown ones and
 * their count.
 */
public interface RelatedVideosView$OnRelatedVideoVisibleListener {
  void onRelatedVideoVisible(RelatedVideo relatedVideo, int position, int count);
}
