/*
 * Routes section fetches, first-section fetches and cache clears through a chain built once in the
 * constructor: the RAM cache link, the disk cache link, then an inner handler that calls
 * fetchFromServer. That method sends the first-section type to fetchFirstSection. Otherwise it
 * builds fetch params from the bundle's section id, optional cursor and positive count, asks the
 * query builder for the query and blocks on its network-only run. fetchFirstSection builds params
 * with the count alone and queries by the profile id, which it reads under the header handler's
 * key. It wraps the first section's first node with the section list, and both paths stamp the
 * data as server-fresh with the clock's time.
 */
package com.facebook.timeline.service;

import android.os.Bundle;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.inject.InjectorLike;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.db.TimelineDbCacheServiceHandler;
import com.facebook.timeline.cache.ram.TimelineRamCacheServiceHandler;
import com.facebook.timeline.datafetcher.FirstSectionChecker;
import com.facebook.timeline.datafetcher.TimelineSectionQueryBuilder;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams$Builder;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel;
import com.facebook.timeline.protocol.ResultSource;
import com.facebook.timeline.protocol.TimelineFirstSectionResult;
import com.facebook.timeline.services.TimelineServiceHandler;

import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

/**
 * The handler of the timeline section queue: a page of one section's stories ("sectionId",
 * "cursor" and "count" of the operation's bundle), or a profile's first section with its list of
 * sections ("profileId"), is served by the RAM cache, then the disk cache, and else fetched from
 * the server with the section query. Clearing the caches ends at the disk cache.
 */
public class TimelineSectionServiceHandler implements BlueServiceHandler {
  /**
   * Bundle keys of a section fetch. The first-section fetch uses only the count, plus the header
   * handler's profile id key.
   */
  public static final String SECTION_ID_KEY = "sectionId";
  public static final String CURSOR_KEY = "cursor";
  public static final String COUNT_KEY = "count";

  private final GraphQLQueryExecutor queryExecutor;
  private final TimelineSectionQueryBuilder queryBuilder;
  private final Clock clock;
  /**
   * Built once. Its inner handler is the only caller of fetchFromServer, so the server is queried
   * only for params that pass both cache links.
   */
  private final BlueServiceHandler cachedChain;

  @Inject
  public TimelineSectionServiceHandler(
      TimelineRamCacheServiceHandler ramCacheServiceHandler,
      TimelineDbCacheServiceHandler dbCacheServiceHandler,
      GraphQLQueryExecutor queryExecutor,
      TimelineSectionQueryBuilder queryBuilder,
      Clock clock) {
    this.queryExecutor = queryExecutor;
    this.queryBuilder = queryBuilder;
    this.clock = clock;
    this.cachedChain = new FilterChainLink(ramCacheServiceHandler,
        new FilterChainLink(dbCacheServiceHandler, new BlueServiceHandler() {
          @Override
          public OperationResult handleOperation(OperationParams params) throws Exception {
            return fetchFromServer(params);
          }
        }));
  }

  public static TimelineSectionServiceHandler getInstance(InjectorLike injector) {
    return new TimelineSectionServiceHandler(
        TimelineRamCacheServiceHandler.getInstance(injector),
        TimelineDbCacheServiceHandler.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        TimelineSectionQueryBuilder.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    // Every other type throws before reaching a cache.
    if (TimelineServiceHandler.FETCH_SECTION.equals(type)
        || TimelineServiceHandler.FETCH_FIRST_SECTION.equals(type)
        || TimelineCachePlan.isClearCacheOperation(type)) {
      return cachedChain.handleOperation(params);
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  OperationResult fetchFromServer(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    // Checked first because a first-section bundle holds a profile id rather than a section id, so
    // it would otherwise fail the section id check below.
    if (TimelineServiceHandler.FETCH_FIRST_SECTION.equals(params.getType())) {
      return fetchFirstSection(params);
    }
    String sectionId = bundle.getString(SECTION_ID_KEY);
    // getString returns null for a missing key, so a bundle without a section id stops here.
    if (sectionId == null) {
      throw new IllegalArgumentException("No section to fetch");
    }
    TimelineSectionFetchParams$Builder fetchParams =
        new TimelineSectionFetchParams$Builder().setSectionId(sectionId);
    // An absent cursor is not set, which leaves the builder's default in place.
    if (bundle.getString(CURSOR_KEY) != null) {
      fetchParams.setCursor(bundle.getString(CURSOR_KEY));
    }
    // getInt returns 0 for a missing key, so only a positive count is set. A "count" of 10 asks
    // for 10 stories, while 0, a negative number or no key leaves the builder's default.
    if (bundle.getInt(COUNT_KEY) > 0) {
      fetchParams.setCount(bundle.getInt(COUNT_KEY));
    }
    // The query itself comes from the query builder. NETWORK_ONLY leaves caching to the filters in
    // front.
    GraphQLRequest<GraphQLTimelineSection> request =
        GraphQLRequest.create(queryBuilder.buildQuery(fetchParams.build()))
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY)
            .setCallerContext(params.getCallerContext());
    GraphQLResult<GraphQLTimelineSection> result;
    try {
      result = queryExecutor.execute(request).get();
    } catch (ExecutionException e) {
      // A cause that is an Exception is thrown as it is; an Error cause, or no cause, leaves the
      // ExecutionException to be thrown.
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
    // A missing result or missing data fails rather than returning an empty success, and the
    // message names the section id.
    if (result == null || result.getData() == null) {
      throw new IllegalStateException("The server sent no section " + sectionId);
    }
    return OperationResult.forSuccess(new FetchParcelableResult(
        result.getData(), DataFreshnessResult.FROM_SERVER, ResultSource.SERVER, clock.now()));
  }

  /** The profile's first section, a page of "count" stories, and its list of sections. */
  private OperationResult fetchFirstSection(OperationParams params) throws Exception {
    Bundle bundle = params.getBundle();
    // Bundle.getLong returns 0 for a missing key, so this check keeps a request without a profile
    // from querying profile 0.
    if (!bundle.containsKey(TimelineHeaderServiceHandler.PROFILE_ID_KEY)) {
      throw new IllegalArgumentException("No profile to fetch the first section of");
    }
    // No section id or cursor is set here; the query is built from the profile id and these
    // params.
    TimelineSectionFetchParams$Builder fetchParams = new TimelineSectionFetchParams$Builder();
    // Same rule as a section page: only a positive count is set.
    if (bundle.getInt(COUNT_KEY) > 0) {
      fetchParams.setCount(bundle.getInt(COUNT_KEY));
    }
    GraphQLRequest<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel> request =
        GraphQLRequest.create(queryBuilder.buildFirstSectionQuery(
                bundle.getLong(TimelineHeaderServiceHandler.PROFILE_ID_KEY), fetchParams.build()))
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY)
            .setCallerContext(params.getCallerContext());
    GraphQLResult<FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserFieldsModel> result;
    try {
      result = queryExecutor.execute(request).get();
    } catch (ExecutionException e) {
      throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
    }
    if (result == null || result.getData() == null) {
      throw new IllegalStateException("The server sent no first section for the profile");
    }
    // The check runs on the first section before its first node is read with get(0) below.
    FirstSectionChecker.validate(result.getData().getFirstSection());
    // The result pairs that first node with the list of sections, and its other three fields stay
    // null.
    return OperationResult.forSuccess(new FetchParcelableResult(
        new TimelineFirstSectionResult(
            result.getData().getFirstSection().getNodes().get(0),
            result.getData().getTimelineSectionsFields(),
            null,
            null,
            null),
        DataFreshnessResult.FROM_SERVER,
        ResultSource.SERVER,
        clock.now()));
  }
}
