/*
 * Callable that EntityResolver.resolveByQuery submits to its executor. It logs the fetch start and
 * runs the text query with its row limit through the iterator factory. It then lets EntityResolver
 * collect the models, log the finish and close the iterator.
 */
package com.facebook.search.bootstrap.db.resolvers;

import com.facebook.search.bootstrap.db.iterator.EntityIterator;
import com.facebook.search.bootstrap.db.model.EntityDbModel;

import java.util.List;
import java.util.concurrent.Callable;

class EntityResolver$2 implements Callable {
  EntityResolver$2(EntityResolver resolver, String query, int limit)
  {
    this.resolver = resolver;
    this.query = query;
    this.limit = limit;
  }

  @Override
  public Object call()
  {
    return loadEntities();
  }

  private List<EntityDbModel> loadEntities()
  {
    resolver.performanceLogger.onFetchStarted(query);
    EntityIterator iterator = resolver.iteratorFactory.createIteratorForQuery(query, limit);
    return EntityResolver.collectEntitiesFor(resolver, iterator, query);
  }

  final int limit;
  final String query;
  final EntityResolver resolver;
}
