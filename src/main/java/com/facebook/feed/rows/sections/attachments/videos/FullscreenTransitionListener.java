package com.facebook.feed.rows.sections.attachments.videos;

import com.facebook.video.engine.ExitFullScreenResult;

/**
 * Told when a video that a {@link VideoAttachmentDelegate} opened full screen is closed again.
 */
public interface FullscreenTransitionListener {
  void onExitFullscreen(ExitFullScreenResult result);
}
