/*
 * Reports the current playback position of one managed player for subtitle timing, going through
 * the manager's getPlayerPosition. The manager creates this before the player exists and binds it
 * afterwards with setPlayer. Until then, or once the manager or player has been garbage-collected,
 * getMediaTime yields 0.
 */
package com.facebook.video.engine;

import com.facebook.video.subtitles.SubtitleMediaTimeProvider;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

/**
 * Supplies subtitles with the media position of its player.
 */
@VisibleForTesting
public class VideoPlayerManager$MediaTimeProvider implements SubtitleMediaTimeProvider {
  private final WeakReference<VideoPlayerManager> managerRef;
  private WeakReference<VideoPlayerManager$VideoManagerPlayer> playerRef;

  VideoPlayerManager$MediaTimeProvider(VideoPlayerManager manager) {
    this.managerRef = new WeakReference<VideoPlayerManager>(manager);
    this.playerRef = new WeakReference<VideoPlayerManager$VideoManagerPlayer>(null);
  }

  public void setPlayer(VideoPlayerManager$VideoManagerPlayer player) {
    this.playerRef =new WeakReference<VideoPlayerManager$VideoManagerPlayer>(player);
  }

  @Override
  public int getMediaTime() {
    return (managerRef != null && managerRef.get() != null) ?
        managerRef.get().getPlayerPosition(playerRef.get()) :
        0;
  }
}
