package com.facebook.feed.ui.attachments;

/**
 * Whether the inline video is being watched full screen just now.
 */
class InlineVideoFullScreenHelper {
  private boolean inFullScreen;

  void onFullScreenEntered() {
    inFullScreen = true;
  }

  void onFullScreenExited() {
    inFullScreen = false;
  }

  boolean isInFullScreen() {
    return inFullScreen;
  }
}
