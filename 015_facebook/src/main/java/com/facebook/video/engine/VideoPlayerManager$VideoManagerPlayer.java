/*
 * Wraps an inner VideoPlayer so that play, pause, stop and seek go through the VideoPlayerManager,
 * which decides which single player is active and then calls back into playFrom, pausePlayer,
 * stopPlayer or seekTo here to act on the inner player. Other calls, such as mute, resolution and
 * state queries, go straight to the inner player. The manager and logging utilities are held
 * weakly, so this wrapper does not keep them alive.
 */
package com.facebook.video.engine;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.facebook.video.analytics.ChannelEligibility;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoAnalytics.PlayerOrigin;
import com.facebook.video.subtitles.controller.srt.SrtTextEntry;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Proxy around a VideoPlayer that routes play, pause, stop and seek requests
 * through the VideoPlayerManager.
 */
@VisibleForTesting
public class VideoPlayerManager$VideoManagerPlayer implements VideoPlayer {
  /**
   * When the manager refuses a play request it calls onPlayRequested on this listener instead of
   * starting playback.
   */
  final VideoPlayerManager$VideoManagerPlayerListener listener;
  private final int playerId;
  private final WeakReference<VideoPlayerManager> managerRef;
  private final WeakReference<VideoLoggingUtils> loggingUtilsRef;
  /**
   * release() sets this to null. After that, the checkNotNull methods throw and the guarded ones
   * return false, 0 or null, or do nothing.
   */
  private VideoPlayer player;
  /**
   * Kept here as well as forwarded, so getPlayerOrigin still answers after release.
   */
  private VideoAnalytics.PlayerOrigin playerOrigin;

  public VideoPlayerManager$VideoManagerPlayer(
      WeakReference<VideoPlayerManager> managerRef,
      VideoPlayer player,
      VideoPlayerManager$VideoManagerPlayerListener listener,
      int playerId,
      VideoLoggingUtils loggingUtils) {
    Preconditions.checkNotNull(managerRef);
    Preconditions.checkNotNull(player);

    this.managerRef = managerRef;
    this.player = player;
    this.listener = listener;
    this.playerId = playerId;
    this.loggingUtilsRef = new WeakReference<VideoLoggingUtils>(loggingUtils);

    // Binds the listener back to this wrapper, not to the inner player, so callbacks refer to the
    // managed player.
    this.listener.setPlayer(this);
  }

  @Override
  public int getDuration() {
    return this.player == null ? 0 : this.player.getDuration();
  }

  public int getPlayerId() {
    return this.playerId;
  }

  // Debug logging is a no-op.
  private void logDebug(String message) {}

  public void detachFromFeed() {
    if (this.listener != null) {
      this.listener.onVideoReleased();
    }
  }

  @Override
  public void setVideoParams(VideoPlayerParams params) throws IOException {
    this.player.setVideoParams(params);
  }

  @Override
  public void setVideoUri(Uri videoUri) {
    Preconditions.checkNotNull(this.player);
    this.player.setVideoUri(videoUri);
  }

  @Override
  public void preparePlayback(VideoAnalytics.EventTriggerType trigger) {
    this.player.preparePlayback(trigger);
  }

  @Override
  public void play(VideoAnalytics.EventTriggerType trigger, PlayPosition position) {
    Preconditions.checkNotNull(this.player);
    // The manager may refuse; if it grants the request, it stops any other active player, makes
    // this one active and calls playFrom.
    managerRef.get().requestPlay(this, trigger, position);
  }

  @Override
  public void pause(VideoAnalytics.EventTriggerType trigger) {
    // The manager drops this player's active status first, keeping it resumable for overlay
    // triggers such as flyouts or dialogs, then calls pausePlayer.
    managerRef.get().requestPause(this, trigger);
  }

  @Override
  public void stop(VideoAnalytics.EventTriggerType trigger) {
    // Same bookkeeping as pause, but ends in stopPlayer, which throws once the player has been
    // released.
    managerRef.get().requestStop(this, trigger);
  }

  @Override
  public void seekTo(int posMs, VideoAnalytics.EventTriggerType trigger) {
    // The manager forwards to the two-argument seekTo below, whose parameters come in the opposite
    // order.
    managerRef.get().requestSeek(this, trigger, posMs);
  }

  @Override
  public void setMuted(boolean isAudioDisabled, VideoAnalytics.EventTriggerType trigger) {
    if (this.player != null) {
      this.player.setMuted(isAudioDisabled, trigger);
    }
  }

  @Override
  public void setVideoResolution(
      VideoResolution resolution,
      VideoAnalytics.EventTriggerType trigger) {
    if (this.player != null) {
      this.player.setVideoResolution(resolution, trigger);
    }
  }

  @Override
  public VideoResolution getVideoResolution() {
    // After release this reports standard definition rather than throwing.
    return player == null ? VideoResolution.STANDARD_DEFINITION : player.getVideoResolution();
  }

  @Override
  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return this.playerOrigin;
  }

  @Override
  public void setPlayerType(VideoAnalytics.PlayerType playerType) {
    if (this.player != null) {
      this.player.setPlayerType(playerType);
    }
  }

  @Override
  public void setChannelEligibility(ChannelEligibility channelEligibility) {
    if (this.player != null) {
      this.player.setChannelEligibility(channelEligibility);
    }
  }

  @Override
  public boolean isBuffering() {
    return player == null ? false : player.isBuffering();
  }

  @Override
  public boolean isLive() {
    return player == null ? false : player.isLive();
  }

  @Override
  public void setPlayerOrigin(VideoAnalytics.PlayerOrigin playerOrigin) {
    // Stored before forwarding, so the origin is kept even when no inner player remains.
    this.playerOrigin = playerOrigin;
    if (this.player != null) {
      this.player.setPlayerOrigin(this.playerOrigin);
    }
  }

  @Override
  public List<SrtTextEntry> getSubtitles() {
    return (player == null) ? null :
        player.getSubtitles();
  }

  @Override
  public void release() {

    // The order below matters: removePlayer pauses through pausePlayer, which only acts while the
    // inner player is still set, so the field is cleared last.
    logDebug("Release video player: " + this.playerId);

    // Make sure the player is not the active player.
    this.clearActive();

    // Remove the player from the controller.
    if (this.managerRef.get() != null) {
      this.managerRef.get().removePlayer(this);
    }

    if (this.player != null) {
      this.player.release();
      this.player = null;
    }
  }

  @Override
  public boolean blocksPlayRequests() {
    return player == null? false: player.blocksPlayRequests();
  }

  @Override
  public boolean isPaused() {
    return player == null? false: player.isPaused();
  }

  @Override
  public boolean isPlaying() {
    return player == null? false: player.isPlaying();
  }

  @Override
  public boolean isStopped() {
    return player == null? false: player.isStopped();
  }

  @Override
  public View getVideoView() {
    Preconditions.checkNotNull(this.player);
    return this.player.getVideoView();
  }

  @Override
  public Bitmap getPausedFrame() {
    Preconditions.checkNotNull(this.player);
    return this.player.getPausedFrame();
  }

  @Override
  public void releasePausedFrame() {
    if (this.player != null) {
      this.player.releasePausedFrame();
    }
  }

  @Override
  public int getCurrentPosition() {
    return this.player == null ? 0 : this.player.getCurrentPosition();
  }

  @Override
  public int getBufferedPosition() {
    return this.player == null ? 0 : this.player.getBufferedPosition();
  }

  private void clearActive() {
    if (this.managerRef.get() != null) {
      this.managerRef.get().clearActivePlayer(this);
    }
  }

  /**
   * The manager checks this before resuming a resumable player and drops the resumable mark if it
   * returns false.
   */
  public boolean hasPlayer() {
    return player != null;
  }

  /**
   * Starts the inner player directly, skipping the manager's checks, so it is meant to be called
   * only once the manager has granted play.
   */
  public void playFrom(VideoAnalytics.EventTriggerType trigger, PlayPosition position) {
    Preconditions.checkNotNull(this.player);
    this.player.play(trigger, position);
  }

  /**
   * Guarded because removePlayer calls it during release, and it may also be reached for a player
   * that was already released.
   */
  public void pausePlayer(VideoAnalytics.EventTriggerType trigger) {
    if (this.player != null) {
      this.player.pause(trigger);
    }
  }

  public void stopPlayer(VideoAnalytics.EventTriggerType trigger) {
    Preconditions.checkNotNull(this.player);
    this.player.stop(trigger);
  }

  public void seekTo(VideoAnalytics.EventTriggerType trigger, int posMs) {
    Preconditions.checkNotNull(this.player);
    this.player.seekTo(posMs, trigger);
  }

  /**
   * Unlike release, this leaves the field set and the manager's lists untouched; the manager calls
   * it when evicting the oldest allocated player, after clearing that player's active and
   * resumable status.
   */
  public void releasePlayer() {
    if (player != null) {
      player.release();
    }
  }
}
