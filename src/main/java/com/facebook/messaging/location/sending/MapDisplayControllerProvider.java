package com.facebook.messaging.location.sending;

import com.facebook.inject.AbstractAssistedProvider;

/**
 * Makes a {@link MapDisplayController} for a map display and the listener it reports to.
 */
public class MapDisplayControllerProvider extends AbstractAssistedProvider<MapDisplayController> {
  public MapDisplayController get(
      MapDisplayController.MapDisplayListener listener, MapDisplay mapDisplay) {
    return new MapDisplayController(listener, mapDisplay);
  }
}
