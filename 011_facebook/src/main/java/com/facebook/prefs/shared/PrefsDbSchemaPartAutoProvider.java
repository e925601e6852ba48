/*
 * Builds a PrefsDbSchemaPart for the injector from an injected PrefsMigrator; provide() simply
 * delegates to createInstance().
 */
package com.facebook.prefs.shared;

import com.facebook.inject.AbstractProvider;

public final class PrefsDbSchemaPartAutoProvider extends AbstractProvider<PrefsDbSchemaPart> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public PrefsDbSchemaPart createInstance() {
    return new PrefsDbSchemaPart(getInstance(PrefsMigrator.class));
  }
}
