/*
 * Load state of one section's items; ProtileModel starts in LOADING, and
 * ProtilesData.markViewFailed sets FAILED.
 */
package com.facebook.timeline.protiles.model;

public enum ProtileModel$ItemLoadState {
  LOADING,
  COMPLETED,
  FAILED
}
