/*
 * Stand-in for Google Play services maps' UiSettings (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers: which controls a map shows.
 */
package com.google.android.gms.maps;

public final class UiSettings {
  private boolean myLocationButtonEnabled = true;

  UiSettings() {
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }
}
