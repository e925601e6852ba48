/*
 * Builds a PrefsMigrator for the injector, passing it the injected Jackson ObjectMapper; provide()
 * delegates to createInstance().
 */
package com.facebook.prefs.shared;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class PrefsMigratorAutoProvider extends AbstractProvider<PrefsMigrator> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public PrefsMigrator createInstance() {
    return new PrefsMigrator(getInstance(ObjectMapper.class));
  }
}
