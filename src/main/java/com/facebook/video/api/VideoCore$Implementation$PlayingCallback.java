package com.facebook.video.api;

/** Hears of a playback started by {@link VideoCore$Implementation#start}. */
public interface VideoCore$Implementation$PlayingCallback {

  void onBufferingStart();

  void onBufferingEnd();

  /** Playback reached the end of the video. */
  void onComplete();

  /** Playback stopped and the player is idle again. */
  void onFinished();

  void onError(Throwable error);
}
