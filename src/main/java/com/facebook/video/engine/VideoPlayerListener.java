package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * What a video player tells its owner: player state changes, its video view, requests to play,
 * pause or stop and what became of them, preparation, stalls, position, sizes, completion,
 * release, errors and the thumbnail of a paused frame.
 */
public interface VideoPlayerListener {
  void onPlayerStateEntered(VideoPlayer$PlayerState playerState);

  void onPlayerStateExited(VideoPlayer$PlayerState playerState);

  /** The player let go of this view. */
  void onVideoViewReleased(View videoView);

  void onVideoViewChanged(View oldView, View newView);

  void onError(String cause, Constants.VideoError error);

  void onPauseRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction);

  void onStopRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean isUserAction);

  /**
   * A play request was handled: loadStarted tells whether the player goes on loading the video for
   * it (false for a refused request of a player that is not the active one).
   */
  void onPlayRequested(VideoAnalytics.EventTriggerType eventTriggerType, boolean loadStarted);

  void onPlaybackPaused(VideoAnalytics.EventTriggerType eventTriggerType);

  void onPlaybackStopped(VideoAnalytics.EventTriggerType eventTriggerType);

  void onPlaybackStarted(VideoAnalytics.EventTriggerType eventTriggerType);

  void onPrepared();

  /** Playback waits for data; the paused frame is shown meanwhile. */
  void onVideoStalled();

  /** The first frame is shown. */
  void onVideoStarted();

  void onVideoReleased();

  void onVideoPositionChanged(int positionMs);

  /** Playback reached the end, at this position in milliseconds. */
  void onVideoCompleted(int positionMs);

  /** The video view got its size. */
  void onVideoSizeChanged(View videoView, int width, int height);

  /** The video's own size is known. */
  void onVideoSizeUpdated(int width, int height);

  /** A frame of the video, for showing while paused. */
  void onVideoThumbnailReady(Bitmap bitmap);
}
