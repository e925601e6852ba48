package com.facebook.debug.debugoverlay;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The preference that tells whether a debug overlay tag is shown.
 */
public final class DebugOverlayTagPrefKeys {
  static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("debug_overlay/");

  private DebugOverlayTagPrefKeys() {
  }

  public static PrefKey getPrefKey(DebugOverlayTag tag) {
    return ROOT.extend(tag.title);
  }
}
