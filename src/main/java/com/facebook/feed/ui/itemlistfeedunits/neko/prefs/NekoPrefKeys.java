package com.facebook.feed.ui.itemlistfeedunits.neko.prefs;

import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.prefs.shared.PrefKey;

/**
 * Shared preferences keys of the digital goods (neko) feed units.
 */
public class NekoPrefKeys {
  public static final PrefKey NEKO_PREFIX = FeedPrefKeys.FEED_PREFIX.extend("neko/");

  /**
   * The cursor after the last page of paginated digital goods items.
   */
  public static final PrefKey PAGINATION_CURSOR = NEKO_PREFIX.extend("pagination_cursor");
}
