package com.facebook.prefs.provider;

import android.content.Context;
import android.preference.Preference;

import java.util.List;

/**
 * Contributes preferences (settings rows) to a settings screen.
 */
public interface IProvidePreferences {
  List<Preference> getPreferences(Context context);
}
