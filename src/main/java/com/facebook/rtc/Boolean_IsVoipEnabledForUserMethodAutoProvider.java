/*
 * Computes per-user VoIP enablement from the cached constant flag, the shared preferences and the
 * app type. get, getInstance and the Provider returned by getProvider all run this same
 * computation, with no caching.
 */
package com.facebook.rtc;

import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

/**
 * Supplies {@link RtcModule#provideVoipEnabledForUser}, read again on every call since the
 * gatekeeper can change.
 */
public class Boolean_IsVoipEnabledForUserMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return getInstance(this);
  }

  public static Boolean getInstance(InjectorLike injector) {
    // The constant part comes from the other provider's static cache. Preferences and app type
    // come from the injector that is passed in.
    return RtcModule.provideVoipEnabledForUser(
        Boolean_IsVoipEnabledConstsMethodAutoProvider.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        injector.getInstance(FbAppType.class));
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // The returned Provider keeps the injector and computes the value again on every get.
    return new Provider<Boolean>() {
      @Override
      public Boolean get() {
        return getInstance(injector);
      }
    };
  }
}
