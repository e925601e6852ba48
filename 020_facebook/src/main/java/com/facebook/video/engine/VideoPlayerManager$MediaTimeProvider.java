/*
 * Supplies the subtitle layer with the current playback time by asking the manager for one wrapped
 * player's position. The manager and the player are both held weakly, so either being collected
 * makes the reported time 0.
 */
package com.facebook.video.engine;

import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.google.common.annotations.VisibleForTesting;

import java.lang.ref.WeakReference;

@VisibleForTesting
public class VideoPlayerManager$MediaTimeProvider implements SubtitleMediaTimeProvider {
  private final WeakReference<VideoPlayerManager> videoPlayerManager;

  private WeakReference<VideoPlayerManager$VideoManagerPlayer> player;

  VideoPlayerManager$MediaTimeProvider(VideoPlayerManager videoPlayerManager) {
    this.videoPlayerManager = new WeakReference<>(videoPlayerManager);
    player = new WeakReference<>(null);
  }

  public void setPlayer(VideoPlayerManager$VideoManagerPlayer player) {
    this.player = new WeakReference<>(player);
  }

  @Override
  public int getMediaTimeMs() {
    int currentMediaTime = 0;
    if (videoPlayerManager != null && videoPlayerManager.get() != null) {
      // player.get() is null before setPlayer runs or after the wrapper is collected;
      // getPlayerPosition then returns 0.
      currentMediaTime = videoPlayerManager.get().getPlayerPosition(player.get());
    }

    return currentMediaTime;
  }
}
