package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * What a video player tells its owner: view and size changes, preparation, progress, the end
 * of playback, errors, state changes and the playback events it logs.
 */
public interface VideoPlayerListener {
  void onViewAttached(View view);

  void onSurfaceChanged(View view, int width, int height);

  void onVideoSizeChanged(int width, int height);

  void onPrepared();

  void onProgress(int currentPositionMs);

  void onPositionChanged(int position);

  void onComplete();

  void onPause();

  void onFrameCaptured(Bitmap bitmap);

  void onRelease();

  void onError(String cause, Constants.VideoError error);

  void onPlayerStateChanged(VideoPlayer$PlayerState playerState);

  void onPlayerStateLeft(VideoPlayer$PlayerState playerState);

  void onEventStarted(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction);

  void onEventPaused(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction);

  void onEventStopped(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction);

  void onEventBegin(VideoAnalytics.EventTriggerType eventTriggerType);

  void onEventEnd(VideoAnalytics.EventTriggerType eventTriggerType);

  void onEventCancel(VideoAnalytics.EventTriggerType eventTriggerType);

  void onViewsSwapped(View oldView, View newView);
}
