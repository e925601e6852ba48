package com.facebook.maps.delegate;

import com.facebook.android.maps.model.Polyline;

/**
 * A line that {@link MapDelegate} added, on whichever engine it holds; one of the two is set.
 */
public class PolylineDelegate {
  private Polyline facebookPolyline;
  private com.google.android.gms.maps.model.Polyline googlePolyline;

  public PolylineDelegate(Polyline facebookPolyline) {
    this.facebookPolyline = facebookPolyline;
  }

  public PolylineDelegate(com.google.android.gms.maps.model.Polyline googlePolyline) {
    this.googlePolyline = googlePolyline;
  }
}
