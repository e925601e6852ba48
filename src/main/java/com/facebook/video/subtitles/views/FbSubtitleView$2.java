package com.facebook.video.subtitles.views;

import android.view.View;

/**
 * Hides the subtitle text from the UI thread, keeping its layout space.
 */
class FbSubtitleView$2 implements Runnable {
  private final FbSubtitleView view;

  FbSubtitleView$2(FbSubtitleView view) {
    this.view = view;
  }

  @Override
  public void run() {
    view.textView.setVisibility(View.INVISIBLE);
  }
}
