/*
 * Lazily created singleton that answers local typeahead queries. loadTypeaheadUnits logs a load
 * start and asks the entity resolver for entities matching the query text, up to the configured
 * search limit and given the units already on hand. It then transforms the resolver's future into
 * typeahead units through a per-query function that logs the load end. getInstance builds the
 * single instance under the injector's singleton scope.
 */
package com.facebook.search.suggestions.simplesearch;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.facebook.search.api.GraphSearchQuery;
import com.facebook.search.bootstrap.db.DbBootstrapPerformanceLogger;
import com.facebook.search.bootstrap.db.model.EntityDbModel;
import com.facebook.search.bootstrap.db.resolvers.EntityResolver;
import com.facebook.search.model.TypeaheadUnit;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import com.google.common.util.concurrent.MoreExecutors;
@Singleton
public class LocalTypeaheadLoader {
  /**
   * Volatile so the unlocked first check in getInstance sees a fully built instance.
   */
  private static volatile LocalTypeaheadLoader instance;

  private final EntityResolver entityResolver;
  private final Provider<BootstrapFeatureConfig> featureConfigProvider;

  /**
   * Package-private so the conversion function can log the end of each load.
   */
  final DbBootstrapPerformanceLogger performanceLogger;

  private static LocalTypeaheadLoader buildFromInjector(final InjectorLike injector) {
    return new LocalTypeaheadLoader(
        EntityResolver.getInstance(injector),
        BootstrapFeatureConfigMethodAutoProvider.getProvider(injector),
        DbBootstrapPerformanceLogger.getInstance(injector));
  }

  /**
   * The lock is taken only while no instance exists. A null injector never builds one, so it
   * returns the current instance, or null if none has been built yet.
   */
  public static LocalTypeaheadLoader getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalTypeaheadLoader.class) {
        if (instance == null && injector != null) {
          // The singleton is built inside the singleton scope; the previous scope state is restored afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies are resolved through the application injector, not the one passed in.
              instance = buildFromInjector(injector.getApplicationInjector());
            } finally {
              // The scopes unwind in reverse order of entry, each in a finally, so a failing build
              // still restores them.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }

    return instance;
  }

  @Inject
  public LocalTypeaheadLoader(
      EntityResolver entityResolver,
      Provider<BootstrapFeatureConfig> featureConfigProvider,
      DbBootstrapPerformanceLogger performanceLogger) {
    this.entityResolver = entityResolver;
    this.performanceLogger = performanceLogger;
    this.featureConfigProvider = featureConfigProvider;
  }

  public final ListenableFuture<ImmutableList<TypeaheadUnit>> loadTypeaheadUnits(
      final GraphSearchQuery searchQuery,
      final ImmutableList<TypeaheadUnit> existingResult) {
    performanceLogger.onLoadStarted(searchQuery.getQueryText());

    // With the direct executor, the conversion runs on whichever thread completes the resolver
    // future. If that future fails, the conversion and its finish log are skipped and the failure
    // passes through to the returned future.
    return Futures.transform(
        queryEntities(searchQuery.getQueryText(), existingResult),
        new LocalTypeaheadLoader$1(this, searchQuery), MoreExecutors.directExecutor());
  }

  private ListenableFuture<List<EntityDbModel>> queryEntities(
      final String searchPrefix,
      ImmutableList<TypeaheadUnit> existingResults) {
    // The limit is read through the provider on every query rather than once at construction.
    final int searchLimit = featureConfigProvider.get().getSearchLimit();
    return entityResolver.resolve(searchPrefix, searchLimit, existingResults);
  }
}
