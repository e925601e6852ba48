/*
 * Builds paged entity-card data sources by joining three shared dependencies (a sequence logger, a
 * UI-thread executor and an error reporter) with the loaders, loggers, ids and sizes each caller
 * supplies. The shared dependencies come from the injector once, when the single instance is
 * built, and every data source this factory creates gets the same three objects. The two create
 * methods differ only in whether the cards start from a page descriptor or from a fixed list of
 * entity ids. getInstance builds the instance lazily under a class lock while the singleton scope
 * is entered, and restores the prior scope afterwards.
 */
package com.facebook.entitycards.model;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.entitycards.analytics.EntityCardsAnalyticsLogger;
import com.facebook.entitycards.analytics.EntityCardsPerfLogger;
import com.facebook.entitycards.analytics.EntityCardsSequenceLogger;
import com.facebook.entitycards.service.EntityCardsEntityLoader;
import com.facebook.entitycards.service.EntityCardsPageLoader;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PagedEntityCardsDataSourceFactory {
  /**
   * Written only inside getInstance while the class lock is held; it stays null for as long as
   * every caller passes a null injector.
   */
  private static PagedEntityCardsDataSourceFactory instance;
  private final EntityCardsSequenceLogger sequenceLogger;
  private final Executor uiExecutor;
  private final FbErrorReporter errorReporter;

  /**
   * Resolves each dependency from the injector it is given; getInstance passes the application
   * injector, so the singleton's dependencies do not come from the caller's narrower injector.
   */
  private static PagedEntityCardsDataSourceFactory createInstance(InjectorLike injector) {
    return new PagedEntityCardsDataSourceFactory((EntityCardsSequenceLogger) EntityCardsSequenceLogger.getInstance(injector), (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  @Inject
  public PagedEntityCardsDataSourceFactory(EntityCardsSequenceLogger sequenceLogger, @ForUiThread Executor uiExecutor, FbErrorReporter errorReporter) {
    this.sequenceLogger = sequenceLogger;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
  }

  /**
   * Returns a new data source on each call, seeded from the page descriptor; the overload chosen
   * depends on the seventh constructor argument.
   */
  public PagedEntityCardsDataSource createDataSourceForPage(EntityCardsPageLoader pageLoader, EntityCardsEntityLoader entityLoader, String dataType, EntityCardsAnalyticsLogger analyticsLogger, EntityCardsPerfLogger perfLogger, EntityCardsPage pageInfo, String entityFieldName, int initialEntitiesToLoad, int pageSize) {
    return new PagedEntityCardsDataSource(pageLoader, entityLoader, analyticsLogger, perfLogger, this.sequenceLogger, dataType, pageInfo, entityFieldName, initialEntitiesToLoad, pageSize, this.uiExecutor, this.errorReporter);
  }

  /**
   * Same as the page variant, but the data source starts from the given entity id list instead.
   */
  public PagedEntityCardsDataSource createDataSourceForList(EntityCardsPageLoader pageLoader, EntityCardsEntityLoader entityLoader, String dataType, EntityCardsAnalyticsLogger analyticsLogger, EntityCardsPerfLogger perfLogger, ImmutableList<String> entityIds, String entityFieldName, int initialEntitiesToLoad, int pageSize) {
    return new PagedEntityCardsDataSource(pageLoader, entityLoader, analyticsLogger, perfLogger, this.sequenceLogger, dataType, entityIds, entityFieldName, initialEntitiesToLoad, pageSize, this.uiExecutor, this.errorReporter);
  }

  // Creates the shared instance inside the singleton scope on first request.
  public static PagedEntityCardsDataSourceFactory getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock makes the null check and the creation one step, so two threads cannot
    // both build an instance.
    synchronized (PagedEntityCardsDataSourceFactory.class) {
      // If the instance is missing and the injector is null, nothing is built and null is
      // returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The outer finally restores this saved scope byte even when creation throws.
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            // Exits in a finally so the thread stack is unwound on failure, before the outer scope
            // is restored.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    // Read outside the branch, so a call made before any successful creation returns null.
    return instance;
  }
}
