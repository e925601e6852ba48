/*
 * Whenever the MediaPlayer reports completion, calls endPlayback on the implementation that it
 * reaches through the prepared listener which created it.
 */
package com.facebook.video.view;

import android.media.MediaPlayer;

/**
 * The completion listener once prepared: ends playback.
 */
class VideoViewImplementation$3$2 implements MediaPlayer.OnCompletionListener {
  final VideoViewImplementation$3 prepared;

  VideoViewImplementation$3$2(VideoViewImplementation$3 prepared) {
    this.prepared = prepared;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    prepared.implementation.endPlayback();
  }
}
