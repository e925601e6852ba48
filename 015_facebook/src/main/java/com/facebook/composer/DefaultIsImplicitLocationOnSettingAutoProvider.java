/*
 * Injection provider whose get() and createImplicitLocationOnSetting() each construct a new
 * DefaultIsImplicitLocationOnSetting around the FbSharedPreferences instance taken from the
 * injector.
 */
package com.facebook.composer;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class DefaultIsImplicitLocationOnSettingAutoProvider
    extends AbstractProvider<DefaultIsImplicitLocationOnSetting> {
  @Override
  public DefaultIsImplicitLocationOnSetting get() {
    return createImplicitLocationOnSetting();
  }

  public DefaultIsImplicitLocationOnSetting createImplicitLocationOnSetting() {
    return new DefaultIsImplicitLocationOnSetting(
      getInstance(FbSharedPreferences.class));
  }
}
