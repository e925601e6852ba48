package com.facebook.maps;

import android.location.Location;

/**
 * Told when the centre of a {@link MapFragment}'s map changes.
 */
public interface MapFragment$Listener {
  void onCenterChanged(Location center);
}
