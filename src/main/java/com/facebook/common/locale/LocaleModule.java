package com.facebook.common.locale;

import com.facebook.inject.AbstractLibraryModule;

import java.util.Locale;

/**
 * Binds Locale to the user's current locale.
 */
public class LocaleModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(Locale.class).toProvider(new LocaleMethodAutoProvider());
  }
}
