/*
 * Stand-in for Google Play services maps' OnMapReadyCallback (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap map);
}
