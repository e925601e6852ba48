package com.facebook.rtc.fbwebrtc;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Preferences of the calling screens: which one-time warnings the user has already seen.
 */
public final class WebrtcPrefKeys {
  static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("webrtc/");

  /**
   * The warning that calls off Wi-Fi use mobile data, shown once on the call screens.
   */
  public static final PrefKey DATA_WARNING_SHOWN = ROOT.extend("data_warning_shown");

  /**
   * The dialog before a call that it may be charged at data rates, shown once.
   */
  public static final PrefKey DATA_RATE_WARNING_SHOWN = ROOT.extend("data_rate_warning_shown");

  /**
   * The NUX of free calls, opened once from the thread view's banner.
   */
  public static final PrefKey VOIP_NUX_SHOWN = ROOT.extend("voip_nux_shown");

  private WebrtcPrefKeys() {
  }
}
