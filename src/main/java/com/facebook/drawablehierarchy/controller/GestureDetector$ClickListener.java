package com.facebook.drawablehierarchy.controller;

/**
 * Told of a tap recognized by the {@link GestureDetector}; returns whether it handled it.
 */
public interface GestureDetector$ClickListener {
  boolean onClick();
}
