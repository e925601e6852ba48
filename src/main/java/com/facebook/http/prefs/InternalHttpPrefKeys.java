package com.facebook.http.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preferences of the HTTP stack that the internal settings screen changes.
 */
public final class InternalHttpPrefKeys {
  public static final PrefKey HTTP_PREFIX = SharedPrefKeys.ROOT.extend("http/");
  /** Whether requests ask the server to trace them. */
  public static final PrefKey FB_TRACING_ENABLED = HTTP_PREFIX.extend("fb_tracing_enabled");

  private InternalHttpPrefKeys() {
  }
}
