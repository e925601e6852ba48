/*
 * Builds and runs the batched GraphQL fetch for the first units of the viewer's own timeline, as a
 * process-wide singleton. fetchFirstUnitsWithPolicy puts the first-units, prompt,
 * friending-possibilities and, when available, protiles queries into one named batch under a
 * single cache policy. It executes the batch and returns four observables mapped through the
 * numbered helper classes. fetchFirstUnits builds a cache-only set this way, then hands it to
 * SelfFirstUnitsReplayableBatchFetcher together with NETWORK_ONLY and this executor.
 */
package com.facebook.timeline.datafetcher;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.GraphQLBatchRequest;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.profileprotocol.FetchTimelineFirstUnitsParams;
import com.facebook.timeline.prompt.TimelinePromptSource;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQL$TimelineProtilesQueryString;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQL;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class TimelineSelfFirstUnitsQueryExecutor implements SelfFirstUnitsQueryExecutor, TimelineFirstUnitsQueryExecutor {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built executor to
     * other threads.
     */
    private static volatile TimelineSelfFirstUnitsQueryExecutor instance;
    private final GraphQLQueryExecutor queryExecutor;
    private final TimelineFirstUnitsQueryBuilder firstUnitsQueryBuilder;
    private final ProtilesQueryFactory protilesQueryFactory;
    /**
     * Package-private so the friending-possibilities mapper can read it; it keeps the string
     * resolved when the constructor ran.
     */
    final String respondToFriendRequestsText;

    private static TimelineSelfFirstUnitsQueryExecutor create(InjectorLike injector) {
        return new TimelineSelfFirstUnitsQueryExecutor(GraphQLQueryExecutor.getInstance(injector), (TimelineFirstUnitsQueryBuilder) TimelineFirstUnitsQueryBuilder.getInstance(injector), (ProtilesQueryFactory) ProtilesQueryFactory.getInstance(injector), (Resources) ResourcesMethodAutoProvider.getInstance(injector));
    }

    /**
     * Returns the shared instance and creates it on first use. If no instance exists yet and
     * injector is null, nothing is built and null is returned. The second null check inside the
     * lock stops two threads from both creating an instance.
     */
    public static TimelineSelfFirstUnitsQueryExecutor getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (TimelineSelfFirstUnitsQueryExecutor.class) {
                if (instance == null && injector != null) {
                    // The singleton is built inside the singleton scope; the scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            // Dependencies are resolved from injector.getApplicationInjector()
                            // rather than from the passed injector, while the singleton scope is
                            // entered.
                            instance = create(injector.getApplicationInjector());
                        } finally {
                            // Scopes are exited in reverse order of entry, each in its own finally
                            // block, so a failure in create still restores both.
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public TimelineSelfFirstUnitsQueryExecutor(GraphQLQueryExecutor queryExecutor, TimelineFirstUnitsQueryBuilder firstUnitsQueryBuilder, ProtilesQueryFactory protilesQueryFactory, Resources resources) {
        this.queryExecutor = queryExecutor;
        this.firstUnitsQueryBuilder = firstUnitsQueryBuilder;
        this.protilesQueryFactory = protilesQueryFactory;
        this.respondToFriendRequestsText = resources.getString(R.string.timeline_respond_to_friend_requests);
    }

    public static Provider<TimelineSelfFirstUnitsQueryExecutor> getProvider(InjectorLike injector) {
        return new Provider_TimelineSelfFirstUnitsQueryExecutor__com_facebook_timeline_datafetcher_TimelineSelfFirstUnitsQueryExecutor__INJECTED_BY_TemplateInjector(injector);
    }

    @Override
    public final TimelineFirstUnitsQueryExecutor$FirstUnitsObservables fetchFirstUnits(FetchTimelineFirstUnitsParams fetchParams, CallerContext callerContext) {
        // The cache-only observables are built first; fetchReplayable then receives them along
        // with NETWORK_ONLY and this executor.
        TimelineFirstUnitsQueryExecutor$FirstUnitsObservables fetchFirstUnitsWithPolicy = fetchFirstUnitsWithPolicy(fetchParams, callerContext, GraphQLCachePolicy.CACHE_ONLY);
        TimelineFirstUnitsQueryExecutor$FirstUnitsObservables observables = SelfFirstUnitsReplayableBatchFetcher.fetchReplayable(fetchParams, callerContext, fetchFirstUnitsWithPolicy, GraphQLCachePolicy.NETWORK_ONLY, this);
        // Only the four observables are copied into a new container, so callers get the streams
        // fetchReplayable produced, with the protiles one possibly null.
        return new TimelineFirstUnitsQueryExecutor$FirstUnitsObservables(observables.firstUnitsObservable, observables.promptObservable, observables.friendingPromptObservable, observables.protilesObservable);
    }

    @Override
    public final TimelineFirstUnitsQueryExecutor$FirstUnitsObservables fetchFirstUnitsWithPolicy(FetchTimelineFirstUnitsParams params, CallerContext callerContext, GraphQLCachePolicy fetchFromDiskPolicy) {
        // All requests share NON_INTERACTIVE priority, the caller context and the given cache
        // policy, so one call reads every query under the same policy.
        GraphQLRequest promptQuery = GraphQLRequest.create((TypedGraphQlQueryString) TimelinePromptQueryBuilder.buildQuery(params.getProfileId())).setRequestPriority(RequestPriority.NON_INTERACTIVE).setCallerContext(callerContext).setCachePolicy(fetchFromDiskPolicy);
        GraphQLRequest sectionQuery = GraphQLRequest.create((TypedGraphQlQueryString) FetchTimelineSectionGraphQL.friendingPossibilitiesQuery()).setRequestPriority(RequestPriority.NON_INTERACTIVE).setCallerContext(callerContext).setCachePolicy(fetchFromDiskPolicy);
        GraphQLRequest firstUnitsQuery = GraphQLRequest.create((TypedGraphQlQueryString) this.firstUnitsQueryBuilder.buildQuery(params)).setRequestPriority(RequestPriority.NON_INTERACTIVE).setCallerContext(callerContext).setCachePolicy(fetchFromDiskPolicy);
        GraphQLBatchRequest graphQLBatchRequest = new GraphQLBatchRequest();
        graphQLBatchRequest.setName("TimelineSelfFirstUnits");
        Observable firstUnitsObservable = graphQLBatchRequest.addRequest(firstUnitsQuery);
        Observable promptObservable = graphQLBatchRequest.addRequest(promptQuery);
        Observable protilesObservable = null;
        Observable sectionObservable = graphQLBatchRequest.addRequest(sectionQuery);
        // The profile id is converted to a String for the protiles query, while the prompt query
        // takes it as is.
        FetchProtilesGraphQL$TimelineProtilesQueryString protilesQuery = this.protilesQueryFactory.fetchProtilesQuery(String.valueOf(params.getProfileId()));
        // The factory may return null; in that case no protiles request joins the batch and
        // protilesObservable stays null.
        if (protilesQuery != null) {
            protilesObservable = graphQLBatchRequest.addRequest(GraphQLRequest.create(protilesQuery).setRequestPriority(RequestPriority.NON_INTERACTIVE).setCallerContext(callerContext).setCachePolicy(fetchFromDiskPolicy));
        }
        // Runs after every add, so the batch holds all three or four requests when it executes.
        this.queryExecutor.executeBatch(graphQLBatchRequest);
        // First-units and protiles results are null-checked as whole GraphQLResults because their
        // mappers also read freshness. Prompt and friending results go through checkResultNonNull,
        // then a filter that drops missing prompts or possibilities, then a mapper. The fourth
        // argument is null when no protiles query was added, so callers must check it.
        return new TimelineFirstUnitsQueryExecutor$FirstUnitsObservables(GraphQLResultNullChecker.checkGraphQLResultNonNull(firstUnitsObservable).map(new TimelineSelfFirstUnitsQueryExecutor$1(this)), GraphQLResultNullChecker.checkResultNonNull(promptObservable).filter(new TimelineSelfFirstUnitsQueryExecutor$2(this)).map(TimelinePromptSource.FROM_MODEL_FUNCTION), GraphQLResultNullChecker.checkResultNonNull(sectionObservable).filter(new TimelineSelfFirstUnitsQueryExecutor$4(this)).map(new TimelineSelfFirstUnitsQueryExecutor$3(this)), protilesObservable != null ? GraphQLResultNullChecker.checkGraphQLResultNonNull(protilesObservable).map(new TimelineSelfFirstUnitsQueryExecutor$5(this)) : protilesObservable);
    }
}
