package com.facebook.http.observer;

/**
 * How good the network connection is, from the bandwidth measured on downloads; UNKNOWN until
 * enough has been measured. Ordered from worst to best.
 */
public enum ConnectionQuality {
  POOR,
  MODERATE,
  GOOD,
  EXCELLENT,
  UNKNOWN
}
