package com.facebook.offlinemode.common;

/**
 * What a mutation asks for when the device is offline: MUTATION fails like any request;
 * ENQUEUE_OFFLINE would rather wait in the offline queue and be sent once the device is back
 * online.
 */
public enum OfflineQueryBehavior {
  MUTATION,
  ENQUEUE_OFFLINE
}
