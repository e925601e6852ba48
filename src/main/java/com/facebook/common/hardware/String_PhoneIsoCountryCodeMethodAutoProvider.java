/*
 * Supplies the phone's ISO country code String by calling
 * HardwareModule.providePhoneIsoCountryCode with a Context. It can do this statically from a given
 * injector, as a plain Provider tied to that injector, or through get() as an injector provider.
 */
package com.facebook.common.hardware;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the @PhoneIsoCountryCode String of {@link HardwareModule}.
 */
public final class String_PhoneIsoCountryCodeMethodAutoProvider extends AbstractProvider<String> {
  public static String getInstance(InjectorLike injector) {
    return HardwareModule.providePhoneIsoCountryCode(injector.getInstance(Context.class));
  }

  /**
   * Nothing is computed until get is called, and each call computes the code again.
   */
  public static Provider<String> getProvider(final InjectorLike injector) {
    return new Provider<String>() {
      @Override
      public String get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public String get() {
    return HardwareModule.providePhoneIsoCountryCode(getInstance(Context.class));
  }
}
