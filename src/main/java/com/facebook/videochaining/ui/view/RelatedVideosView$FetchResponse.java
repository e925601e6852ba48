package com.facebook.videochaining.ui.view;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * The outcome of a related videos fetch: whether there are videos to show, and why not when
 * there are none.
 */
public class RelatedVideosView$FetchResponse {
  public final boolean succeeded;
  public final VideoAnalytics.VideoChainingFailureCause failureCause;

  public RelatedVideosView$FetchResponse(
      boolean succeeded,
      VideoAnalytics.VideoChainingFailureCause failureCause) {
    this.succeeded = succeeded;
    this.failureCause = failureCause;
  }
}
