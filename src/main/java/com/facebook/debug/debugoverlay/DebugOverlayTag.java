package com.facebook.debug.debugoverlay;

/**
 * A kind of debug information that can be shown over the app's screens, switched on in the
 * debug overlay settings.
 */
public class DebugOverlayTag {
  public final String title;
  public final String description;

  public DebugOverlayTag(String title, String description) {
    this.title = title;
    this.description = description;
  }

  @Override
  public String toString() {
    return title;
  }
}
