/*
 * Lets the injector supply the database supplier by calling its getInstance with this provider.
 */
package com.facebook.pages.data.db;

import com.facebook.inject.AbstractProvider;

public final class PagesComposerDatabaseSupplierAutoProvider extends AbstractProvider<PagesComposerDatabaseSupplier> {
  @Override
  public PagesComposerDatabaseSupplier get() {
    return PagesComposerDatabaseSupplier.getInstance(this);
  }
}
