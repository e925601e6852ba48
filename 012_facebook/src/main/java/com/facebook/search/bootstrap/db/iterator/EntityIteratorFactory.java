package com.facebook.search.bootstrap.db.iterator;

import android.database.Cursor;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.data.BootstrapDbFetchHelper;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Factory for creating entity iterators.
 */
public class EntityIteratorFactory {
  private final BootstrapDbFetchHelper fetchHelper;

  private static EntityIteratorFactory createInstance(InjectorLike injector) {
    return new EntityIteratorFactory(BootstrapDbFetchHelper.getInstance(injector));
  }

  @Inject
  public EntityIteratorFactory(BootstrapDbFetchHelper fetchHelper) {
    this.fetchHelper = fetchHelper;
  }

  /**
   * Returns a new factory on every call; no instance is cached.
   */
  public static EntityIteratorFactory getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Creates an iterator over the entities matching a text query.
   * @param query           The query to execute on entities.
   * @param entitiesLimit   The limit passed on to the database query.
   * @return                An iterator over the results.
   */
  public final EntityIterator createIteratorForQuery(String query, int entitiesLimit) {
    // The cursor belongs to the returned iterator from here on, so the caller must close the
    // iterator to release it.
    Cursor cursor = fetchHelper.fetchEntitiesForQuery(query, entitiesLimit);
    return new EntityIterator(cursor);
  }

  /**
   * Creates an iterator over the entities with the given ids.
   * @param ids The list of ids to load.
   * @return    An iterator over the results.
   */
  public final EntityIterator createIteratorForIds(ImmutableList<Integer> ids) {
    // As above, closing the returned iterator is what releases this cursor.
    Cursor cursor = fetchHelper.fetchEntitiesForIds(ids);
    return new EntityIterator(cursor);
  }
}
