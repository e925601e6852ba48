/*
 * Forwards the outcome of a background video duration lookup to the VideoLengthChecker. A
 * successful duration goes back to the checker together with the tag and follow-up function stored
 * at construction.
 */
package com.facebook.orca.compose;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.base.Function;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Checks the extracted video duration and reports a failure to read the video metadata.
 */
class VideoLengthCheckCallback implements FutureCallback<Long> {

  final VideoLengthChecker checker;
  final AnalyticsTag tag;
  final Function function;

  VideoLengthCheckCallback(VideoLengthChecker checker, AnalyticsTag tag, Function function) {
    this.checker = checker;
    this.tag = tag;
    this.function = function;
  }

  @Override
  public void onSuccess(Long duration) {
    checker.onVideoLengthRetrieved(duration, tag, function);
  }

  @Override
  public void onFailure(Throwable t) {
    // On failure the error is only soft-reported with the throwable, so no dialog appears and the
    // stored function is never run.
    checker.errorReporter.softReport("video_length_retreval_category", "Failed to get meta data for video", t);
  }
}
