/*
 * Supplies the messenger's debug overlay tags, a fixed set holding only SYNC, through one shared
 * instance.
 */
package com.facebook.orca.prefs;

import com.facebook.debug.debugoverlay.DebugOverlayTag;
import com.facebook.debug.debugoverlay.DebugOverlayTagSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The messenger's debug overlay tags, listed on the debug overlay settings screen.
 */
public class MessagesDebugOverlaySettingsTags implements DebugOverlayTagSetProvider {
  public static final DebugOverlayTag SYNC =
      new DebugOverlayTag("Sync", "Messages sync protocol: deltas received and full refreshes");

  private static final MessagesDebugOverlaySettingsTags INSTANCE =
      new MessagesDebugOverlaySettingsTags();

  public static MessagesDebugOverlaySettingsTags getInstance() {
    return INSTANCE;
  }

  @Override
  public ImmutableSet<DebugOverlayTag> getTags() {
    // Returns a set whose one tag is SYNC, so a new tag must be added here to be listed.
    return ImmutableSet.of(SYNC);
  }
}
