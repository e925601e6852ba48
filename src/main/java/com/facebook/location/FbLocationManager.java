package com.facebook.location;

import java.util.concurrent.ExecutorService;

/**
 * Delivers the device's location updates to a callback, from start until stop.
 */
public interface FbLocationManager {
  void start(FbLocationManagerParams params, FbLocationManagerCallback callback);

  void stop();

  /** The executor that the callback runs on; set while stopped. */
  void setExecutor(ExecutorService executor);
}
