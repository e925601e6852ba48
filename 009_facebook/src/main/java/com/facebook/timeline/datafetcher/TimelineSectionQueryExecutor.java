/*
 * Fetches one timeline section over GraphQL and returns it as an RxJava Observable. fetchSection
 * has the query builder turn the fetch params into a typed query. It wraps that query in a request
 * with fixed priority and cache policy plus the caller's context, runs it through the shared query
 * executor, and passes the result through GraphQLResultNullChecker.checkResultNonNull.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;

public class TimelineSectionQueryExecutor {
    private final GraphQLQueryExecutor queryExecutor;
    private final TimelineSectionQueryBuilder queryBuilder;

    @Inject
    public TimelineSectionQueryExecutor(GraphQLQueryExecutor queryExecutor, TimelineSectionQueryBuilder queryBuilder) {
        this.queryExecutor = queryExecutor;
        this.queryBuilder = queryBuilder;
    }

    private static TimelineSectionQueryExecutor create(InjectorLike injector) {
        return new TimelineSectionQueryExecutor(GraphQLQueryExecutor.getInstance(injector), TimelineSectionQueryBuilder.getInstance(injector));
    }

    /**
     * This is not a cached singleton: each call goes through create and returns a new executor
     * wired from the injector.
     */
    public static TimelineSectionQueryExecutor getInstance(InjectorLike injector) {
        return create(injector);
    }

    /**
     * Every section request is marked NON_INTERACTIVE and uses FETCH_AND_FILL; callers can only
     * vary the params and the caller context.
     */
    public final Observable<GraphQLTimelineSection> fetchSection(TimelineSectionFetchParams fetchParams, CallerContext callerContext) {
        return GraphQLResultNullChecker.checkResultNonNull(Observable.from(this.queryExecutor.execute(GraphQLRequest.create((TypedGraphQlQueryString) this.queryBuilder.buildQuery(fetchParams)).setRequestPriority(RequestPriority.NON_INTERACTIVE).setCachePolicy(GraphQLCachePolicy.FETCH_AND_FILL).setCallerContext(callerContext))));
    }

    public static Provider<TimelineSectionQueryExecutor> getProvider(InjectorLike injector) {
        return new Provider_TimelineSectionQueryExecutor__com_facebook_timeline_datafetcher_TimelineSectionQueryExecutor__INJECTED_BY_TemplateInjector(injector);
    }
}
