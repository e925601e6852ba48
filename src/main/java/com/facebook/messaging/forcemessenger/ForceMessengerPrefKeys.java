package com.facebook.messaging.forcemessenger;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of the move to the Messenger app: whether the diode experiments are
 * consulted at all, and when the user was first and last asked to install Messenger.
 */
public final class ForceMessengerPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("force_messenger/");

  public static final PrefKey DIODE_EXPERIMENTS_ENABLED = ROOT.extend("diode_experiments_enabled");
  public static final PrefKey FIRST_PROMPT_TIME = ROOT.extend("first_prompt_time");
  public static final PrefKey LAST_PROMPT_TIME = ROOT.extend("last_prompt_time");

  private ForceMessengerPrefKeys() {
  }
}
