package com.facebook.maps.delegate;

import com.facebook.android.maps.model.Marker;

/**
 * A marker that {@link MapDelegate} added, on whichever engine it holds; one of the two is set.
 */
public class MarkerDelegate {
  private Marker facebookMarker;
  private com.google.android.gms.maps.model.Marker googleMarker;

  public MarkerDelegate(Marker facebookMarker) {
    this.facebookMarker = facebookMarker;
  }

  public MarkerDelegate(com.google.android.gms.maps.model.Marker googleMarker) {
    this.googleMarker = googleMarker;
  }
}
