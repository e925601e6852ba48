/*
 * Stand-in for ExoPlayer r1's ExoPlaybackException (com.google.android.exoplayer), which Maven
 * Central does not serve. Written from this project's callers: what ExoPlayer.Listener gets when
 * playback fails.
 */
package com.google.android.exoplayer;

public class ExoPlaybackException extends Exception {

  public ExoPlaybackException(String message) {
    super(message);
  }

  public ExoPlaybackException(Throwable cause) {
    super(cause);
  }
}
