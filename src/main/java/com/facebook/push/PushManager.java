package com.facebook.push;

/**
 * One push service (C2DM/GCM, ADM, FBNS, ...) as the push initializer drives it. Modules add
 * theirs to the multibound {@code Set<PushManager>}.
 */
public interface PushManager {
  /**
   * Registers this device with the service when it has no valid registration.
   */
  void ensureRegistration();

  /**
   * Drops this device's registration (the user logged out).
   */
  void unregister();
}
