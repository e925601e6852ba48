package com.facebook.composer;

import android.location.Location;

/** Told where the device is, or that no location can be had. */
public interface ComposerLocationProductsPresenter$Listener {
  void onLocationReceived(Location location);

  void onLocationUnavailable();
}
