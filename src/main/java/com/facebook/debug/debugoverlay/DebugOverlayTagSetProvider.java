package com.facebook.debug.debugoverlay;

import com.google.common.collect.ImmutableSet;

/**
 * Contributes debug overlay tags to the settings screen.
 */
public interface DebugOverlayTagSetProvider {
  ImmutableSet<DebugOverlayTag> getTags();
}
