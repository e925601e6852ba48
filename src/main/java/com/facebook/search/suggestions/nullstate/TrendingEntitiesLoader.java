/*
 * Builds the trending-entities GraphQL query for a fixed count, runs it through the query
 * executor, and turns the result into a CachedSuggestionList. The request's priority depends on
 * whether the caller passed a context. The conversion runs as a Guava transform on the executor's
 * future, and toSuggestions turns a missing payload into an empty list. One shared loader is built
 * on first use by double-checked locking on a volatile field, inside the singleton scope, with the
 * scope state saved before and restored after.
 */
package com.facebook.search.suggestions.nullstate;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.model.TypeaheadUnit;
import com.facebook.search.model.converter.TrendingEntitySuggestionGraphQLModelConverter;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQL;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString;
import com.facebook.search.protocol.FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the entities trending now, shown in the null state of search, as suggestions stamped
 * with the result's freshness and client time.
 */
@Singleton
public class TrendingEntitiesLoader {
  /** How many trending entities one fetch asks for. */
  static final int TRENDING_COUNT = 10;

  /**
   * Volatile, so the unlocked read in getInstance sees a fully built loader once another thread
   * has set it.
   */
  private static volatile TrendingEntitiesLoader instance;

  private final GraphQLQueryExecutor graphQLQueryExecutor;
  private final TrendingEntitySuggestionGraphQLModelConverter converter;

  @Inject
  public TrendingEntitiesLoader(
      GraphQLQueryExecutor graphQLQueryExecutor,
      TrendingEntitySuggestionGraphQLModelConverter converter) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.converter = converter;
  }

  /**
   * Asks the server, not the cache, since trending changes quickly. A caller context makes the
   * request INTERACTIVE; without one it runs NON_INTERACTIVE.
   */
  public final ListenableFuture<CachedSuggestionList> fetchTrendingEntities(
      @Nullable CallerContext callerContext) {
    FetchTrendingEntitiesGraphQL$FetchTrendingEntitiesString query =
        FetchTrendingEntitiesGraphQL.newQueryString();
    // Set before getParamSet is read below, so the request carries the count of 10.
    query.setParam("count", Integer.valueOf(TRENDING_COUNT));
    GraphQLRequest<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> request =
        GraphQLRequest.create(query)
            .setParams(query.getParamSet())
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY)
            .setRequestPriority(
                callerContext != null
                    ? RequestPriority.INTERACTIVE
                    : RequestPriority.NON_INTERACTIVE)
            .setCallerContext(callerContext);
    // With directExecutor, toSuggestions runs on whatever thread completes the executor's future,
    // so it has to stay cheap; if that future fails, Guava passes the failure to the returned
    // future and apply is never called.
    return Futures.transform(
        graphQLQueryExecutor.execute(request),
        new Function<
            GraphQLResult<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel>,
            CachedSuggestionList>() {
          @Override
          public CachedSuggestionList apply(
              GraphQLResult<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> result) {
            return toSuggestions(result);
          }
        },
        MoreExecutors.directExecutor());
  }

  /** A missing payload or trending field gives an empty list rather than an error. */
  CachedSuggestionList toSuggestions(
      GraphQLResult<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel> result) {
    // The data can be null, and so can its trending field; both cases give an empty list.
    FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel data = result.getData();
    ImmutableList<TypeaheadUnit> suggestions =
        data == null || data.getTrendingEntities() == null
            ? ImmutableList.<TypeaheadUnit>of()
            : converter.toTypeaheadUnits(data.getTrendingEntities().getEdges());
    // The list is stamped with the result's own client time and freshness rather than the current
    // time.
    return new CachedSuggestionList(suggestions, result.getFreshness(), result.getClientTimeMs());
  }

  /**
   * Dependencies come from the injector passed in, which getInstance makes the application
   * injector.
   */
  private static TrendingEntitiesLoader createInstance(InjectorLike injector) {
    return new TrendingEntitiesLoader(
        GraphQLQueryExecutor.getInstance(injector),
        TrendingEntitySuggestionGraphQLModelConverter.getInstance(injector));
  }

  /** Lazily built singleton; with no instance yet and a null injector it returns null. */
  public static TrendingEntitiesLoader getInstance(@Nullable InjectorLike injector) {
    // After the first build this unlocked check returns at once without taking the lock.
    if (instance == null) {
      synchronized (TrendingEntitiesLoader.class) {
        // Checked again under the lock so only one thread builds the loader. A null injector
        // leaves the field null, so a later call with an injector can still build it.
        if (instance == null && injector != null) {
          // The current scope state is saved here and restored in the outer finally.
          ScopeSet scopeSet = ScopeSet.get();
          byte state = scopeSet.getScope();
          try {
            // The loader is created while the singleton scope is entered, and from the application
            // injector rather than the one given.
            InjectorThreadStack enterScope =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              // Leaving the scope in finally means a failing build leaves no scope entered, and
              // the field stays null so a later call tries again.
              SingletonScope.exitScope(enterScope);
            }
          } finally {
            scopeSet.exitScope(state);
          }
        }
      }
    }
    return instance;
  }

  /**
   * Returns a Lazy wrapped around the injector; no loader is built here.
   */
  public static Lazy<TrendingEntitiesLoader> getLazy(InjectorLike injector) {
    return new Provider_TrendingEntitiesLoader__com_facebook_search_suggestions_nullstate_TrendingEntitiesLoader__INJECTED_BY_TemplateInjector(
        injector);
  }
}
