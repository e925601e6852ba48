package com.facebook.widget.prefs;

import android.content.Context;
import android.preference.CheckBoxPreference;

import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;

/**
 * A check box preference stored under a PrefKey in the app's FbSharedPreferences, where the code
 * that reads the setting looks, instead of in the Android shared preferences.
 */
public class OrcaCheckBoxPreference extends CheckBoxPreference {
  private final FbSharedPreferences fbSharedPreferences;
  private PrefKey prefKey;

  public OrcaCheckBoxPreference(Context context) {
    super(context);
    this.fbSharedPreferences = FbSharedPreferencesImpl.getInstance(FbInjector.get(context));
  }

  /** Stores the preference under the given key. */
  public void setKey(PrefKey prefKey) {
    this.prefKey = prefKey;
    setKey(prefKey.getKey());
  }

  @Override
  protected boolean persistBoolean(boolean value) {
    if (prefKey == null) {
      return super.persistBoolean(value);
    }
    fbSharedPreferences.edit().putBoolean(prefKey, value).commit();
    return true;
  }

  @Override
  protected boolean getPersistedBoolean(boolean defaultReturnValue) {
    if (prefKey == null) {
      return super.getPersistedBoolean(defaultReturnValue);
    }
    return fbSharedPreferences.getBoolean(prefKey, defaultReturnValue);
  }
}
