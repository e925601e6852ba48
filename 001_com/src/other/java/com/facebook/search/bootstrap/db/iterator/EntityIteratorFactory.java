/*
 * Opens an entity cursor through BootstrapDbFetchHelper and wraps it in an EntityIterator;
 * getInstance builds the factory with the helper taken from an injector.
 */
package com.facebook.search.bootstrap.db.iterator;

import android.database.Cursor;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.data.BootstrapDbFetchHelper;

import javax.inject.Inject;

public class EntityIteratorFactory {

  private final BootstrapDbFetchHelper fetchHelper;

  @Inject
  public EntityIteratorFactory(final BootstrapDbFetchHelper fetchHelper) {
    this.fetchHelper = fetchHelper;
  }

  public static EntityIteratorFactory getInstance(final InjectorLike injector) {
    return new EntityIteratorFactory(BootstrapDbFetchHelper.getInstance(injector));
  }

  /**
   * bootstrapId and expectedSize go straight to getEntitiesCursor. The returned iterator owns the
   * cursor, so the caller must close the iterator.
   */
  public EntityIterator queryEntities(final String bootstrapId, final int expectedSize) {
    final Cursor cursor = fetchHelper.getEntitiesCursor(bootstrapId, expectedSize);
    return new EntityIterator(cursor);
  }
}
