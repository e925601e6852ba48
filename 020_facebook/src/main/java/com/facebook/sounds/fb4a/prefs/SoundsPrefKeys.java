/*
 * Defines the preference key paths for sound settings; each one extends the sounds/ prefix under
 * the shared root, e.g. sounds/custom_sound_levels/.
 */
package com.facebook.sounds.fb4a.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class SoundsPrefKeys
{
  public static final PrefKey PREFIX = SharedPrefKeys.ROOT.extend("sounds/");
  public static final PrefKey SOUNDS_PREFERENCES = PREFIX.extend("sounds_preferences/");
  public static final PrefKey AUDIO_SETTING_PREFERENCES = PREFIX.extend("audio_setting_preferences/");
  public static final PrefKey CUSTOM_SOUND_LEVELS = PREFIX.extend("custom_sound_levels/");
}
