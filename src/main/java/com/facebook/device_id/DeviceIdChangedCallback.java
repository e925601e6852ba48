package com.facebook.device_id;

/**
 * Told when the id of this install on the device changes; the modules that need to act on it
 * add their callback to the set of these.
 */
public interface DeviceIdChangedCallback {
  void onDeviceIdChanged(String oldDeviceId, String newDeviceId);
}
