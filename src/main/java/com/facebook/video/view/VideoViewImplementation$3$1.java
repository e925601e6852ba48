package com.facebook.video.view;

import android.media.MediaPlayer;

import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;

/**
 * The error listener once prepared: errors are reported only while playing, to the playing
 * callback, which is cleared first so that it may start playback again.
 */
class VideoViewImplementation$3$1 implements MediaPlayer.OnErrorListener {
  final VideoViewImplementation$3 prepared;

  VideoViewImplementation$3$1(VideoViewImplementation$3 prepared) {
    this.prepared = prepared;
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra) {
    VideoViewImplementation implementation = prepared.implementation;
    if (implementation.playingCallback != null) {
      VideoCore$Implementation$PlayingCallback callback = implementation.playingCallback;
      implementation.advanceCheck.cancel();
      implementation.playingCallback = null;
      callback.onError(new MediaPlayerErrorException(what, extra));
    }
    return false;
  }
}
