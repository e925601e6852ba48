package com.facebook.feed.prefs;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import com.facebook.R;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.widget.prefs.OrcaCheckBoxPreference;

/**
 * The news feed's entries of the internal settings: the switches under FeedPrefKeys, each with
 * the default its readers use.
 */
public class NativeFeedPreferences extends PreferenceCategory {

  public NativeFeedPreferences(Context context) {
    super(context);
    setTitle(R.string.native_feed_preferences_title);
  }

  @Override
  protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
    super.onAttachedToHierarchy(preferenceManager);
    // Children can only be added once the category is in a hierarchy.
    if (getPreferenceCount() > 0) {
      return;
    }
    addSwitch(FeedPrefKeys.NATIVE_FEED_PRIVACY_EDITING_ENABLED,
        R.string.native_feed_privacy_editing_title, true);
    addSwitch(FeedPrefKeys.NATIVE_FEED_SPAM_REPORTING_ENABLED,
        R.string.native_feed_spam_reporting_title, true);
    addSwitch(FeedPrefKeys.FEEDBACK_LOGGING_ENABLED,
        R.string.native_feed_feedback_logging_title, true);
    addSwitch(FeedPrefKeys.DEBUG_FEED_ENABLED, R.string.native_feed_debug_feed_title, false);
    addSwitch(FeedPrefKeys.SHOW_NUX_DEV_TOAST, R.string.native_feed_nux_dev_toast_title, false);
  }

  private void addSwitch(PrefKey key, int titleResId, boolean defaultValue) {
    FbSharedPreferences prefs = FbSharedPreferencesImpl.getInstance(FbInjector.get(getContext()));
    OrcaCheckBoxPreference preference = new OrcaCheckBoxPreference(getContext());
    preference.setKey(key);
    preference.setTitle(titleResId);
    addPreference(preference);
    // The stored value, or the default its readers use when none is stored.
    preference.setChecked(prefs.getBoolean(key, defaultValue));
  }
}
