package com.facebook.common.locale;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Provides the user's current locale (it can change while the app runs, so it is read on each
 * call).
 */
public final class LocaleMethodAutoProvider extends AbstractProvider<Locale> {
  public static Locale getLocale() {
    return Locale.getDefault();
  }

  public static Locale provideLocale() {
    return getLocale();
  }

  public static Locale getInstance(InjectorLike injector) {
    return getLocale();
  }

  public static Provider<Locale> getProvider(InjectorLike injector) {
    return new LocaleMethodAutoProvider();
  }

  @Override
  public Locale get() {
    return getLocale();
  }
}
