package com.facebook.pages.adminedpages.service;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * What the admined pages operations keep beside their table: when the pages were last fetched
 * from the server.
 */
public final class AdminedPagesOperationConstants {
  public static final PrefKey LAST_FETCH_TIME_PREF_KEY =
      SharedPrefKeys.ROOT.extend("admined_pages/last_fetch_time");

  private AdminedPagesOperationConstants() {
  }
}
