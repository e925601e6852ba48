package com.facebook.messaging.media.mediapicker;

/**
 * What a thumbnail loader thread may do.
 */
public enum ImageLoaderThread$WorkerThreadState {
  /** Load the requested items, then the items around the visible ones. */
  STATE_PRELOAD,
  /** Load only the requested items (while the grid scrolls). */
  STATE_NO_PRELOAD,
  /** Leave the loading loop for good. */
  STATE_STOP
}
