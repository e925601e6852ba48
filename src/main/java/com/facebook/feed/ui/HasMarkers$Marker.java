package com.facebook.feed.ui;

/**
 * Marks one row of a list so that its position can be found again after the rows changed.
 */
public interface HasMarkers$Marker {
  /**
   * The marked row's position now, or -1 when it is no longer listed.
   */
  int getPosition();
}
