/*
 * Holds an index and timestamp fixed at construction, plus a mutable range that stays null until
 * setRange is called.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

public class VideoServerRequestIdentifier {
  public final int index;
  public final long timestamp;
  private Range range;

  public VideoServerRequestIdentifier(int index, long timestamp) {
    this.index = index;
    this.timestamp = timestamp;
  }

  public Range getRange() {
    return range;
  }

  public void setRange(Range range) {
    this.range = range;
  }
}
