/*
 * Builds a page's first-units GraphQL request, runs it through the injected executor, and turns
 * the result into the observables the timeline reads. fetchFirstUnits drives the path:
 * fetchFirstUnitsFuture builds and executes the request, the future becomes an observable that
 * goes through the null checker, and toFirstUnitsObservables maps each result into first-units
 * data. Only the first returned stream carries fetched data.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.timeline.profileprotocol.FetchTimelineFirstUnitsParams;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel;
import com.facebook.timeline.protocol.FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList;
import com.google.common.util.concurrent.ListenableFuture;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the first timeline units of a page and exposes them as observables.
 */
public abstract class PageFirstUnitsQueryExecutor
    implements SelfFirstUnitsQueryExecutor,
               TimelineFirstUnitsQueryExecutor {

  /**
   * Executes the built request and hands back its result as a ListenableFuture; every fetch on
   * this instance uses it.
   */
  private final GraphQLQueryExecutor queryExecutor;
  /**
   * Supplies the page query; what buildPageQuery returns is cast to TypedGraphQlQueryString before
   * it is wrapped in a request.
   */
  private final TimelineFirstUnitsQueryBuilder queryBuilder;

  public PageFirstUnitsQueryExecutor(GraphQLQueryExecutor queryExecutor,
                                     TimelineFirstUnitsQueryBuilder queryBuilder) {
    this.queryExecutor = queryExecutor;
    this.queryBuilder = queryBuilder;
  }

  /**
   * Fetches the first units with {@link GraphQLQueryExecutor} and checks that
   * the results are non-null before mapping them.
   */
  @Override
  public final TimelineFirstUnitsQueryExecutor$FirstUnitsObservables fetchFirstUnits(
      FetchTimelineFirstUnitsParams params, CallerContext callerContext, GraphQLCachePolicy policy) {
    // The request is built and given to the executor at this call, before any of the returned
    // observables is subscribed.
    ListenableFuture<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>>
      future = fetchFirstUnitsFuture(params, callerContext, policy);
    // The null check wraps the converted stream, so the mapping in toFirstUnitsObservables only
    // sees results that passed through it.
    Observable<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>> data =
      GraphQLResultNullChecker.checkGraphQLResultNonNull(
          FutureToObservableConverter.toObservable(future));
    return toFirstUnitsObservables(data);
  }

  private ListenableFuture<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>>
      fetchFirstUnitsFuture(
          FetchTimelineFirstUnitsParams params,
          CallerContext callerContext,
          GraphQLCachePolicy cachePolicy) {
    // Caller context and cache policy come straight from the caller, while the priority is fixed
    // at NON_INTERACTIVE for every page request.
    GraphQLRequest<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>  request =
        GraphQLRequest.create((TypedGraphQlQueryString) queryBuilder.buildPageQuery(params))
          .setRequestPriority(RequestPriority.NON_INTERACTIVE)
          .setCallerContext(callerContext)
          .setCachePolicy(cachePolicy);
    return queryExecutor.execute(request);
  }

  private TimelineFirstUnitsQueryExecutor$FirstUnitsObservables toFirstUnitsObservables(
      Observable<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>> observable) {
      Observable<TimelineFirstUnitsQueryExecutor$TimelineFirstUnits> firstUnits = observable.map(
      new Func1<GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel>, TimelineFirstUnitsQueryExecutor$TimelineFirstUnits>() {
        @Override
        public TimelineFirstUnitsQueryExecutor$TimelineFirstUnits call(
          GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsPageFieldsModel> result) {
          // The first section is read once, and that same object is validated and then stored in
          // the result.
          GraphQLTimelineSectionsConnection firstSection = result.getData().getFirstSection();
          FirstSectionChecker.validate(firstSection);
          // The page data goes in twice: cast to the section-list interface as the full list, and
          // through its first section, with the result metadata kept alongside.
          return new TimelineFirstUnitsQueryExecutor$TimelineFirstUnits(
              (FetchTimelineSectionListGraphQLInterfaces$TimelineSectionList) result.getData(),
              firstSection, result.getResultMetadata());
        }
      });
    // Only the first argument carries fetched data. The other two streams come from
    // Observable.empty(), and the last argument is always null for pages.
    return new TimelineFirstUnitsQueryExecutor$FirstUnitsObservables(firstUnits, Observable.empty(), Observable.empty(), null);
  }
}
