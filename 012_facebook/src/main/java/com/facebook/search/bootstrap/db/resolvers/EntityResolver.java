package com.facebook.search.bootstrap.db.resolvers;

import com.facebook.common.executors.ListeningExecutorService_SearchRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchRequestExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.DbBootstrapPerformanceLogger;
import com.facebook.search.bootstrap.db.iterator.EntityIterator;
import com.facebook.search.bootstrap.db.iterator.EntityIteratorFactory;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.facebook.search.model.EntityTypeaheadUnit;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Resolves strings and ids against the database to load EntityDbModels.
 */
public class EntityResolver {
  private final ListeningExecutorService executor;
  final DbBootstrapPerformanceLogger performanceLogger;
  final EntityIteratorFactory iteratorFactory;

  private static EntityResolver createInstance(InjectorLike injector) {
    return new EntityResolver(
      ListeningExecutorService_SearchRequestExecutorMethodAutoProvider.getInstance(injector),
      DbBootstrapPerformanceLogger.getInstance(injector),
      EntityIteratorFactory.getInstance(injector));
  }

  /**
   * Builds a new resolver on every call; only the injected executor and logger are shared.
   */
  public static EntityResolver getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Static bridge so the tasks in EntityResolver$1 and EntityResolver$2 can reach the private
   * collectEntities.
   */
  static List collectEntitiesFor(EntityResolver resolver, EntityIterator iterator, String query) {
    return resolver.collectEntities(iterator, query);
  }

  @Inject
  public EntityResolver(
    @SearchRequestExecutor ListeningExecutorService executor,
    DbBootstrapPerformanceLogger performanceLogger,
    EntityIteratorFactory iteratorFactory) {
    this.executor = executor;
    this.performanceLogger = performanceLogger;
    this.iteratorFactory = iteratorFactory;
  }

  /**
   * Load entities matching the given list of ids.
   * @param ids   The list of ids to load entities for.
   * @param query The query these ids belong to; only used for logging.
   * @return      A loaded list of entities.
   */
  public final ListenableFuture<List<EntityDbModel>> resolveByIds(final ImmutableList<Integer> ids,
                                                                  final String query) {
    // Runs on the search request executor, so the database read happens off the calling thread and
    // the result arrives through the future.
    return executor.submit(new EntityResolver$1(this, query, ids));
  }

  /**
   * Resolve a query against the database and return the entities this query matches.
   * @param query           The text-query to execute.
   * @param entitiesLimit   The limit passed on to the database query.
   * @return                A loaded list of entities.
   */
  public final ListenableFuture<List<EntityDbModel>> resolveByQuery(final String query,
                                                                    final int entitiesLimit) {
    return executor.submit(new EntityResolver$2(this, query, entitiesLimit));
  }

  /**
   * Resolves the query as resolveByQuery does, leaving out the entities that are already among the
   * given typeahead results.
   */
  public final ListenableFuture<List<EntityDbModel>> resolve(final String query,
                                                             final int entitiesLimit,
                                                             ImmutableList<TypeaheadUnit> existingResults) {
    final Set<String> existingIds = new HashSet<String>();
    for (TypeaheadUnit unit : existingResults) {
      if (unit instanceof EntityTypeaheadUnit) {
        existingIds.add(((EntityTypeaheadUnit) unit).getId());
      }
    }
    return Futures.transform(resolveByQuery(query, entitiesLimit),
        new Function<List<EntityDbModel>, List<EntityDbModel>>() {
          @Override
          public List<EntityDbModel> apply(List<EntityDbModel> entities) {
            List<EntityDbModel> result = new ArrayList<EntityDbModel>();
            for (EntityDbModel entity : entities) {
              if (!existingIds.contains(entity.getId())) {
                result.add(entity);
              }
            }
            return result;
          }
        }, MoreExecutors.directExecutor());
  }

  /**
   * Drains the iterator into a list and always closes it, even when collecting throws.
   * onFetchFinished is logged only on success, so a failed fetch leaves a start event without a
   * finish.
   */
  private List<EntityDbModel> collectEntities(EntityIterator iterator, final String query) {
    List<EntityDbModel> entities;
    try {
      new EntityResolver$3(this);
      entities = EntityResolver$3.collect(iterator);
      performanceLogger.onFetchFinished(query);
    }
    finally {
      iterator.close();
    }
    return entities;
  }
}
