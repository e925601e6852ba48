package com.facebook.messaging.composershortcuts;

/**
 * The built-in shortcuts of the message composer, by name, in the order they show when no
 * experiment reorders them.
 */
public final class DefaultComposerShortcuts {

  public static final String CAMERA = "camera";
  public static final String GALLERY = "gallery";
  public static final String STICKERS = "stickers";
  public static final String EMOJI = "emoji";
  public static final String LOCATION = "location";

  /** The names above, comma separated, first shown first. */
  public static final String DEFAULT_ORDER =
      CAMERA + "," + GALLERY + "," + STICKERS + "," + EMOJI + "," + LOCATION;

  private DefaultComposerShortcuts() {
  }
}
