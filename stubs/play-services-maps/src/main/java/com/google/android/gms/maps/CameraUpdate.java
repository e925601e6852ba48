/*
 * Stand-in for Google Play services maps' CameraUpdate (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers: a change of a map's camera, made
 * by CameraUpdateFactory and applied by GoogleMap.moveCamera / animateCamera.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

  CameraUpdate() {
  }

  /** The camera after this update, from the camera before it. */
  abstract CameraPosition apply(CameraPosition current);
}
