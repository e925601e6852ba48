package com.facebook.feed.ui.attachments;

/**
 * Adds up how much of an inline video was watched, in ms of video, from the positions where
 * watching started and stopped.
 */
class InlineVideoWatchTracker {
  private int startPosition = -1;
  private int watchedMs;
  private int playCount;

  void startAt(int position) {
    if (startPosition < 0) {
      startPosition = position;
    }
  }

  void stopAt(int position) {
    if (startPosition >= 0) {
      watchedMs += Math.max(position - startPosition, 0);
      startPosition = -1;
    }
  }

  void onPlayStarted() {
    playCount++;
  }

  void reset() {
    startPosition = -1;
    watchedMs = 0;
    playCount = 0;
  }

  int getWatchedMs() {
    return watchedMs;
  }

  int getPlayCount() {
    return playCount;
  }
}
