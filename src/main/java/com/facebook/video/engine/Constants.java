package com.facebook.video.engine;

/**
 * Values the video players share with their listeners.
 */
public final class Constants {
  private Constants() {
  }

  /**
   * Why a video failed to play; value is the name used in logs.
   */
  public enum VideoError {
    NO_SOURCE("no_source"),
    ERROR_IO("error_io");

    public final String value;

    VideoError(String value) {
      this.value = value;
    }
  }

  /**
   * The media state a pause request names; the player reports it with the pause.
   */
  public enum VideoMediaState {
    PLAYING,
    PAUSED
  }
}
