package com.facebook.video.api;

/**
 * A player back end that plays one source of type {@code T}. Each call reports its end through the
 * callback it is given.
 */
public interface VideoCore$Implementation<T> {

  void prepare(T source, VideoCore$Implementation$PrepareCallback callback);

  /** Stops playback and frees the player; the callback runs once it is freed. */
  void release(VideoCore$Implementation$FinishedCallback callback);

  /** Starts playback at {@code seekMsec}; the callback hears of buffering and the end. */
  void start(int seekMsec, VideoCore$Implementation$PlayingCallback callback);

  void pause(VideoCore$Implementation$FinishedCallback callback);

  int getCurrentPosition();

  void setMuted(boolean muted);
}
