package com.facebook.video.view;

/**
 * A MediaPlayer error, with the what and extra codes that its OnErrorListener was given.
 */
public class MediaPlayerErrorException extends Exception {
  public final int what;
  public final int extra;

  public MediaPlayerErrorException(int what, int extra) {
    super("MediaPlayer error: what=" + what + ", extra=" + extra);
    this.what = what;
    this.extra = extra;
  }
}
