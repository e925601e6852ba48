package com.facebook.timeline.protiles.model;

/**
 * Display style of one section; ProtilesData chooses it by section type.
 */
public enum ProtileStyle {

  HSCROLL,           // Horizontal scroll, the default style.
  GRID,
  MOSAIC             // Bigger with image collages.
}
