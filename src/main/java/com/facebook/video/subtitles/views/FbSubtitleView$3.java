package com.facebook.video.subtitles.views;

/**
 * Clears the line shown, from the UI thread; the adapter sends the line due next.
 */
class FbSubtitleView$3 implements Runnable {
  private final FbSubtitleView view;

  FbSubtitleView$3(FbSubtitleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.counter++;
    view.textView.setText("");
  }
}
