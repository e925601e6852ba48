/*
 * Lets the injector supply the schema part; getInstance returns its one shared instance.
 */
package com.facebook.pages.data.db;

import com.facebook.inject.AbstractProvider;

public final class PagesComposerDbSchemaPartAutoProvider extends AbstractProvider<PagesComposerDbSchemaPart> {
  @Override
  public PagesComposerDbSchemaPart get() {
    return PagesComposerDbSchemaPart.getInstance(this);
  }
}
