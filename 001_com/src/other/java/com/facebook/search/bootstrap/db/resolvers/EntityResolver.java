/*
 * Loads every entity for a bootstrap id away from the calling thread. fetchEntities submits a task
 * to the search request executor that logs the fetch start, opens an EntityIterator through the
 * factory and drains it into a list. readEntities logs the fetch end only once the list is
 * complete. It closes the iterator in a finally block, so a read failure still releases the cursor
 * and then reaches the caller through the returned future.
 */
package com.facebook.search.bootstrap.db.resolvers;

import com.facebook.common.executors.ListeningExecutorService_SearchRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchRequestExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.DbBootstrapPerformanceLogger;
import com.facebook.search.bootstrap.db.iterator.EntityIterator;
import com.facebook.search.bootstrap.db.iterator.EntityIteratorFactory;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class EntityResolver {

  private final ListeningExecutorService executor;
  final DbBootstrapPerformanceLogger performanceLogger;
  final EntityIteratorFactory iteratorFactory;

  public static EntityResolver getInstance(final InjectorLike injector) {
    return new EntityResolver(
        ListeningExecutorService_SearchRequestExecutorMethodAutoProvider.getInstance(injector),
        DbBootstrapPerformanceLogger.getInstance(injector),
        EntityIteratorFactory.getInstance(injector));
  }

  @Inject
  public EntityResolver(@SearchRequestExecutor final ListeningExecutorService executor,
                        final DbBootstrapPerformanceLogger performanceLogger,
                        final EntityIteratorFactory iteratorFactory) {
    this.executor = executor;
    this.performanceLogger = performanceLogger;
    this.iteratorFactory = iteratorFactory;
  }

  public ListenableFuture<List<EntityDbModel>> fetchEntities(final String bootstrapId, final int expectedSize) {
    return executor.submit(new Callable<List<EntityDbModel>>() {
      @Override
      public List<EntityDbModel> call() {
        // Logged before the query runs, so the measured time includes opening the cursor.
        performanceLogger.logFetchStart(bootstrapId);
        final EntityIterator iterator = iteratorFactory.queryEntities(bootstrapId, expectedSize);
        return readEntities(iterator, bootstrapId);
      }
    });
  }

  private List<EntityDbModel> readEntities(final EntityIterator iterator, final String bootstrapId) {
    final List<EntityDbModel> entities;
    try {
      // toList is called directly on the anonymous Function; apply only delegates to it.
      entities = new Function<EntityIterator, List<EntityDbModel>>() {
        public List<EntityDbModel> toList(final EntityIterator iterator) {
          final List<EntityDbModel> l = Lists.newArrayList();
          // Reads every row into memory; an empty cursor yields an empty list.
          while (iterator.hasNext()) {
            l.add(iterator.next());
          }
          return l;
        }

        @Override
        public List<EntityDbModel> apply(final EntityIterator o) {
          return toList(o);
        }
      }.toList(iterator);
      // Reached only when every row was read, so a failed read logs a start with no matching end.
      performanceLogger.logFetchEnd(bootstrapId);
    } finally {
      // Runs whether or not reading threw, releasing the iterator's cursor in both cases.
      iterator.close();
    }
    return entities;
  }
}
