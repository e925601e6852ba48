package com.facebook.video.subtitles.views;

import android.view.View;

/**
 * Shows the subtitle text from the UI thread.
 */
class FbSubtitleView$1 implements Runnable {
  private final FbSubtitleView view;

  FbSubtitleView$1(FbSubtitleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.textView.setVisibility(View.VISIBLE);
  }
}
