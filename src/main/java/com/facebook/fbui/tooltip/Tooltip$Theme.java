package com.facebook.fbui.tooltip;

/**
 * The colours of a {@link Tooltip}.
 */
public enum Tooltip$Theme {
  BLACK,
  BLUE
}
