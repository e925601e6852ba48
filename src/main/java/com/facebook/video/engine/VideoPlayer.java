package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Plays one video in a view of its own. Each request names what triggered it, for the video
 * analytics.
 */
public interface VideoPlayer {
  /** Sets what to play; throws when the video's source can't be opened. */
  void setVideoParams(VideoPlayerParams params) throws IOException;

  void setVideoUri(Uri videoUri);

  /** Gets the video ready to play (buffering its start) without playing it. */
  void preparePlayback(VideoAnalytics.EventTriggerType trigger);

  void play(VideoAnalytics.EventTriggerType trigger, PlayPosition position);

  void pause(VideoAnalytics.EventTriggerType trigger);

  void stop(VideoAnalytics.EventTriggerType trigger);

  void seekTo(int positionMs, VideoAnalytics.EventTriggerType trigger);

  void setMuted(boolean muted, VideoAnalytics.EventTriggerType trigger);

  /** Plays the video's high-definition stream or its standard one, where it has both. */
  void setVideoResolution(VideoResolution resolution, VideoAnalytics.EventTriggerType trigger);

  VideoResolution getVideoResolution();

  void setPlayerOrigin(VideoAnalytics.PlayerOrigin playerOrigin);

  VideoAnalytics.PlayerOrigin getPlayerOrigin();

  void setPlayerType(VideoAnalytics.PlayerType playerType);

  void setChannelEligibility(ChannelEligibility channelEligibility);

  /** The subtitles of the video, or null when it has none. */
  @Nullable
  List<SrtTextEntry> getSubtitles();

  /** Frees the player; it plays nothing afterwards. */
  void release();

  /** Whether play requests are refused now. */
  boolean blocksPlayRequests();

  boolean isPaused();

  boolean isPlaying();

  boolean isStopped();

  /** Whether playback waits for data now. */
  boolean isBuffering();

  /** Whether the video is a live stream. */
  boolean isLive();

  /** The view the video is shown in. */
  View getVideoView();

  /** The frame shown while paused, or null when none is kept. */
  @Nullable
  Bitmap getPausedFrame();

  void releasePausedFrame();

  /** Duration of the video in milliseconds. */
  int getDuration();

  /** Position of playback in milliseconds. */
  int getCurrentPosition();

  /** How far the video is buffered, in milliseconds. */
  int getBufferedPosition();
}
