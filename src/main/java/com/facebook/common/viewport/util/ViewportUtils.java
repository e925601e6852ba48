package com.facebook.common.viewport.util;

import javax.annotation.Nullable;

/**
 * Helpers for viewport (VPV) tracking.
 */
public final class ViewportUtils {
  /**
   * Marks an item that counts as seen as soon as any of it is on screen, however much of it is
   * hidden (for instance an item taller than the screen).
   */
  public interface ExemptFromThreshold {
  }

  private ViewportUtils() {
  }

  /**
   * True if {@code item} is exempt from the hidden-part threshold of viewport impressions.
   */
  public static boolean isExemptFromThreshold(@Nullable Object item) {
    return item instanceof ExemptFromThreshold;
  }
}
