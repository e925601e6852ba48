/*
 * Keeps one on/off flag in shared preferences under a composer key. Reads return false until a
 * value has been written, and each write is committed immediately.
 */
package com.facebook.composer;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultIsImplicitLocationOnSetting implements IsImplicitLocationOnSetting {

  private final FbSharedPreferences fbSharedPreferences;
  private final PrefKey shareLocationKey = SharedPrefKeys.ROOT.extend("composer_share_location");

  @Inject
  public DefaultIsImplicitLocationOnSetting(FbSharedPreferences fbSharedPreferences) {
    this.fbSharedPreferences = fbSharedPreferences;
  }

  @Override
  public boolean isImplicitLocationOn() {
    return fbSharedPreferences.getBoolean(shareLocationKey, false);
  }

  @Override
  public void setImplicitLocationOn(Boolean valueToSet) {
    // valueToSet is unboxed, so a null Boolean throws NullPointerException before anything is
    // written.
    fbSharedPreferences.edit().putBoolean(shareLocationKey, valueToSet.booleanValue()).commit();
  }
}
