package com.facebook.saved.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of saved items.
 */
public final class SavedPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("saved/");

  /** Whether the bookmark sync listeners have been told of a save (they are told once). */
  public static final PrefKey BOOKMARK_SYNC_NOTIFIED = ROOT.extend("bookmark_sync_notified");

  /** Whether the saved bookmarks NUX is done with: set once the viewer has saved an item. */
  public static final PrefKey BOOKMARKS_NUX_DISMISSED = ROOT.extend("bookmarks_nux_dismissed");

  private SavedPrefKeys() {
  }
}
