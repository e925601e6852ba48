package com.facebook.video.player;

/**
 * What to do with the placeholder image once it has downloaded.
 */
enum FullScreenVideoPlayer$OnDownloadPlaceholderAction {
  ENTER_ANIMATE,
  POSITION,
  NOP
}
