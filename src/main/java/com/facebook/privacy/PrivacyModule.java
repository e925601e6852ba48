package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.gating.IsDefaultPostPrivacyEnabled;

/**
 * The module that the app's module list names for com.facebook.privacy; it binds nothing of its
 * own.
 */
public class PrivacyModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }

  /**
   * Default post privacy follows the user-in-default-privacy gatekeeper. The gatekeeper's value
   * is read from the shared preferences, so before they are initialized the answer is UNSET.
   */
  @IsDefaultPostPrivacyEnabled
  static TriState provideIsDefaultPostPrivacyEnabled(
      TriState userInDefaultPrivacy,
      FbSharedPreferences fbSharedPreferences) {
    if (!fbSharedPreferences.isInitialized()) {
      return TriState.UNSET;
    }
    return userInDefaultPrivacy;
  }
}
