/*
 * Loads the taggable objects for a composer activity through GraphQL, with caching and
 * verification. fetch picks a cache policy from preferCache, runs the query through
 * fetchWithCachePolicy, then hands the result to the MinutiaeTaggableObjectsFetcher$1 function,
 * which may start a network-only refetch and then filters edges through removeInvalidObjects and
 * the MinutiaeTaggableObjectsFetcher$2 predicate. buildQueryParams turns the params object into
 * query variables, and MinutiaeTypeaheadGraphQLCacheKeySerializer builds the cache key without the
 * per-request ids. One instance is shared through getInstance.
 */
package com.facebook.composer.minutiae.protocol;

import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQL;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLInterfaces$MinutiaeTaggableObjects;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel$Builder;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.GraphQlQueryParamSet;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MinutiaeTaggableObjectsFetcher {
    /**
     * Image sizes sent as query variables, 60 for large images and 32 for small; the scale is set
     * separately in buildQueryParams.
     */
    private static final String LARGE_IMAGE_SIZE = String.valueOf(60);
    private static final String SMALL_IMAGE_SIZE = String.valueOf(32);
    /**
     * Lazily created shared instance, read and written only under the class lock in getInstance.
     */
    private static MinutiaeTaggableObjectsFetcher instance = null;
    private final GraphQLQueryExecutor graphQLQueryExecutor;
    /**
     * Package-private so the edge-filter predicate can reach it.
     */
    final MinutiaeGraphQLVerificationHelper verificationHelper;

    private static MinutiaeTaggableObjectsFetcher createInstance(InjectorLike injectorLike) {
        return new MinutiaeTaggableObjectsFetcher(GraphQLQueryExecutor.getInstance(injectorLike), MinutiaeGraphQLVerificationHelper.getInstance(injectorLike));
    }

    /**
     * Returns the shared instance, creating it on the first call that has a non-null injector;
     * with a null injector and no instance yet it returns null. Creation runs inside the singleton
     * scope, and both finally blocks restore the earlier scope state even if construction throws.
     */
    public static MinutiaeTaggableObjectsFetcher getInstance(@Nullable InjectorLike injectorLike) {
        MinutiaeTaggableObjectsFetcher minutiaeTaggableObjectsFetcher;
        synchronized (MinutiaeTaggableObjectsFetcher.class) {
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedState = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(savedState);
                }
            }
            minutiaeTaggableObjectsFetcher = instance;
        }
        return minutiaeTaggableObjectsFetcher;
    }

    @Inject
    public MinutiaeTaggableObjectsFetcher(GraphQLQueryExecutor graphQLQueryExecutor, MinutiaeGraphQLVerificationHelper minutiaeGraphQLVerificationHelper) {
        this.graphQLQueryExecutor = graphQLQueryExecutor;
        this.verificationHelper = minutiaeGraphQLVerificationHelper;
    }

    public ListenableFuture<GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel>> fetch(FetchMinutiaeTaggableObjectsParams fetchMinutiaeTaggableObjectsParams) {
        // preferCache true selects FULLY_CACHED, false selects FETCH_AND_FILL. checkNotNull throws
        // at once if no future comes back, and the direct executor runs the filtering on whichever
        // thread completes the query future.
        return Futures.transform((ListenableFuture) Preconditions.checkNotNull(fetchWithCachePolicy(fetchMinutiaeTaggableObjectsParams, fetchMinutiaeTaggableObjectsParams.preferCache ? GraphQLCachePolicy.FULLY_CACHED : GraphQLCachePolicy.FETCH_AND_FILL)), new MinutiaeTaggableObjectsFetcher$1(this, fetchMinutiaeTaggableObjectsParams), MoreExecutors.directExecutor());
    }

    void refetchFromNetwork(FetchMinutiaeTaggableObjectsParams fetchMinutiaeTaggableObjectsParams) {
        // The returned future is not kept, so nothing here sees this fetch's result or failure.
        fetchWithCachePolicy(fetchMinutiaeTaggableObjectsParams, GraphQLCachePolicy.NETWORK_ONLY);
    }

    // Drops the edges that do not pass verification.
    GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> removeInvalidObjects(GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel> graphQLResult) {
        // Throws NullPointerException when the result has no data; getTaggableObjects and getEdges
        // are then read without further null checks.
        Preconditions.checkNotNull(graphQLResult.getData());
        FetchTaggableObjectGraphQLInterfaces$MinutiaeTaggableObjects taggableObjects = ((FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel) graphQLResult.getData()).getTaggableObjects();
        // Rebuilds the result instead of editing it: a new taggable-objects model holds only the
        // edges that pass the predicate, copied into an ImmutableList, with the original page info
        // unchanged. For example, 5 edges with 2 failing verification give 3 edges and the same
        // page info.
        return GraphQLResult.Builder.from(graphQLResult).setData(FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel$Builder.from((FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel) graphQLResult.getData()).setTaggableObjects(new FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel$Builder().setEdges(ImmutableList.copyOf(Iterables.filter(taggableObjects.getEdges(), new MinutiaeTaggableObjectsFetcher$2(this)))).setPageInfo((FetchTaggableObjectGraphQLModels$MinutiaePageInfoModel) taggableObjects.getPageInfo()).build()).build()).build();
    }

    private ListenableFuture<GraphQLResult<FetchTaggableObjectGraphQLModels$FetchTaggableObjectsQueryModel>> fetchWithCachePolicy(FetchMinutiaeTaggableObjectsParams fetchMinutiaeTaggableObjectsParams, GraphQLCachePolicy graphQLCachePolicy) {
        FetchTaggableObjectGraphQL.FetchTaggableObjectsQueryString queryString = FetchTaggableObjectGraphQL.createFetchTaggableObjectsQueryString();
        GraphQlQueryParamSet paramSet = buildQueryParams(fetchMinutiaeTaggableObjectsParams);
        // The same param set goes to both the request and the key serializer, so the key is built
        // from the exact variables sent.
        GraphQLRequest request = GraphQLRequest.create(queryString).setParams(paramSet).setCachePolicy(graphQLCachePolicy).setCacheKeySerializer(new MinutiaeTypeaheadGraphQLCacheKeySerializer(queryString, paramSet));
        // The max cache age is set only for policies whose usesCache flag is true.
        if (graphQLCachePolicy.usesCache) {
            request.setMaxCacheAge(1209600L);
        }
        return this.graphQLQueryExecutor.execute(request);
    }

    private GraphQlQueryParamSet buildQueryParams(FetchMinutiaeTaggableObjectsParams fetchMinutiaeTaggableObjectsParams) {
        String scale = GraphQlQueryDefaults.getDefaultScale();
        // Falls back to scale "1" when no default is known; the same scale is used for both image
        // sizes.
        if (scale == null) {
            scale = "1";
        }
        // A null queryText is sent as an empty string, count and requestId are sent as strings,
        // and includeSuggestions is the inverse of disableSuggestions, so disableSuggestions false
        // sends "true".
        FetchTaggableObjectGraphQL.FetchTaggableObjectsQueryString queryString = new FetchTaggableObjectGraphQL.FetchTaggableObjectsQueryString().setActivityId(fetchMinutiaeTaggableObjectsParams.activityId).setCount(String.valueOf(fetchMinutiaeTaggableObjectsParams.count)).setLargeImageScale(scale).setLargeImageSize(LARGE_IMAGE_SIZE).setSmallImageScale(scale).setSessionId(fetchMinutiaeTaggableObjectsParams.sessionId).setRequestId(String.valueOf(fetchMinutiaeTaggableObjectsParams.requestId)).setSmallImageSize(SMALL_IMAGE_SIZE).setQueryText(fetchMinutiaeTaggableObjectsParams.queryText != null ? fetchMinutiaeTaggableObjectsParams.queryText : "").setIncludeSuggestions(String.valueOf(!fetchMinutiaeTaggableObjectsParams.disableSuggestions));
        // The cursor is set only when present, so a request without one sends no cursor value.
        if (fetchMinutiaeTaggableObjectsParams.cursor != null) {
            queryString.setCursor(fetchMinutiaeTaggableObjectsParams.cursor);
        }
        return queryString.getParamSet();
    }
}
