package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Implements every VideoPlayerListener callback as an empty body, so a subclass overrides only the
 * events it needs. A method added to the interface needs a matching no-op here, or this class
 * stops compiling.
 */
public class AbstractVideoPlayerListener implements VideoPlayerListener {
  @Override
  public void onViewAttached(View view) {
  }

  @Override
  public void onSurfaceChanged(View view, int width, int height) {
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
  }

  @Override
  public void onPrepared() {
  }

  @Override
  public void onProgress(int currentPositionMs) {
  }

  @Override
  public void onPositionChanged(int position) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onFrameCaptured(Bitmap bitmap) {
  }

  @Override
  public void onRelease() {
  }

  @Override
  public void onError(String cause, Constants.VideoError error) {
  }

  @Override
  public void onPlayerStateChanged(VideoPlayer$PlayerState playerState) {
  }

  @Override
  public void onPlayerStateLeft(VideoPlayer$PlayerState playerState) {
  }

  /**
   * The onEventStarted, onEventPaused and onEventStopped callbacks also carry whether a user
   * action caused the change. The onEventBegin, onEventEnd and onEventCancel callbacks carry only
   * the trigger type.
   */
  @Override
  public void onEventStarted(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean isUserAction) {
  }

  @Override
  public void onEventPaused(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean isUserAction) {
  }

  @Override
  public void onEventStopped(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean isUserAction) {
  }

  @Override
  public void onEventBegin(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onEventEnd(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onEventCancel(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onViewsSwapped(View oldView, View newView) {
  }
}
