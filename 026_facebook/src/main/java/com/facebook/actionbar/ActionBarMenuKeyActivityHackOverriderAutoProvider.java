/*
 * Builds a new ActionBarMenuKeyActivityHackOverrider on each get(), taking FbSharedPreferences
 * from the injector as the store for its flag and release string.
 */
package com.facebook.actionbar;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class ActionBarMenuKeyActivityHackOverriderAutoProvider extends AbstractProvider<ActionBarMenuKeyActivityHackOverrider> {
  @Override
  public ActionBarMenuKeyActivityHackOverrider get() {
    return createOverrider();
  }

  public ActionBarMenuKeyActivityHackOverrider createOverrider() {
    return new ActionBarMenuKeyActivityHackOverrider(getInstance(FbSharedPreferences.class));
  }
}
