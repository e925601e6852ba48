package com.facebook.feed.fragment;

import com.facebook.feed.ui.HasMarkers$Marker;

/**
 * Object class to store a list view's state: marker and position.
 */
class ListViewState {
  private final HasMarkers$Marker marker;
  private final int position;

  /**
   * Both values are fixed at construction, so one instance holds a single saved state.
   */
  public ListViewState(HasMarkers$Marker marker, int position) {
    this.marker = marker;
    this.position = position;
  }

  public final HasMarkers$Marker getMarker() {
    return marker;
  }

  public final int getPosition() {
    return position;
  }
}
