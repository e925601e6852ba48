package com.facebook.videochaining.ui.view;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.videochaining.ui.model.RelatedVideo;

/**
 * The click listener of one related video's view: passes the tap on to the related video click
 * listener with the video, its source, its preview image, its position and the count.
 */
public class RelatedVideosView$OnRelatedVideoClickForwarder implements View.OnClickListener {
  private final RelatedVideosView$OnRelatedVideoClickListener listener;
  private final RelatedVideo relatedVideo;
  private final VideoAnalytics.VideoChainingSource source;
  private final View previewImage;
  private final int position;
  private final int count;

  public RelatedVideosView$OnRelatedVideoClickForwarder(
      RelatedVideosView$OnRelatedVideoClickListener listener,
      RelatedVideo relatedVideo,
      VideoAnalytics.VideoChainingSource source,
      View previewImage,
      int position,
      int count) {
    this.listener = listener;
    this.relatedVideo = relatedVideo;
    this.source = source;
    this.previewImage = previewImage;
    this.position = position;
    this.count = count;
  }

  @Override
  public void onClick(View view) {
    listener.onRelatedVideoClick(relatedVideo, source, previewImage, position, count);
  }
}
