/*
 * Fetches recent searches over GraphQL and turns each response into a CachedSuggestionList.
 * loadRecentSearches derives the query parameters from the count, the experiment config, the
 * gatekeeper and the thumbnail dimension. It runs the request through the executor with caching on
 * and maps the future through RecentSearchesResultFunction. Besides converting the data, that
 * function tells the shared ServerNullStateSupplier to disable recent searches when the server
 * reports that the history is not editable. getInstance builds one application-wide instance
 * lazily, the same way as the other singletons here.
 */
package com.facebook.search.suggestions.nullstate;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.TriState;
import com.facebook.graphql.calls.FilterInputMode;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.PostSearchQuickExperiment.Config;
import com.facebook.search.abtest.TriState_DisableKeywordSuggestionsInNullStateGatekeeperAutoProvider;
import com.facebook.search.abtest.gk.DisableKeywordSuggestionsInNullState;
import com.facebook.search.model.converter.RecentSearchSuggestionGraphQLModelConverter;
import com.facebook.search.protocol.FetchRecentSearchesGraphQL;
import com.facebook.search.protocol.FetchRecentSearchesGraphQL$FBRecentSearchesQueryString;
import com.facebook.search.protocol.FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import com.google.common.util.concurrent.MoreExecutors;
@Singleton
public class RecentSearchesLoader {
  private static volatile RecentSearchesLoader instance;
  private final Resources resources;
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * Package-private so that RecentSearchesResultFunction can reach it through its loader
   * reference.
   */
  final RecentSearchSuggestionGraphQLModelConverter recentSearchSuggestionGraphQLModelConverter;
  /**
   * Read through a provider on every load, so each request uses the current config value.
   */
  private final Provider<Config> configProvider;
  private final Provider<TriState> disableKeywordSuggestionsProvider;
  /**
   * Package-private and shared; the result function calls disableRecent on it.
   */
  final ServerNullStateSupplier serverNullStateSupplier;

  /**
   * Maps a raw GraphQL result to a CachedSuggestionList, keeping the executor's freshness and
   * client timestamp.
   */
  class RecentSearchesResultFunction implements Function<GraphQLResult<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel>, CachedSuggestionList> {
    final RecentSearchesLoader loader;

    RecentSearchesResultFunction(RecentSearchesLoader recentSearchesLoader) {
      this.loader = recentSearchesLoader;
    }

    @Override
    public CachedSuggestionList apply(GraphQLResult<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> graphQLResult) {
      // Only a present payload with a false editable-history flag disables recent searches; a
      // result without data leaves the supplier untouched.
      if (graphQLResult.getData() != null && !graphQLResult.getData().getHasEditableSearchHistory()) {
        this.loader.serverNullStateSupplier.disableRecent();
      }
      // Missing data or a missing recent-searches field yields an empty list; otherwise the edges
      // are converted into typeahead units.
      ImmutableList suggestions = (graphQLResult == null || graphQLResult.getData() == null || graphQLResult.getData().getRecentSearches() == null) ? ImmutableList.of() : this.loader.recentSearchSuggestionGraphQLModelConverter.toTypeaheadUnits(graphQLResult.getData().getRecentSearches().getEdges());
      // The freshness and client time come from the result, so cached and network responses stay
      // distinguishable downstream.
      return new CachedSuggestionList(suggestions, graphQLResult.getFreshness(), graphQLResult.getClientTimeMs());
    }
  }

  /**
   * Each dependency is resolved from the given injector, which getInstance passes as the
   * application injector.
   */
  private static RecentSearchesLoader createInstance(InjectorLike injectorLike) {
    return new RecentSearchesLoader(ResourcesMethodAutoProvider.getInstance(injectorLike), GraphQLQueryExecutor.getInstance(injectorLike), RecentSearchSuggestionGraphQLModelConverter.getInstance(injectorLike), ConfigMethodAutoProvider.getProvider(injectorLike), TriState_DisableKeywordSuggestionsInNullStateGatekeeperAutoProvider.getProvider(injectorLike), ServerNullStateSupplier.getInstance(injectorLike));
  }

  public static RecentSearchesLoader getInstance(@Nullable InjectorLike injectorLike) {
    if (instance == null) {
      synchronized (RecentSearchesLoader.class) {
        // Rechecked under the lock so that concurrent callers create one instance. A null injector
        // with no instance yet returns null.
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte state = scopeSet.getScope();
          try {
            // Creation runs inside the singleton scope, and both finally blocks restore the scope
            // state even if a dependency fails to build.
            InjectorThreadStack enterScope = injectorLike.getInstance(SingletonScope.class).enterScope();
            try {
              instance = RecentSearchesLoader.createInstance(injectorLike.getApplicationInjector());
            } finally {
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

  @Inject
  public RecentSearchesLoader(Resources resources, GraphQLQueryExecutor graphQLQueryExecutor, RecentSearchSuggestionGraphQLModelConverter recentSearchSuggestionGraphQLModelConverter, Provider<Config> configProvider, @DisableKeywordSuggestionsInNullState Provider<TriState> disableKeywordSuggestionsProvider, ServerNullStateSupplier serverNullStateSupplier) {
    this.resources = resources;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.recentSearchSuggestionGraphQLModelConverter = recentSearchSuggestionGraphQLModelConverter;
    this.configProvider = configProvider;
    this.disableKeywordSuggestionsProvider = disableKeywordSuggestionsProvider;
    this.serverNullStateSupplier = serverNullStateSupplier;
  }

  /**
   * count, the cache policy and the maximum cache age go into the request, and callerContext may
   * be null.
   */
  public final ListenableFuture<CachedSuggestionList> loadRecentSearches(int count, @Nullable CallerContext callerContext, GraphQLCachePolicy graphQLCachePolicy, long maxCacheAgeMs) {
    // Keyword suggestions are only requested when the experiment allows them and the gatekeeper does not disable them.
    GraphQlQueryParamSet params = new FetchRecentSearchesGraphQL$FBRecentSearchesQueryString().setParam("count", Integer.valueOf(count)).setParam("filter", (this.configProvider.get().includeKeywordSuggestions && !this.disableKeywordSuggestionsProvider.get().asBoolean(false)) ? FilterInputMode.ALL : FilterInputMode.ENTITY_ONLY).setParam("profile_picture_size", Integer.valueOf(this.resources.getDimensionPixelSize(R.dimen.recent_search_thumbnail_size))).getParamSet();
    TypedGraphQlQueryString query = FetchRecentSearchesGraphQL.createRecentSearchesQuery();
    // The cached response is tagged "recent_search_cache_tag".
    // A caller context makes the request INTERACTIVE, and without one it runs NON_INTERACTIVE. The
    // future's result passes through RecentSearchesResultFunction.
    return Futures.transform(this.graphQLQueryExecutor.execute(GraphQLRequest.create(query).setCachePolicy(graphQLCachePolicy).setCacheEnabled(true).setCacheTags(ImmutableSet.of("recent_search_cache_tag")).setMaxCacheAge(maxCacheAgeMs / 1000).setParams(params).setRequestPriority(callerContext != null ? RequestPriority.INTERACTIVE : RequestPriority.NON_INTERACTIVE).setCallerContext(callerContext)), new RecentSearchesResultFunction(this), MoreExecutors.directExecutor());
  }
}
