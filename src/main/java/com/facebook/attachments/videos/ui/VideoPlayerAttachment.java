package com.facebook.attachments.videos.ui;

import android.view.View;

/**
 * A feed attachment view that shows a video: the view the full-screen player grows out of.
 */
public interface VideoPlayerAttachment {
  View getVideoAnchorView();
}
