package com.facebook.feed.prefs;

import android.content.Context;
import android.preference.ListPreference;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;

/**
 * The list setting of when feed videos autoplay. The choice is stored under
 * VideoPrefs.AUTOPLAY_SETTING as an AutoPlaySettingValue name.
 */
public class VideoAutoPlayListPreference extends ListPreference {

  public VideoAutoPlayListPreference(Context context) {
    super(context);
  }

  /**
   * Reads the stored setting. When nothing valid is stored, the result is ON if autoPlayWhenUnset
   * is true and OFF otherwise.
   */
  public static VideoPrefs$AutoPlaySettingValue getAutoPlaySetting(
      FbSharedPreferences preferences, boolean autoPlayWhenUnset) {
    VideoPrefs$AutoPlaySettingValue unset =
        autoPlayWhenUnset ? VideoPrefs$AutoPlaySettingValue.ON : VideoPrefs$AutoPlaySettingValue.OFF;
    String stored = preferences.getString(VideoPrefs.AUTOPLAY_SETTING, null);
    if (stored == null) {
      return unset;
    }
    try {
      return VideoPrefs$AutoPlaySettingValue.valueOf(stored);
    } catch (IllegalArgumentException e) {
      return unset;
    }
  }
}
