package com.facebook.gk;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preference keys under which the fetched gatekeeper values are stored, one boolean per
 * gatekeeper name. The several key makers below all give the same key for the same name.
 */
public class GkPrefKeys {

  public static final PrefKey GK_PREFIX = SharedPrefKeys.ROOT.extend("gk/");

  public static final PrefKey SESSIONLESS_PREFIX = SharedPrefKeys.ROOT.extend("gk_sessionless/");

  // Time of the last successful gatekeeper fetch, in ms.
  public static final PrefKey LAST_UPDATE_TIME = SharedPrefKeys.ROOT.extend("gk_last_fetch_time_ms");
  public static final PrefKey lastFetchTimeMsKey = LAST_UPDATE_TIME;

  public static final PrefKey SESSIONLESS_FETCH_TIME = SESSIONLESS_PREFIX.extend("last_fetch_time_ms");
  public static final PrefKey SESSIONLESS_GKS_FETCHED = SESSIONLESS_PREFIX.extend("fetched");
  public static final PrefKey SESSIONLESS_GATEKEEPERS_FETCHED = SESSIONLESS_GKS_FETCHED;

  public static PrefKey forGatekeeper(String gatekeeperName) {
    return GK_PREFIX.extend(gatekeeperName);
  }

}
