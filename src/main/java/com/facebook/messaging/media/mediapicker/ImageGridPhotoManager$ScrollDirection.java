package com.facebook.messaging.media.mediapicker;

/**
 * Which way the media grid is scrolling; the loader thread picks the next photo to load by it.
 */
public enum ImageGridPhotoManager$ScrollDirection {
  IDLE,
  UP,
  DOWN
}
