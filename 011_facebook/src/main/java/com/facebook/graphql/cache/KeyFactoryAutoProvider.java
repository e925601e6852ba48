/*
 * Passes a Locale provider instead of a Locale; KeyFactory calls it each time it builds a key.
 */
package com.facebook.graphql.cache;

import com.facebook.inject.AbstractProvider;

import java.util.Locale;

public final class KeyFactoryAutoProvider extends AbstractProvider<KeyFactory> {
  @Override
  public KeyFactory get() {
    return create();
  }

  public KeyFactory create() {
    return new KeyFactory(getProvider(Locale.class));
  }
}
