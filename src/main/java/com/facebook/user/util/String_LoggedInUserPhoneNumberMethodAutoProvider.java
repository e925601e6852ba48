/*
 * Reads the logged-in user's own phone number through
 * UserPhoneNumberUtilModule.provideLoggedInUserPhoneNumber, using the Context the injector
 * supplies; nothing is cached, so each call repeats the lookup and a null result passes to the
 * caller.
 */
package com.facebook.user.util;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/**
 * Provides the @LoggedInUserPhoneNumber String of {@link UserPhoneNumberUtilModule}.
 */
public final class String_LoggedInUserPhoneNumberMethodAutoProvider extends AbstractProvider<String> {
  public static String getInstance(InjectorLike injector) {
    return UserPhoneNumberUtilModule.provideLoggedInUserPhoneNumber(
        injector.getInstance(Context.class));
  }

  /**
   * The returned Provider keeps the injector and repeats getInstance on each get().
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
    // The same lookup, with the Context taken from this provider's own injector.
    return UserPhoneNumberUtilModule.provideLoggedInUserPhoneNumber(getInstance(Context.class));
  }
}
