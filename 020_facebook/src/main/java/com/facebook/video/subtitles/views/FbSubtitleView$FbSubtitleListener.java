/*
 * Adapts subtitle adapter callbacks to an FbSubtitleView: it serves the view's media clock to the
 * adapter and forwards each decoded subtitle or error back to the view, which posts the resulting
 * UI work itself.
 */
package com.facebook.video.subtitles.views;

import com.facebook.video.subtitles.controller.SubtitleListener;
import com.facebook.video.subtitles.controller.SubtitleListener$SubtitleError;
import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;
import com.facebook.video.subtitles.controller.SubtitleText;
import com.google.common.base.Preconditions;

class FbSubtitleView$FbSubtitleListener implements SubtitleListener, SubtitleMediaTimeProvider {
  private final FbSubtitleView subtitleView;

  public FbSubtitleView$FbSubtitleListener(FbSubtitleView subtitleView) {
    Preconditions.checkArgument(subtitleView != null);
    this.subtitleView = subtitleView;
  }

  @Override
  public int getMediaTimeMs() {
    return this.subtitleView.getMediaTimeMs();
  }

  @Override
  public void onInfo(String name) {
  }

  @Override
  public void onSubtitle(SubtitleText subtitleText) {
    // Null subtitles are dropped rather than forwarded.
    if (subtitleText != null) {
      this.subtitleView.displaySubtitle(subtitleText);
    }
  }

  @Override
  public void onError(SubtitleListener$SubtitleError error) {
    // On any error the view just redraws; the error value is not inspected.
    this.subtitleView.refresh();
  }
}
