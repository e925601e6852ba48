package com.facebook.video.settings;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * Shared preferences keys of video playback.
 */
public class VideoPrefs {
  public static final PrefKey VIDEO_PREFIX = SharedPrefKeys.ROOT.extend("video/");

  /**
   * The autoplay setting the user picked, stored as an AutoPlaySettingValue name.
   */
  public static final PrefKey AUTOPLAY_SETTING = VIDEO_PREFIX.extend("autoplay_setting");
}
