package com.facebook.videochaining.ui.view;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.videochaining.ui.model.RelatedVideo;

/**
 * Told when the viewer taps a related video: the video, where it was shown, the tapped view, and
 * the video's position among the shown ones and their count.
 */
public interface RelatedVideosView$OnRelatedVideoClickListener {
  void onRelatedVideoClick(
      RelatedVideo relatedVideo,
      VideoAnalytics.VideoChainingSource source,
      View clickedView,
      int position,
      int count);
}
