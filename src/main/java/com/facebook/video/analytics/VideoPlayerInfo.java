package com.facebook.video.analytics;

import javax.annotation.Nullable;

/**
 * Which kind of player plays the video, and from where it was opened.
 */
public class VideoPlayerInfo {
  private final VideoAnalytics.PlayerType playerType;
  @Nullable private VideoAnalytics.PlayerOrigin playerOrigin;

  public VideoPlayerInfo(VideoAnalytics.PlayerType playerType) {
    this.playerType = playerType;
  }

  public VideoAnalytics.PlayerType getPlayerType() {
    return playerType;
  }

  @Nullable
  public VideoAnalytics.PlayerOrigin getPlayerOrigin() {
    return playerOrigin;
  }

  public void setPlayerOrigin(@Nullable VideoAnalytics.PlayerOrigin playerOrigin) {
    this.playerOrigin = playerOrigin;
  }
}
