/*
 * Gives the JVM's default locale, read anew on each getLocale call. getInstance always hands back
 * one shared object, and the public constructor lets injection build others.
 */
package com.facebook.common.locale;

import com.facebook.inject.InjectorLike;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the user's current locale.
 */
@Singleton
public class Locales {
  private static final Locales INSTANCE = new Locales();

  @Inject
  public Locales() {
  }

  public static Locales getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public Locale getLocale() {
    return Locale.getDefault();
  }
}
