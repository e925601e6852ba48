package com.facebook.reflex.core;

/**
 * How a widget's anchor point is given: as fractions of its size, or in pixels from its top-left
 * corner.
 */
public enum Widget$AnchorUnits {
  Normalized,
  Pixels,
}
