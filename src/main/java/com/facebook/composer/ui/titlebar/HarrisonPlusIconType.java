package com.facebook.composer.ui.titlebar;

/** The icon at the start of the composer's title bar. */
public enum HarrisonPlusIconType {
  NONE,
  HARRISON_PLUS;

  /** The icon a title bar shows unless its screen asks for another. */
  public static HarrisonPlusIconType defaultIconType() {
    return HARRISON_PLUS;
  }
}
