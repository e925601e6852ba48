/*
 * Holds one shared instance, built lazily by getInstance under a class lock. startPrefetch first
 * runs the keyword query against the cache only. When the cache has data, the prefetch callback
 * gets a one-entry map from the keyword to it, and the flow ends there, so the remote callback is
 * never called. When the cache has nothing, or its read fails for any reason other than
 * cancellation, the prefetch callback gets a null result first. fetchRemote then sends the same
 * query to the server, and the remote callback gets the bare model or a failure. createRequest
 * builds both queries identically, and each caller sets its own cache policy.
 */
package com.facebook.search.keyword;

import com.facebook.api.prefetch.GraphQLPrefetchResult;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQL;
import com.facebook.search.protocol.FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel;
import com.facebook.story.GraphQLStoryHelper;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Fetches the first page of a keyword's results with the results fetched ahead of time first: the
 * prefetch callback hears what the query cache already holds for the keyword (a map from the
 * keyword to its results, or no result when nothing is held); only then does the query go to the
 * server, and the remote callback hears its answer, which the cache then keeps.
 */
@Singleton
public class KeywordSearchResultPrefetchController {
  /**
   * volatile, so the unlocked first check in getInstance sees either null or a fully constructed
   * instance.
   */
  private static volatile KeywordSearchResultPrefetchController instance;

  private final GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * Supplies the page size that createRequest puts into every query.
   */
  private final KeywordSearchConfig config;
  private final GraphQLStoryHelper storyHelper;
  private final SizeAwareImageUtil sizeAwareImageUtil;

  @Inject
  public KeywordSearchResultPrefetchController(
      GraphQLQueryExecutor graphQLQueryExecutor,
      KeywordSearchConfig config,
      GraphQLStoryHelper storyHelper,
      SizeAwareImageUtil sizeAwareImageUtil) {
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.config = config;
    this.storyHelper = storyHelper;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
  }

  /**
   * Returns null when no instance exists yet and the injector passed in is null.
   */
  public static KeywordSearchResultPrefetchController getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (KeywordSearchResultPrefetchController.class) {
        // Checked again under the lock so that a thread that waited for it does not build a second
        // instance.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // The current scope is saved so the outer finally can restore it even if construction
          // throws.
          byte savedState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Every dependency comes from the application injector, not from the injector passed
              // in.
              InjectorLike scoped = injector.getApplicationInjector();
              instance = new KeywordSearchResultPrefetchController(
                  GraphQLQueryExecutor.getInstance(scoped),
                  KeywordSearchConfigMethodAutoProvider.getInstance(scoped),
                  GraphQLStoryHelper.getInstance(scoped),
                  SizeAwareImageUtil.getInstance(scoped));
            } finally {
              // Scopes are exited in the reverse order of entry: singleton scope here, then the
              // saved scope.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }

  /**
   * First pages always go through the cache-first fetch; later pages never do.
   */
  public boolean shouldUsePrefetch() {
    // Always true, with no condition checked.
    return true;
  }

  /**
   * Both callbacks run on the executor given.
   */
  public void startPrefetch(
      final String keyword,
      final FutureCallback<GraphQLPrefetchResult> remoteCallback,
      final FutureCallback<GraphQLPrefetchResult> prefetchCallback,
      final Executor executor) {
    // The first step reads only the cache; both callbacks below run on the given executor.
    Futures.addCallback(
        graphQLQueryExecutor.execute(
            createRequest(keyword).setCachePolicy(GraphQLCachePolicy.CACHE_ONLY)),
        new FutureCallback<GraphQLResult<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>>() {
          @Override
          public void onSuccess(
              @Nullable GraphQLResult<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel> result) {
            // A null result or one without data counts as a cache miss. The prefetch callback
            // hears a null result before the remote fetch starts.
            if (result == null || result.getData() == null) {
              prefetchCallback.onSuccess(new GraphQLPrefetchResult<Object>(null));
              fetchRemote(keyword, remoteCallback, executor);
              return;
            }
            // A cache hit is wrapped as a one-entry map; no remote fetch is started on this path.
            Map<String, FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>
                resultsByKeyword = ImmutableMap.of(keyword, result.getData());
            prefetchCallback.onSuccess(new GraphQLPrefetchResult<Object>(resultsByKeyword));
          }

          @Override
          public void onFailure(Throwable t) {
            // A cancelled cache read is passed on as a failure and stops the flow: neither a null
            // prefetch result nor a remote fetch follows.
            if (t instanceof CancellationException) {
              prefetchCallback.onFailure(t);
              return;
            }
            // Nothing kept for the keyword (or the cache can't be read): no prefetched answer.
            prefetchCallback.onSuccess(new GraphQLPrefetchResult<Object>(null));
            fetchRemote(keyword, remoteCallback, executor);
          }
        },
        executor);
  }

  /**
   * FETCH_AND_FILL goes to the server and stores the answer in the cache, so a later cache-only
   * read can find it.
   */
  private void fetchRemote(
      String keyword,
      final FutureCallback<GraphQLPrefetchResult> remoteCallback,
      Executor executor) {
    Futures.addCallback(
        graphQLQueryExecutor.execute(
            createRequest(keyword).setCachePolicy(GraphQLCachePolicy.FETCH_AND_FILL)),
        new FutureCallback<GraphQLResult<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>>() {
          @Override
          public void onSuccess(
              @Nullable GraphQLResult<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel> result) {
            // An empty answer is turned into a failure, so the remote callback gets either data or
            // a throwable, never null.
            if (result == null || result.getData() == null) {
              remoteCallback.onFailure(new IllegalStateException("The server sent no results"));
            } else {
              // Unlike the cache path, the result here is the bare model, not a map keyed by the
              // keyword.
              remoteCallback.onSuccess(new GraphQLPrefetchResult<Object>(result.getData()));
            }
          }

          @Override
          public void onFailure(Throwable t) {
            remoteCallback.onFailure(t);
          }
        },
        executor);
  }

  private GraphQLRequest<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>
      createRequest(String keyword) {
    // The configured fetch count goes in as a string, as the second argument of the query.
    TypedGraphQlQueryString<FetchBatchKeywordSearchResultsGraphQLModels$FetchBatchKeywordSearchResultsModel>
        query = FetchBatchKeywordSearchResultsGraphQL.createQuery(
            keyword, String.valueOf(config.getFetchCount()));
    // A fixed avatar size is sent with every request.
    query.setParam("avatar_size", "320");
    String imageScale = GraphQlQueryDefaults.getDefaultScale();
    // The scale param is set only when a default scale is known; otherwise it is left out.
    if (imageScale != null) {
      query.setParam("default_image_scale", imageScale);
    }
    // Story params are copied first, then story options, one setParam call each.
    for (Map.Entry<String, ?> param : storyHelper.getStoryParams().entrySet()) {
      query.setParam(param.getKey(), param.getValue());
    }
    for (Map.Entry<String, ?> option : storyHelper.getStoryOptions().entrySet()) {
      query.setParam(option.getKey(), option.getValue());
    }
    // Image size params are added last, straight into the query's param set.
    sizeAwareImageUtil.addImageSizeParams(query.getParamSet());
    // The request leaves here with no cache policy set; startPrefetch and fetchRemote each set
    // their own.
    return GraphQLRequest.create(query);
  }
}
