/*
 * Wraps VideoView so the player can read the playback position and a Bundle of duration and video
 * size. onPrepared must be called with the prepared MediaPlayer first, because getMetadata reports
 * the width and height stored then, and 0 for both before it.
 */
package com.facebook.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * The player's video view; it keeps the prepared MediaPlayer's size so it can report it.
 */
class FullScreenVideoPlayer$FsVideoView extends VideoView {
  static final String KEY_DURATION_MS = "duration_ms";
  static final String KEY_WIDTH = "width";
  static final String KEY_HEIGHT = "height";

  private int videoWidth;
  private int videoHeight;

  FullScreenVideoPlayer$FsVideoView(Context context) {
    super(context);
  }

  void onPrepared(MediaPlayer mediaPlayer) {
    videoWidth = mediaPlayer.getVideoWidth();
    videoHeight = mediaPlayer.getVideoHeight();
  }

  public int getVideoViewCurrentPosition() {
    return getCurrentPosition();
  }

  public Bundle getMetadata() {
    Bundle metadata = new Bundle();
    metadata.putInt(KEY_DURATION_MS, getDuration());
    metadata.putInt(KEY_WIDTH, videoWidth);
    metadata.putInt(KEY_HEIGHT, videoHeight);
    return metadata;
  }
}
