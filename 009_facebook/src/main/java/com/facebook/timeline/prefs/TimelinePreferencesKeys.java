/*
 * Declares the timeline's shared-preference keys, each a child of one "timeline/" key under the
 * shared root, so they share one namespace.
 */
package com.facebook.timeline.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class TimelinePreferencesKeys {
  private final static PrefKey rootKey = SharedPrefKeys.ROOT.extend("timeline/");
  public final static PrefKey PAUSE_UPDATES_KEY = rootKey.extend("pause_updates");
  public final static PrefKey SHOW_TOOLTIPS_KEY = rootKey.extend("show_tooltips");
  public final static PrefKey COLOR_PARAMS_KEY = rootKey.extend("color_params");
}
