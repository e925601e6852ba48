/*
 * Holds an immutable pairing of a marker with an integer position, both fixed at construction and
 * read back through getters.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.ui.HasMarkers;

class ListViewState {
  private final HasMarkers.Marker marker;
  private final int position;
  
  /**
   * Stores both arguments unchecked, so a null marker or negative position is kept as given.
   */
  public ListViewState(HasMarkers.Marker marker, int position) {
    this.marker = marker;
    this.position = position;
  }
  
  public final HasMarkers.Marker getMarker() {
    return marker;
  }
  
  public final int getPosition() {
    return position;
  }
}
