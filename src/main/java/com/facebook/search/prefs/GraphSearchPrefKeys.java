package com.facebook.search.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of graph search.
 */
public final class GraphSearchPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("graph_search/");

  /** When the stored bootstrap was last downloaded (clock ms); absent before the first one. */
  public static final PrefKey BOOTSTRAP_LAST_FETCH_TIME = ROOT.extend("bootstrap_last_fetch_time");

  private GraphSearchPrefKeys() {
  }
}
