/*
 * Callable that EntityResolver.resolveByIds submits to its executor. On the worker thread it logs
 * the fetch start for the query and opens an iterator over the requested ids. It then hands the
 * iterator to EntityResolver, which collects the models and closes the iterator.
 */
package com.facebook.search.bootstrap.db.resolvers;

import com.facebook.search.bootstrap.db.iterator.EntityIterator;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.Callable;

class EntityResolver$1 implements Callable {
  EntityResolver$1(EntityResolver resolver, String query, ImmutableList ids)
  {
    this.resolver = resolver;
    this.query = query;
    this.ids = ids;
  }

  @Override
  public Object call()
  {
    return loadEntities();
  }

  private List<EntityDbModel> loadEntities()
  {
    resolver.performanceLogger.onFetchStarted(query);
    EntityIterator iterator = resolver.iteratorFactory.createIteratorForIds(ids);
    return EntityResolver.collectEntitiesFor(resolver, iterator, query);
  }

  final ImmutableList ids;
  final String query;
  final EntityResolver resolver;
}
