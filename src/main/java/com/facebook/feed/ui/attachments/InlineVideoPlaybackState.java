package com.facebook.feed.ui.attachments;

/**
 * Where an inline video stands: the position to go on from, and whether it was playing.
 */
class InlineVideoPlaybackState {
  private int seekPosition;
  private boolean playing;

  int getSeekPosition() {
    return seekPosition;
  }

  void setSeekPosition(int seekPosition) {
    this.seekPosition = seekPosition;
  }

  boolean isPlaying() {
    return playing;
  }

  void setPlaying(boolean playing) {
    this.playing = playing;
  }
}
