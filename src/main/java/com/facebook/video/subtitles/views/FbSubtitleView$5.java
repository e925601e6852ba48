package com.facebook.video.subtitles.views;

/**
 * A delayed update: clears the line shown when no other line was shown since it was scheduled.
 */
class FbSubtitleView$5 implements Runnable {
  private final FbSubtitleView view;
  private final int scheduledCounter;

  FbSubtitleView$5(FbSubtitleView view) {
    this.view = view;
    this.scheduledCounter = view.counter;
  }

  @Override
  public void run() {
    if (view.counter == scheduledCounter) {
      view.refresh();
    }
  }
}
