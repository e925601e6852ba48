package com.facebook.feed.ui;

/**
 * Optional interface for adpaters that want to allow markers to be
 * associated with positions.
 */
public interface HasMarkers {

  /**
   * Reports no marker and a null next marker. Code walking getNextMarker must stop at null.
   */
  public final static HasMarkers$Marker DEFAULT_MARKER = new HasMarkers$Marker() {

    public boolean hasMarker() {
      return false;
    }

    public HasMarkers$Marker getNextMarker() {
      return null;
    }

    @Override
    public int getPosition() {
      return -1;
    }
  };

  /**
   * Returns the marker for the given position.
   */
  public HasMarkers$Marker getMarker(int position);
}
