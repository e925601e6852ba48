package com.facebook.push.registration;

/**
 * The push channels a device can register with: Google's cloud messaging, Amazon's device
 * messaging, Nokia's notifications, and the app's own push service (full and lite).
 */
public enum ServiceType {
  GCM,
  ADM,
  NNA,
  FBNS,
  FBNS_LITE,
}
