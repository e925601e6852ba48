/*
 * Wraps a concrete VideoPlayer so that play, stop, pause and seek go through the manager, which
 * decides what else to halt and which player is current. The manager then drives the underlying
 * player through the do* methods. Most queries delegate to the wrapped player and fall back to 0,
 * false or null once release has nulled it. The manager is held weakly. release unregisters the
 * wrapper from the manager before freeing the underlying player.
 */
package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.common.eventbus.TypedEventBus;
import com.facebook.video.analytics.StallTimeCalculation;
import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.analytics.VideoAnalytics$PlayerOrigin;
import com.facebook.video.api.VideoMetadata;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Wraps a VideoPlayer and routes play, stop, pause and seek requests through the
 * VideoPlayerManager.
 */
@VisibleForTesting
public class VideoPlayerManager$VideoManagerPlayer implements VideoPlayer {
  private VideoPlayer player;
  /**
   * The constructor hands this wrapper to the listener via setPlayer, so manager-side callbacks
   * can refer back to it.
   */
  final VideoPlayerManager$VideoManagerPlayerListener listener;
  /**
   * Assigned from the manager's counter; the manager matches players by this id in its allocation
   * and paused-image lists.
   */
  private final int id;
  private final WeakReference<VideoPlayerManager> manager;
  private final WeakReference<VideoLoggingUtils> utils;
  private VideoAnalytics$PlayerOrigin origin;

  public VideoPlayerManager$VideoManagerPlayer(WeakReference<VideoPlayerManager> manager,
      final VideoPlayer player,
      final VideoPlayerManager$VideoManagerPlayerListener listener,
      final int id, final VideoLoggingUtils utils) {
    // Only the reference is checked; its referent may later be collected, and play, stop, pause
    // and seekTo call get() on it directly.
    Preconditions.checkNotNull(manager);
    Preconditions.checkNotNull(player);
    this.manager = manager;
    this.player = player;
    this.listener = listener;
    this.id = id;
    this.utils = new WeakReference<>(utils);
    this.listener.setPlayer(this);
  }

  @Override
  public StallTimeCalculation getStallTimeCalculation() {
    // TODO : implement
    return null;
  }

  @Override
  public void setStallTimeCalculation(StallTimeCalculation value) {
    // TODO : implement
  }

  @Override
  public TypedEventBus getEventBus() {
    return player.getEventBus();
  }

  @Override
  public VideoMetadata getVideoMetadata() {
    return player == null ? null : player.getVideoMetadata();
  }

  @Override
  public int getDuration() {
    return player == null ? 0 : player.getDuration();
  }

  public int getId() {
    return id;
  }

  /**
   * Logging is disabled; kept as a no-op.
   */
  private void log(final String text) {
  }

  public void detachFromFeed() {
    if (listener != null) {
      listener.onDetachedFromFeed();
    }
  }

  @Override
  public void setVideoPlayerParams(VideoPlayerParams params) {
    player.setVideoPlayerParams(params);
  }

  @Override
  public void setVideoUri(Uri videoUri) {
    Preconditions.checkNotNull(player);
    player.setVideoUri(videoUri);
  }

  @Override
  public void notifyEvent(VideoAnalytics$EventTriggerType eventTriggerType) {
    player.notifyEvent(eventTriggerType);
  }

  @Override
  public void play(VideoAnalytics$EventTriggerType eventTriggerType, PlayPosition playPosition) {
     Preconditions.checkNotNull(player);
     manager.get().playPlayer(this, eventTriggerType, playPosition);
  }

  /**
   * Stop Video playing
   * {@inheritDoc}
   */
  @Override
  public void stop(VideoAnalytics$EventTriggerType eventTriggerType) {
    // The manager records sticky state if this is the current player, clears it as current, then
    // calls doStop.
    manager.get().stopPlayer(this, eventTriggerType);
  }

  /**
   * Pause Video playing
   * {@inheritDoc}
   */
  @Override
  public void pause(VideoAnalytics$EventTriggerType eventTriggerType) {
    manager.get().pausePlayer(this, eventTriggerType);
  }

  /**
   * Set position in video to seek to.
   */
  @Override
  public void seekTo(final int toSeekPosition, final VideoAnalytics$EventTriggerType eventTriggerType) {
    // The manager adds no bookkeeping for seeks and calls doSeek straight away.
    manager.get().seekPlayer(this, eventTriggerType, toSeekPosition);
  }

  @Override
  public void setUseRichVideoPlayer(boolean useRichVideoPlayer, VideoAnalytics$EventTriggerType eventTriggerType) {
    if (player != null) {
      player.setUseRichVideoPlayer(useRichVideoPlayer, eventTriggerType);
    }
  }

  @Override
  public void setPlayerOrigin(VideoAnalytics$PlayerOrigin origin) {
    this.origin = origin;
    if (player != null) {
      player.setPlayerOrigin(this.origin);
    }
  }

  @Override
  public List<SrtTextEntry>  getSubtitleEntries() {
    return player == null ? null : player.getSubtitleEntries();
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public void release() {
    log("Release video player: " + id);
    // Order matters: the wrapper is cleared as current and removed from the manager's list while
    // player is still set, since releasePlayer calls doStop on it. The underlying player is
    // released and nulled last, after which hasPlayer is false and queries return defaults.
    releaseFromManager();
    if (manager.get() != null) {
      manager.get().releasePlayer(this);
    }
    if (player != null) {
      player.release();
      player = null;
    }
  }

  @Override
  public boolean isFullscreen() {
    return player == null ? false : player.isFullscreen();
  }

  @Override
  public boolean isPaused() {
    return player == null ? false : player.isPaused();
  }

  @Override
  public boolean isPlaying() {
    return player == null ? false : player.isPlaying();
  }

  @Override
  public boolean isPrepared() {
    return player == null ? false : player.isPrepared();
  }

  @Override
  public View getVideoView() {
    // Unlike the query methods above, these throw after release instead of returning a default.
    Preconditions.checkNotNull(player);
    return player.getVideoView();
  }

  @Override
  public Bitmap getPausedImage() {
    Preconditions.checkNotNull(player);
    return player.getPausedImage();
  }

  @Override
  public void releasePausedImage() {
    if (player != null) {
      player.releasePausedImage();
    }
  }

  @Override
  public int getCurrentPosition() {
    return player == null ? 0 : player.getCurrentPosition();
  }

  @Override
  public int getStartPosition() {
    return player == null ? 0 : player.getStartPosition();
  }

  /**
   * Drops this wrapper as the manager's current player if it is one, so a later play request
   * treats it as a new player.
   */
  private void releaseFromManager() {
    if (manager.get() != null) {
      manager.get().clearCurrentPlayer(this);
    }
  }

  // VideoPlayerManager needs to use very specific/finer control over
  // the wrapped player, so it uses the methods below directly.
  public boolean hasPlayer() {
    // resumeStickyPlayer uses this to drop a sticky player that has already been released.
    return player != null;
  }

  public void doPlay(VideoAnalytics$EventTriggerType eventTriggerType, PlayPosition playPosition) {
    // Throws after release; resumeStickyPlayer checks hasPlayer before calling this.
    Preconditions.checkNotNull(player);
    player.play(eventTriggerType, playPosition);
  }

  public void doStop(VideoAnalytics$EventTriggerType eventTriggerType) {
    // A no-op after release, unlike doPause and doSeek, which throw.
    if (player != null) {
      player.stop(eventTriggerType);
    }
  }

  public void doPause(VideoAnalytics$EventTriggerType eventTriggerType) {
    Preconditions.checkNotNull(player);
    player.pause(eventTriggerType);
  }

  public void doSeek(VideoAnalytics$EventTriggerType triggerType, int time) {
    Preconditions.checkNotNull(player);
    player.seekTo(time, triggerType);
  }

  public void releaseResources() {
    // Frees the wrapped player's resources but keeps the reference, so hasPlayer stays true; the
    // manager calls this when evicting the oldest allocated player.
    if (player != null) {
      player.release();
    }
  }
}
