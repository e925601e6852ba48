package com.facebook.timeline.protiles.model;

/**
 * Load state of the protiles section as a whole. ProtilesLoadingData starts in IDLE.
 */
public enum ProtilesLoadingData$ProtilesLoadState {
  IDLE,
  LOADING,
  COMPLETED,
  FAILED
}
