/*
 * Registers one fixed RTLUtil instance, and a provider that hands out I18nJoiner's shared copy.
 */
package com.facebook.common.i18n;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;

/**
 * Binds the helpers for the user's language.
 */
public class InternationalizationModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // getInstance ignores its injector argument, so passing null is enough.
    bind(RTLUtil.class).toInstance(RTLUtil.getInstance(null));
    bind(I18nJoiner.class).toProvider(new AbstractProvider<I18nJoiner>() {
      @Override
      public I18nJoiner get() {
        return I18nJoiner.getInstance(this);
      }
    });
  }
}
