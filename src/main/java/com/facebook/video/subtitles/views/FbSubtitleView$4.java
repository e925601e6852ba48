package com.facebook.video.subtitles.views;

import com.facebook.video.subtitles.controller.SubtitleText;

/**
 * Shows a line from the UI thread. Each change counts up the view's counter, so a delayed update
 * knows whether the line it was made for still shows.
 */
class FbSubtitleView$4 implements Runnable {
  private final FbSubtitleView view;
  private final SubtitleText subtitleText;

  FbSubtitleView$4(FbSubtitleView view, SubtitleText subtitleText) {
    this.view = view;
    this.subtitleText = subtitleText;
  }

  @Override
  public void run() {
    view.counter++;
    view.textView.setText(subtitleText.getText());
  }
}
