package com.facebook.location;

/**
 * Receives what an {@link FbLocationManager} finds.
 */
public interface FbLocationManagerCallback {
  void onLocation(ImmutableLocation location);

  void onError(FbLocationManagerException exception);
}
