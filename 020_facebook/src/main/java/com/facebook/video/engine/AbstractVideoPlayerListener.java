/*
 * Listener base whose every callback is empty, so a subclass overrides only the player events it
 * cares about and gets no-ops for the rest. Nothing is stored and no callback returns a value, so
 * calling any of them, in any order, has no effect here.
 */
package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Not abstract, so it can also be created directly as a listener that ignores every event.
 */
public class AbstractVideoPlayerListener implements VideoPlayerListener {
  @Override
  public void onPlayerStateEntered(VideoPlayer$PlayerState playerState) {
  }

  @Override
  public void onPlayerStateExited(VideoPlayer$PlayerState playerState) {
  }

  @Override
  public void onVideoViewReleased(View videoView) {
  }

  @Override
  public void onVideoViewChanged(View oldView, View newView) {
  }

  @Override
  public void onError(String cause, Constants.VideoError error) {
  }

  /**
   * The onPauseRequested and onStopRequested callbacks also carry whether a user action caused the
   * request, onPlayRequested whether loading started for it. The onPlaybackPaused,
   * onPlaybackStopped and onPlaybackStarted callbacks carry only the trigger type.
   */
  @Override
  public void onPauseRequested(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean isUserAction) {
  }

  @Override
  public void onStopRequested(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean isUserAction) {
  }

  @Override
  public void onPlayRequested(
      VideoAnalytics.EventTriggerType eventTriggerType,
      boolean loadStarted) {
  }

  @Override
  public void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType) {
  }

  @Override
  public void onPrepared() {
  }

  @Override
  public void onVideoStalled() {
  }

  @Override
  public void onVideoStarted() {
  }

  @Override
  public void onVideoReleased() {
  }

  /**
   * positionMs is a playback position in milliseconds; it is ignored here, as is the one passed to
   * onVideoCompleted.
   */
  @Override
  public void onVideoPositionChanged(int positionMs) {
  }

  @Override
  public void onVideoCompleted(int positionMs) {
  }

  /**
   * Carries the view along with its new width and height, while onVideoSizeUpdated carries only
   * the two dimensions.
   */
  @Override
  public void onVideoSizeChanged(View videoView, int width, int height) {
  }

  @Override
  public void onVideoSizeUpdated(int width, int height) {
  }

  @Override
  public void onVideoThumbnailReady(Bitmap bitmap) {
  }
}
